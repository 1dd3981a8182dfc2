/*
 * Tests the chat screen on files built through FileSetup and the local back end. It covers the
 * thread order and read marking, and which buttons each file status enables for the owner and for
 * a copied user. It also covers deletion, which only the owner may do and which closes the screen
 * after a wait dialog. openChat writes a status into the stored file before opening the chat, so
 * each status can be tested.
 */
package com.dramebex.lcp.messenger;

import static android.os.Looper.getMainLooper;
import static com.dramebex.lcp.messenger.FileSetup.newFile;
import static com.dramebex.lcp.messenger.FileSetup.row;
import static com.dramebex.lcp.messenger.FileSetup.send;
import static com.dramebex.lcp.messenger.FileSetup.switchTo;
import static com.dramebex.lcp.messenger.FileSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.rest.LCPRetrofitClient;
import com.dramebex.lcp.messenger.rest.ServiceGenerator;
import com.dramebex.lcp.messenger.rest.pojo.LCPCCRequest;
import com.dramebex.lcp.messenger.rest.pojo.MessagesModel;
import com.dramebex.lcp.messenger.utils.Constants;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class ChatViewActivityTest extends AppTest {

    @Test
    public void showsTheThreadOldestFirstAndOpeningItMarksTheFileRead() {
        HomeActivity home = login("alice", "alice123");
        String id = newFile(this, home, "Budget", 2);
        // A forward to user 3, whom the assertions below show to be Carol White.
        MessagesModel forward = new MessagesModel(id, "Alice Smith", 1, MessagesModel.MESSAGE_STATUS_FWD,
                "Please check", null, null, new Date(), false);
        forward.setAssignedTo(3);
        send(this, home, Constants.TYPE_MESSAGE, forward);
        // Three messages: the file's first one, the forward, and the line reporting the forward,
        // which the chat shows in the server row style.
        waitUntil(() -> DBGetters.getAllMessagesForFile(id).size() == 3);
        ListView files = home.findViewById(R.id.fileList);
        // All three count as unread until the chat opens.
        assertEquals("3", text(row(files, 0), R.id.lblUnread));

        row(files, 0).performClick();
        ChatViewActivity chat = open(ChatViewActivity.class, startedActivity(home));
        assertEquals("File is Assigned to :Carol White", chat.txtAssignedTo.getText().toString());
        String lines = "";
        for (int i = 0; i < 3; i++) {
            // Rows come oldest first, as the joined descriptions show.
            lines += text(row(chat.chatListView, i), R.id.txtDesc) + "; ";
        }
        assertEquals("About Budget; Please check; File forwarded to Carol White; ", lines);
        assertEquals("Alice Smith", text(row(chat.chatListView, 1), R.id.txtSenderName));
        View server = row(chat.chatListView, 2); // view_chat_line_row_server, by its colour
        assertEquals(0xFFEEEEEE, ((ColorDrawable) server.getBackground()).getColor());
        // Besides its colour, the server row leaves the sender empty and hides the icon.
        assertEquals("", text(server, R.id.txtSenderName));
        assertEquals(View.GONE, server.findViewById(R.id.imgIcon).getVisibility());
        // With the status the file got at creation, the owner has all three buttons.
        assertTrue(chat.btnFwd.isEnabled() && chat.btnReply.isEnabled() && chat.btnAddCC.isEnabled());
        // Home shows its list again on the database write that marks the file read.
        assertEquals(View.GONE, row(files, 0).findViewById(R.id.lblUnread).getVisibility());
    }

    @Test
    public void statusSetsTheOwnersButtonsButACopiedUserMayOnlyReply() {
        HomeActivity home = login("alice", "alice123");
        String id = newFile(this, home, "Budget", 2);
        // 17 is the CC push type; this copies user 4, who is Dave.
        send(this, home, 17, new LCPCCRequest(id, new ArrayList<>(Collections.singletonList("4"))));
        // For statuses 2 to 4, forward is off in each, reply is off only at 4, and adding a CC
        // stays on.
        for (int status = 2; status <= 4; status++) {
            ChatViewActivity chat = openChat(id, status);
            assertFalse(chat.btnFwd.isEnabled());
            assertEquals(status != 4, chat.btnReply.isEnabled());
            assertTrue(chat.btnAddCC.isEnabled());
        }
        // Dave, a copied user, syncs to get the file; at status 4 he may reply where the owner may
        // not, but he may neither forward nor add a CC.
        switchTo(this, "dave");
        runSync(() -> DBGetters.getFileWithID(id) != null);
        ChatViewActivity chat = openChat(id, 4);
        assertFalse(chat.btnFwd.isEnabled());
        assertTrue(chat.btnReply.isEnabled());
        assertFalse(chat.btnAddCC.isEnabled());
    }

    @Test
    public void onlyTheOwnerMayDelete() {
        String id = newFile(this, login("alice", "alice123"), "Budget", 2);
        switchTo(this, "bob");
        // Waits until Bob's sync has stored the file before opening it.
        runSync(() -> DBGetters.getFileWithID(id) != null);
        ChatViewActivity chat = openChat(id, 1);
        // Clears earlier dialogs so that the null check below proves no confirmation was shown.
        ShadowAlertDialog.reset();
        shadowOf(chat).clickMenuItem(R.id.action_delete);
        assertEquals("Sorry, You are not the owner of the file, You cannot delete", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(DBGetters.getFileWithID(id));
    }

    @Test
    public void ownerDeletesAfterConfirmingAndTheScreenClosesAfterTheWait() throws Exception {
        String id = newFile(this, login("alice", "alice123"), "Budget", 2);
        ChatViewActivity chat = openChat(id, 1);
        shadowOf(chat).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // 14 is the type of the queued delete, and the local file is gone before any sync.
        assertEquals(14, DBGetters.getAllUnSyncedSavedRecords().get(0).getType());
        assertNull(DBGetters.getFileWithID(id));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());

        // Asks the server directly, with the app's stored token, so the test can see the file
        // listed before the sync and gone after it.
        LCPRetrofitClient api = ServiceGenerator.createService(LCPRetrofitClient.class, app);
        assertEquals(1, api.getFilesToFollow(0).execute().body().getFiles_list().size());
        runSync(() -> DBGetters.getAllUnSyncedSavedRecords().isEmpty());
        assertTrue(api.getFilesToFollow(0).execute().body().getFiles_list().isEmpty());
        // The screen outlives the sync and closes only once five seconds pass on the main looper's
        // clock.
        assertFalse(chat.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(wait.isShowing());
        assertTrue(chat.isFinishing());
    }

    /** Opens the thread with the stored file set to the status (the stand-in never changes one). */
    private ChatViewActivity openChat(String id, int status) {
        // The stored file is a live Realm object, so changing it needs a write transaction on the
        // default instance.
        Realm.getDefaultInstance().beginTransaction();
        DBGetters.getFileWithID(id).setStatus(status);
        Realm.getDefaultInstance().commitTransaction();
        return open(ChatViewActivity.class, new Intent(app, ChatViewActivity.class).putExtra("fileId", id));
    }
}
