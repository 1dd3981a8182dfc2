/*
 * Drives the composer in its three modes the way a user reaches them: from Home's tile and from
 * the chat's buttons. Each send is checked twice. It is checked at once through the local rows,
 * and again after runSync, when the rows are the server's, with file F1 and message ids 1 and 2.
 * The forward test also shows that an unlisted name is refused and nothing is queued.
 */
package com.dramebex.lcp.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;

import io.realm.Realm;

import org.junit.Test;

import java.util.List;

public class CreateNewMessageActivityTest extends AppTest {

    /** Fills in the composer's visible fields (null leaves one alone) and presses Send. */
    static CreateNewMessageActivity send(CreateNewMessageActivity composer, String fileName, String employee, String text) {
        // A null argument skips that field, for the fields the mode hides.
        if (fileName != null) {
            ((EditText) composer.findViewById(R.id.txtFileName)).setText(fileName);
        }
        if (employee != null) {
            ((EditText) composer.findViewById(R.id.txtEmployee)).setText(employee);
        }
        ((EditText) composer.findViewById(R.id.txtMessage)).setText(text);
        composer.findViewById(R.id.btnSend).performClick();
        return composer;
    }

    /** Opens a new file from Home's "New File" tile and sends it to Bob. */
    private static CreateNewMessageActivity newFileForBob(HomeActivity home) {
        ((ViewGroup) home.findViewById(R.id.tiles)).getChildAt(1).performClick();
        Intent intent = startedActivity(home);
        // No extras put the composer in new-file mode.
        assertNull(intent.getExtras());
        return send(open(CreateNewMessageActivity.class, intent), "Pump repair", "Bob Jones", "Please fix the pump");
    }

    /** Alice's file F1 for Bob on the server; Alice's chat on it, opened from Home's list. */
    private ChatViewActivity aliceChatOnFileForBob() {
        HomeActivity home = login("alice", "alice123");
        newFileForBob(home);
        // F1 is the back end's id for the file, so this waits for the server's copy.
        runSync(() -> DBGetters.getFileWithID("F1") != null);
        ListView files = home.findViewById(R.id.fileList);
        // Clicking the built row opens the chat, which startedActivity then picks up.
        files.getAdapter().getView(0, null, files).performClick();
        return open(ChatViewActivity.class, startedActivity(home));
    }

    private static String listedFileName(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void newFileShowsAtOnceAndAfterSyncIsTheServersOnce() {
        HomeActivity home = login("alice", "alice123");
        // A successful send finishes the composer.
        assertTrue(newFileForBob(home).isFinishing());
        ListView list = home.findViewById(R.id.fileList);
        // The local file is listed before any sync.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Pump repair", listedFileName(list));
        FileModelDB local = DBGetters.getAllFiles().get(0);
        assertTrue(local.isLocallyCreated());
        assertEquals("Bob Jones", local.getAssigned_to_name());

        // After the sync the server's row has taken the local one's place. There is still one
        // file, no longer locally created, assigned to user 2, and the list still shows one row.
        runSync(() -> DBGetters.getFileWithID("F1") != null);
        List<FileModelDB> files = DBGetters.getAllFiles();
        assertEquals(1, files.size());
        assertFalse(files.get(0).isLocallyCreated());
        assertEquals("Pump repair", files.get(0).getFile_name());
        assertEquals(2, files.get(0).getAssigned_to());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Pump repair", listedFileName(list));
        // The local message row with id -1 is gone too, leaving only the server's message with id
        // 1.
        List<MessageModelDB> messages = Realm.getDefaultInstance().where(MessageModelDB.class).findAll();
        assertEquals(1, messages.size());
        assertEquals("F1", messages.get(0).getFileId());
        assertEquals(1, messages.get(0).getMessageId());
        assertEquals("Please fix the pump", messages.get(0).getMessage());
    }

    @Test
    public void replyShowsInTheChatAtOnceAndAfterSyncIsTheServersOnce() {
        ChatViewActivity chat = aliceChatOnFileForBob();
        chat.btnReply.performClick();
        Intent intent = startedActivity(chat);
        // 0 is the reply type.
        assertEquals(0, intent.getIntExtra("TYPE", -1));
        assertEquals("F1", intent.getStringExtra("fileId"));
        CreateNewMessageActivity composer = open(CreateNewMessageActivity.class, intent);
        // A reply has no employee to pick.
        assertEquals(View.GONE, composer.findViewById(R.id.txtEmployee).getVisibility());
        assertTrue(send(composer, null, null, "Fixed it").isFinishing());
        // The composer finishes without a result, so Android hands the chat RESULT_CANCELED.
        shadowOf(chat).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // The first message plus the local reply.
        assertEquals(2, chat.chatListView.getAdapter().getCount());
        MessageModelDB local = DBGetters.getLatestMessage("F1");
        // -1 marks the reply as local until the sync.
        assertEquals(-1, local.getMessageId());
        assertEquals("Fixed it", local.getMessage());

        // The server gives the reply id 2.
        runSync(() -> DBGetters.getLatestMessage("F1").getMessageId() == 2);
        List<MessageModelDB> messages = DBGetters.getAllMessagesForFile("F1");
        assertEquals(2, messages.size());
        assertEquals(1, messages.get(0).getMessageId());
        assertEquals("Fixed it", messages.get(1).getMessage());
        assertEquals("Alice Smith", messages.get(1).getMessageUserName());
    }

    @Test
    public void forwardToAListedEmployeeReassignsTheFileAndAnUnlistedOneIsRefused() {
        ChatViewActivity chat = aliceChatOnFileForBob();
        chat.btnFwd.performClick();
        Intent intent = startedActivity(chat);
        assertEquals(1, intent.getIntExtra("TYPE", -1));
        assertEquals("F1", intent.getStringExtra("fileId"));
        CreateNewMessageActivity composer = open(CreateNewMessageActivity.class, intent);

        // A name that matches no listed employee is refused with a field error; nothing is queued
        // and the composer stays open.
        assertFalse(send(composer, null, "Carol", "Over to you").isFinishing());
        EditText employee = composer.findViewById(R.id.txtEmployee);
        assertEquals("Please select correct value from list.", employee.getError().toString());
        assertTrue(DBGetters.getAllUnSyncedSavedRecords().isEmpty());

        // The exact listed name goes through.
        assertTrue(send(composer, null, "Carol White", "Over to you").isFinishing());
        // Waits until the sync reassigns the file; Carol White's id is 3.
        runSync(() -> "Carol White".equals(DBGetters.getFileWithID("F1").getAssigned_to_name()));
        assertEquals(3, DBGetters.getFileWithID("F1").getAssigned_to());
        // A newly opened chat shows the new assignee.
        chat = open(ChatViewActivity.class, new Intent(app, ChatViewActivity.class).putExtra("fileId", "F1"));
        assertEquals("File is Assigned to :Carol White", chat.txtAssignedTo.getText().toString());
    }
}
