/*
 * Checks the home screen: files made by another user arrive through a sync after login, and a row
 * shows the title, the people, a coloured status and an unread count. It also checks which screen
 * or service each tile starts. Data is set up through the real login and composer against the test
 * server, then the device is wiped before the second login.
 */
package com.dramebex.lcp.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.service.SyncService;

import io.realm.Realm;

import org.junit.Test;

/** The home list and its tiles. */
public class HomeActivityTest extends AppTest {

    private static ListView list(HomeActivity home) {
        return (ListView) home.findViewById(R.id.fileList);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theServersFilesAppearAfterLoginAndATapOpensTheChat() {
        // Alice makes a file for Bob; then Bob logs in on a fresh device.
        LoginActivity login = submitLogin("alice", "alice123", "acme");
        // Waiting for the login screen to finish makes sure alice's login is complete before the
        // composer runs.
        waitUntil(login::isFinishing);
        SyncTest.compose(SyncTest.newFile(app), "Pump", "Bob Jones", "Please check the pump");
        runSync(() -> DBGetters.getFileWithID("F1") != null);
        // Clearing the default shared preferences and all stored Realm data makes bob's login look
        // like a fresh install, with none of alice's session or files left on the device.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        Realm.deleteAllStored();

        final HomeActivity home = login("bob", "bob123");
        // Right after login the list is empty; the file only appears once a sync has run.
        assertEquals(0, list(home).getAdapter().getCount());
        runSync(() -> list(home).getAdapter().getCount() == 1);
        View row = list(home).getAdapter().getView(0, null, list(home));
        assertEquals("Pump", text(row, R.id.txtTitle));
        assertEquals("Created By: Alice Smith\nAssigned To: Bob Jones", text(row, R.id.txtSenderName));
        assertEquals("OPEN", text(row, R.id.status));
        // An OPEN status is drawn in orange, #FF8000.
        assertEquals(Color.parseColor("#FF8000"), ((TextView) row.findViewById(R.id.status)).getCurrentTextColor());
        // One unread message: the one alice wrote.
        assertEquals("1", text(row, R.id.lblUnread));
        assertEquals(View.VISIBLE, row.findViewById(R.id.lblUnread).getVisibility());

        row.performClick();
        // The chat receives the server's file id, F1, in the fileId extra.
        Intent chat = startedActivity(home);
        assertEquals(ChatViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("F1", chat.getStringExtra("fileId"));

        // Home shown again (on return, or the app opened anew) lists the database at once.
        HomeActivity again = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        assertEquals(1, list(again).getAdapter().getCount());
    }

    @Test
    public void tilesOpenFollowFilesANewFileAndStartASync() {
        HomeActivity home = login("alice", "alice123");
        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.tiles);
        // The order matters: the clicks below address the tiles by index.
        assertEquals(3, tiles.getChildCount());
        assertEquals("Follow Files", text(tiles.getChildAt(0), R.id.tileName));
        assertEquals("New File", text(tiles.getChildAt(1), R.id.tileName));
        assertEquals("Sync", text(tiles.getChildAt(2), R.id.tileName));
        // Services started during login are cleared, so the checks below see only what the tiles
        // start.
        shadowOf(app).clearStartedServices();

        tiles.getChildAt(0).performClick();
        assertEquals(FollowFilesActivity.class.getName(), startedActivity(home).getComponent().getClassName());
        tiles.getChildAt(1).performClick();
        Intent create = startedActivity(home);
        assertEquals(CreateNewMessageActivity.class.getName(), create.getComponent().getClassName());
        // No extras, so the composer starts a new file rather than a reply.
        assertNull(create.getExtras());
        // Opening the two screens started no service; only the Sync tile does.
        assertNull(shadowOf(app).getNextStartedService());

        tiles.getChildAt(2).performClick();
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
