/*
 * Shows the message thread of one file stored in the local database and lets the user forward,
 * reply, add CC recipients or delete the file. onCreate loads the file by the id in the intent and
 * fills the list. It then sets the buttons from the file status, and after that from whether the
 * user is the file's assignee or creator. Forward, reply and add-CC open child screens with
 * request code 0, and any return rebuilds the list. Delete is allowed only to the creator: it
 * queues a delete request, removes the local row and closes the screen after a five-second wait.
 */
package com.dramebex.lcp.messenger;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileModel;
import com.dramebex.lcp.messenger.rest.pojo.MessagesModel;
import com.dramebex.lcp.messenger.service.FileListRefresher;
import com.dramebex.lcp.messenger.utils.Constants;
import com.dramebex.lcp.messenger.utils.DataPusher;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.dramebex.lcp.messenger.view.adapter.ChatLineViewAdapter;

import java.util.Date;
import java.util.List;

public class ChatViewActivity extends BaseActivity {

    @BindView(R.id.chatList)
    public ListView chatListView;

    @BindView(R.id.btnFwd)
    public BootstrapButton btnFwd;

    @BindView(R.id.btnReply)
    public BootstrapButton btnReply;

    @BindView(R.id.txtAssignedTo)
    public TextView txtAssignedTo;

    @BindView(R.id.btnAddCC)
    public BootstrapButton btnAddCC;

    private String fileId = null;
    /**
     * Database object reused across handlers. Its isValid check is repeated before use because the
     * row can be removed while this screen is open.
     */
    private FileModelDB file = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);
        ButterKnife.bind(this);
        // Requires extras with fileId and a stored file for that id, since both are dereferenced
        // with no null check.
        fileId = getIntent().getExtras().getString("fileId");
        file = DBGetters.getFileWithID(fileId);
        setTitle(file.getFile_name());
        txtAssignedTo.setText("File is Assigned to :"+file.getAssigned_to_name());
        refreshChatList();
        // Open enables both buttons, approved and rejected enable reply only, and closed enables
        // neither. Any other status keeps the layout defaults.
        switch (file.getStatus()) {
            case Constants.STATUS_OPEN:
                btnFwd.setEnabled(true);
                btnReply.setEnabled(true);
                break;
            case Constants.STATUS_APPROVED:
                btnFwd.setEnabled(false);
                btnReply.setEnabled(true);
                break;
            case Constants.STATUS_REJECTED:
                btnFwd.setEnabled(false);
                btnReply.setEnabled(true);
                break;
            case Constants.STATUS_CLOSED:
                btnFwd.setEnabled(false);
                btnReply.setEnabled(false);
                break;
        }
        // Runs after the status switch and overrides it. For a user who is neither assignee nor
        // creator, a closed file still gets reply enabled, with forward and add-CC turned off.
        if(file.getAssigned_to() != PreferenceStore.getUserId(this) && file.getUser_id() != PreferenceStore.getUserId(this)) {
            btnFwd.setEnabled(false);
            btnReply.setEnabled(true);
            btnAddCC.setEnabled(false);
        } else {
            btnAddCC.setEnabled(true);
        }
    }

    /**
     * Builds a new adapter from the database on each call instead of updating the old one.
     */
    private void refreshChatList() {
        List<MessageModelDB> messages = DBGetters.getAllMessagesForFile(fileId);
        ChatLineViewAdapter chatLineViewAdapter = new ChatLineViewAdapter(this, messages, fileId);
        chatListView.setAdapter(chatLineViewAdapter);
        // Scrolls to the newest message; an empty thread passes -1.
        chatListView.setSelection(chatLineViewAdapter.getCount()-1);
    }

    /**
     * TYPE MESSAGE_STATUS_FWD opens the composer as a forward and MESSAGE_STATUS_REPLY as a
     * reply. Every child uses request code 0.
     */
    @OnClick(R.id.btnFwd)
    public void forward(View view) {
        Intent intent = new Intent(ChatViewActivity.this, CreateNewMessageActivity.class);
        Bundle b = new Bundle();
        b.putInt("TYPE", MessagesModel.MESSAGE_STATUS_FWD);
        b.putString("fileId", fileId);
        intent.putExtras(b);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnReply)
    public void reply(View view) {
        Intent intent = new Intent(ChatViewActivity.this, CreateNewMessageActivity.class);
        Bundle b = new Bundle();
        b.putInt("TYPE", MessagesModel.MESSAGE_STATUS_REPLY);
        b.putString("fileId", fileId);
        intent.putExtras(b);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnAddCC)
    public void btnAddCC(View view) {
        Intent intent = new Intent(ChatViewActivity.this, AddCCActivity.class);
        Bundle b = new Bundle();
        b.putString("fileId", fileId);
        intent.putExtras(b);
        startActivityForResult(intent, 0);
    }

    /**
     * Refreshes after every child result, whatever its result code, so a message sent from the
     * composer shows on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshChatList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every menu item, handled or not, is reported as consumed by the final return true.
        if( id == R.id.action_delete){
            // A stale file object is reloaded; if the row is gone, the screen just closes.
            if(!file.isValid()) {
                file = DBGetters.getFileWithID(fileId);
                if(file == null) {
                    finish();
                    return true;
                }
            }
            // Only the file's creator may delete; an assignee who is not the creator gets a toast.
            if(file.getUser_id() != PreferenceStore.getUserId(this)) {
                Toast.makeText(ChatViewActivity.this, "Sorry, You are not the owner of the file, You cannot delete",Toast.LENGTH_LONG).show();
            }
            else {
                new AlertDialog.Builder(this)
                        .setTitle("Delete File?")
                        .setMessage("Do you really want to delete this file?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Checked again because time passes between opening the dialog and
                                // confirming.
                                if(!file.isValid()) {
                                    file = DBGetters.getFileWithID(fileId);
                                    if(file == null) {
                                        finish();
                                        return;
                                    }
                                }
                                // Only the file id in this model carries meaning; the other
                                // arguments are fixed empty strings, -1 values and the current
                                // date.
                                LCPCommunicationFileModel m = new LCPCommunicationFileModel("", new Date(),
                                        -1, file.getFile_id(), "", -1L, -1L, "", new Date());
                                DataPusher.push(14, m, ChatViewActivity.this,false);
                                showDelayDialog();
                                // The local row goes right away, before the five-second wait ends,
                                // so the list refreshed after the wait no longer shows it.
                                DBGetters.deleteFileWithID(file.getFile_id());
                                Toast.makeText(ChatViewActivity.this, "File deleted!",Toast.LENGTH_SHORT).show();
                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }

        }
        return true;
    }


    /**
     * Shows a progress dialog that cannot be cancelled. After 5000 ms, on the thread that created
     * the handler, it dismisses the dialog, refreshes the file list and finishes this screen.
     */
    private void showDelayDialog() {
        final ProgressDialog progressDialog = ProgressDialog.show(ChatViewActivity.this, "Please Wait",
                "Please Wait, Your file is getting deleted", true, false);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                FileListRefresher.refreshList(ChatViewActivity.this);
                finish();
            }
        }, 5000);
    }
}
