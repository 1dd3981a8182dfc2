package com.dramebex.lcp.messenger;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dramebex.lcp.backend.BackendServer;
import com.dramebex.lcp.messenger.service.SyncService;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a fresh back-end stand-in and an empty database for each test, and the
 * steps a user takes that most tests begin with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;
    protected Application app;
    private ServiceController<SyncService> sync;
    private int syncStarts;

    @Before
    public void startBackend() throws Exception {
        Realm.deleteAllStored();
        SyncService.isSomeonePushing = false;
        server = BackendServer.start(0);
        System.setProperty("lcp.api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Android grants normal permissions at install.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
    }

    @After
    public void stopBackend() {
        // Runs what is still posted, such as ButterKnife enabling clicks again after a click.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper, where the network answers arrive, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills in and sends the login form as the user does; gives the started LoginActivity. */
    protected LoginActivity submitLogin(String user, String password, String org) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editEmail)).setText(user);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        ((EditText) login.findViewById(R.id.editOrg)).setText(org);
        login.findViewById(R.id.btnSignIn).performClick();
        return login;
    }

    /** Logs in and opens the HomeActivity that the login starts. */
    protected HomeActivity login(String user, String password) {
        final LoginActivity login = submitLogin(user, password, "acme");
        waitUntil(login::isFinishing);
        return open(HomeActivity.class, startedActivity(login));
    }

    /** The next activity that the given one started, passing over the permission requests. */
    protected static Intent startedActivity(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> activity, Intent intent) {
        assertNotNull("no activity was started", intent);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs every SyncService that the app asked Android to start, then waits for the condition. */
    protected void runSync(BooleanSupplier done) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Android hands every intent to the one running service, whose worker takes them in turn.
            if (sync == null) {
                sync = Robolectric.buildService(SyncService.class, intent).create();
            }
            sync.withIntent(intent).startCommand(0, ++syncStarts);
        }
        waitUntil(done);
    }
}
