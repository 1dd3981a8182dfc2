/*
 * Tests the login screen against the test server. A good login stores the token, name and id,
 * loads employee master data and opens home, and a saved token skips the form. A blank field or a
 * wrong password keeps the user on the form, and a refused storage permission closes the screen.
 */
package com.dramebex.lcp.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.MasterDataDB;
import com.dramebex.lcp.messenger.utils.PreferenceStore;

import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void rightLoginSavesTheUserDownloadsEmployeesAndOpensHome() {
        // The third value, acme, comes back below as each employee's pid.
        LoginActivity login = submitLogin("bob", "bob123", "acme");
        waitUntil(login::isFinishing);

        assertEquals(HomeActivity.class.getName(), startedActivity(login).getComponent().getClassName());
        assertTrue(PreferenceStore.getToken(app) != null);
        assertEquals("Bob Jones", PreferenceStore.getUserName(app));
        assertEquals(2, PreferenceStore.getUserId(app));
        // Master data type 13 holds the employees; the server gives four, with Bob second, at
        // index 1.
        RealmResults<MasterDataDB> employees = DBGetters.getAllMasterData(13);
        assertEquals(4, employees.size());
        assertEquals("2", employees.get(1).getIid());
        assertEquals("Bob Jones", employees.get(1).getName());
        assertEquals("acme", employees.get(1).getPid());
    }

    @Test
    public void savedTokenGoesStraightToHome() {
        PreferenceStore.saveToken(app, "token");
        // The token is saved before the activity is built, so setup alone is enough for the screen
        // to move on to home and finish.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(), startedActivity(login).getComponent().getClassName());
    }

    @Test
    public void emptyFieldIsRefusedWithoutACall() {
        // A space counts as an empty password; no request is made, so the sign-in button is never
        // disabled.
        LoginActivity login = submitLogin("bob", " ", "acme");
        assertEquals("Please enter complete details and retry", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.btnSignIn).isEnabled());
        assertNull(PreferenceStore.getToken(app));
    }

    @Test
    public void wrongPasswordShowsTheFailureAndEnablesTheFormAgain() {
        final LoginActivity login = submitLogin("bob", "wrong", "acme");
        // The button is disabled while the request runs and enabled again once the failure has
        // come back.
        assertFalse(login.findViewById(R.id.btnSignIn).isEnabled());
        waitUntil(() -> login.findViewById(R.id.btnSignIn).isEnabled());
        assertEquals("Login Failed: Login Failed, Try again", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.editPassword).isEnabled());
        assertNull(PreferenceStore.getToken(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void deniedPermissionClosesTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Request code 1 with the storage permission denied; the screen is expected to finish.
        login.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(login.isFinishing());
    }
}
