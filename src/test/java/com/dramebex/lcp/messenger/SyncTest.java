/*
 * Runs the sync paths end to end against the test server. It covers fetching a file's newer
 * messages, sending records saved offline once the network returns, recovering when a progress
 * callback throws, and keeping a record queued when sending fails. compose drives
 * CreateNewMessageActivity as a user would: with newFile's intent it starts a file, and with the
 * TYPE and fileId extras added it writes a reply. In these tests the server numbers files F1, F2
 * in the order they are sent, and a reply keeps the local id -1 until the server's copy replaces
 * it.
 */
package com.dramebex.lcp.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.dramebex.lcp.messenger.service.SyncService;
import com.dramebex.lcp.messenger.utils.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The file list refresh, the sending of saved records, and the network change receiver. */
public class SyncTest extends AppTest {

    /**
     * The toast a failed upload shows; runSync waits for it to appear.
     */
    private static final String SEND_FAILED = "Error in Uploading Saved data, Please try Later";

    /** Writes in the composer and sends as the user does; a new file when started without extras. */
    static void compose(Intent intent, String fileName, String employee, String text) {
        CreateNewMessageActivity composer = Robolectric.buildActivity(CreateNewMessageActivity.class, intent).setup().get();
        // A null file name leaves the file name and employee fields alone, as for a reply to an
        // existing file.
        if (fileName != null) {
            ((EditText) composer.findViewById(R.id.txtFileName)).setText(fileName);
            ((EditText) composer.findViewById(R.id.txtEmployee)).setText(employee);
        }
        ((EditText) composer.findViewById(R.id.txtMessage)).setText(text);
        composer.findViewById(R.id.btnSend).performClick();
        // A composer that stays open means the send was refused, for example for blank text.
        assertTrue("composer did not send", composer.isFinishing());
    }

    static Intent newFile(Context context) {
        return new Intent(context, CreateNewMessageActivity.class);
    }

    private void signIn(String user, String password) {
        LoginActivity login = submitLogin(user, password, "acme");
        waitUntil(login::isFinishing);
    }

    private static List<Long> messageIds(String fileId) {
        List<Long> ids = new ArrayList<>();
        for (MessageModelDB m : DBGetters.getAllMessagesForFile(fileId)) {
            ids.add(m.getMessageId());
        }
        return ids;
    }

    @Test
    public void refreshFetchesOnlyMessagesNewerThanTheLastOne() {
        signIn("alice", "alice123");
        compose(newFile(app), "Pump", "Bob Jones", "Please check the pump");
        runSync(() -> DBGetters.getFileWithID("F1") != null);
        // After the first sync the file holds message 1 and the last message id is 1.
        assertEquals(Arrays.asList(1L), messageIds("F1"));
        assertEquals(1, PreferenceStore.getLastMessageId(app));

        Intent reply = newFile(app).putExtra("TYPE", 0).putExtra("fileId", "F1");
        compose(reply, null, null, "Checked");
        // The reply is stored at once as a local message with id -1, next to message 1.
        assertEquals(Arrays.asList(1L, -1L), messageIds("F1"));
        runSync(() -> PreferenceStore.getLastMessageId(app) == 2);
        // message 1 is kept and not fetched again; the local copy gives way to the server's
        assertEquals(Arrays.asList(1L, 2L), messageIds("F1"));
        assertEquals("Checked", DBGetters.getAllMessagesForFile("F1").get(1).getMessage());
    }

    @Test
    public void recordsSavedOfflineAreSentOldestFirstWhenTheNetworkComesBack() {
        signIn("alice", "alice123");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the record is kept locally, together with a local file entry.
        compose(newFile(app), "First", "Bob Jones", "one");
        // record ids are their save times in ms
        final long firstSaved = DBGetters.getAllUnSyncedSavedRecords().get(0).getId();
        // Waiting past the first save time gives the second record a larger id, so sending oldest
        // first gives First the id F1.
        waitUntil(() -> System.currentTimeMillis() > firstSaved);
        compose(newFile(app), "Second", "Carol White", "two");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A connectivity broadcast while still offline starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(2, DBGetters.getAllUnSyncedSavedRecords().size());
        // Both files already exist locally before anything is sent.
        assertEquals(2, DBGetters.getAllFiles().size());

        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        runSync(() -> DBGetters.getFileWithID("F2") != null);
        assertEquals("First", DBGetters.getFileWithID("F1").getFile_name());
        assertEquals("Second", DBGetters.getFileWithID("F2").getFile_name());
        assertTrue(DBGetters.getAllUnSyncedSavedRecords().isEmpty());
        assertEquals(2, DBGetters.getAllFiles().size()); // the local copies are gone
    }

    @Test
    public void aSyncThatBrokeOffBeforeSendingLetsTheNextOneRun() {
        signIn("alice", "alice123");
        compose(newFile(app), "Pump", "Bob Jones", "Please check the pump");
        // A one-element array lets the anonymous callback count its calls, since a captured local
        // must be effectively final.
        final int[] progressCalls = {0};
        SyncService.startPushingData(app, new SyncService.IPushToServerDone() {
            @Override
            public void finishedWork(boolean result) {
            }

            @Override
            public void updateProgress(int id, int progress, boolean progStyle, String title, String content) {
                // Only the first progress update throws; the test then expects a later sync to
                // send the record and store F1.
                if (progressCalls[0]++ == 0) {
                    throw new IllegalStateException("progress view gone");
                }
            }
        });
        runSync(() -> DBGetters.getFileWithID("F1") != null);
        assertTrue(DBGetters.getAllUnSyncedSavedRecords().isEmpty());
    }

    @Test
    public void aRecordTheServerDidNotTakeStaysQueuedForTheNextSync() {
        signIn("alice", "alice123");
        String token = PreferenceStore.getToken(app);
        System.setProperty("lcp.api.base.url", "http://127.0.0.1:1"); // server down
        compose(newFile(app), "Pump", "Bob Jones", "Please check the pump");
        // The failure toast shows the send was tried and failed; the record stays queued and the
        // file stays marked as locally created.
        runSync(() -> SEND_FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DBGetters.getAllUnSyncedSavedRecords().size());
        assertTrue(DBGetters.getAllFiles().get(0).isLocallyCreated());

        System.setProperty("lcp.api.base.url", server.baseUrl());
        PreferenceStore.saveToken(app, "expired"); // the server refuses it: an answer without body
        ShadowToast.reset();
        // The server is back, but the refused token makes this push fail too.
        SyncService.startPushingData(app);
        runSync(() -> SEND_FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DBGetters.getAllUnSyncedSavedRecords().size());

        // With the real token restored the push goes through, and the server's F1 takes the place
        // of the local copy, leaving one file.
        PreferenceStore.saveToken(app, token);
        SyncService.startPushingData(app);
        runSync(() -> DBGetters.getFileWithID("F1") != null);
        assertTrue(DBGetters.getAllUnSyncedSavedRecords().isEmpty());
        assertEquals(1, DBGetters.getAllFiles().size());
    }
}
