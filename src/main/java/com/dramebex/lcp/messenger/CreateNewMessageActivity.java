/*
 * Lets the user write one message and queues it for the server. onCreate reads "TYPE" and "fileId"
 * from the extras, hides the fields that mode does not use, and wires the photo picker and the
 * Send button. send validates only the fields that mode shows and builds a MessagesModel; for a
 * new file it wraps that message in an LCPCommunicationFileModel under a freshly generated file
 * id. Inside one Realm transaction it writes the local rows, then passes the request to DataPusher
 * with the matching push type.
 */
package com.dramebex.lcp.messenger;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dramebex.lcp.messenger.component.LCPEditText;
import com.dramebex.lcp.messenger.component.LCPPhoto;
import com.dramebex.lcp.messenger.component.LCPPhotoListener;
import com.dramebex.lcp.messenger.component.MasterEditText;
import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileModel;
import com.dramebex.lcp.messenger.rest.pojo.MessagesModel;
import com.dramebex.lcp.messenger.utils.Constants;
import com.dramebex.lcp.messenger.utils.DataPusher;
import com.dramebex.lcp.messenger.utils.PreferenceStore;
import com.dramebex.lcp.messenger.utils.Utility;
import com.dramebex.lcp.messenger.utils.Validator;

import io.realm.Realm;

import java.util.Collections;
import java.util.Date;

/**
 * Composer for a reply (TYPE 0) or a forward (TYPE 1) on the file given by "fileId", or for a new
 * file when started without extras. The message is shown at once through local rows and queued
 * for the server.
 */
public class CreateNewMessageActivity extends BaseActivity {

    private static final int NEW_FILE = -1;
    private static final int PHOTO_REQUEST = 1;

    private int type = NEW_FILE;
    private String fileId = null;
    private LCPEditText txtFileName;
    private MasterEditText txtEmployee;
    private LCPEditText txtMessage;
    private LCPPhoto photoAttachment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_message);
        txtFileName = (LCPEditText) findViewById(R.id.txtFileName);
        txtEmployee = (MasterEditText) findViewById(R.id.txtEmployee);
        txtMessage = (LCPEditText) findViewById(R.id.txtMessage);
        photoAttachment = (LCPPhoto) findViewById(R.id.photoAttachment);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt gives 0 when "TYPE" is absent, so extras without it still leave the
            // new-file mode.
            type = extras.getInt("TYPE");
            fileId = extras.getString("fileId");
            // Any extras mean an existing file, so there is no file name to enter.
            txtFileName.setVisibility(View.GONE);
        }
        if (type == MessagesModel.MESSAGE_STATUS_REPLY) {
            // This also decides the assignee, because send parses an employee only while this
            // field is visible.
            txtEmployee.setVisibility(View.GONE);
        }
        // -1 gives "NEW FILE", the forward status gives "FORWARD", and any other value gives
        // "REPLY".
        setTitle(type == NEW_FILE ? "NEW FILE" : type == MessagesModel.MESSAGE_STATUS_FWD ? "FORWARD" : "REPLY");
        initPhoto(photoAttachment, PHOTO_REQUEST, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap b) {
                photoAttachment.setImageBitmap(b);
            }
        });
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        boolean valid;
        // Each mode checks exactly the fields it left visible; on failure send returns before
        // anything is written or queued, and the composer stays open.
        if (type == NEW_FILE) {
            valid = Validator.validate(txtFileName, txtEmployee, txtMessage);
        } else if (type == MessagesModel.MESSAGE_STATUS_FWD) {
            valid = Validator.validate(txtEmployee, txtMessage);
        } else {
            valid = Validator.validate(txtMessage);
        }
        if (!valid) {
            return;
        }
        String userName = PreferenceStore.getUserName(this);
        long userId = PreferenceStore.getUserId(this);
        Date now = new Date();
        byte[] photo = photoAttachment.getValue();
        // A forward keeps its type, and every other mode, new file included, is sent as a reply;
        // fileId is still null here for a new file and is filled in below.
        MessagesModel message = new MessagesModel(fileId, userName, userId,
                type == MessagesModel.MESSAGE_STATUS_FWD ? MessagesModel.MESSAGE_STATUS_FWD : MessagesModel.MESSAGE_STATUS_REPLY,
                txtMessage.getValue(), null, photo, now, false);
        message.setImagePresent(photo != null);
        // The field is visible for a new file and a forward; getValue is the chosen employee's id
        // as text, which becomes the assignee, while the shown name goes to assigned_to_name.
        if (txtEmployee.getVisibility() == View.VISIBLE) {
            message.setAssignedTo(Long.parseLong(txtEmployee.getValue()));
        }
        // By default the bare message is pushed as TYPE_MESSAGE; a new file swaps both for the
        // wrapped file.
        Object request = message;
        int pushType = Constants.TYPE_MESSAGE;

        Realm realm = Realm.getDefaultInstance();
        // createObject needs an open write transaction, and a single commit makes the file and
        // message rows reach change listeners such as HomeActivity's together.
        realm.beginTransaction();
        if (type == NEW_FILE) {
            // The id is generated before either row is built, so the file row, the message and the
            // local message row share it.
            fileId = Utility.generateUniqueCode();
            message.setFileId(fileId);
            FileModelDB file = realm.createObject(FileModelDB.class);
            file.setFile_id(fileId);
            file.setFile_name(txtFileName.getValue());
            file.setStatus(Constants.STATUS_OPEN);
            file.setUser_id(userId);
            file.setUser_name(userName);
            file.setAssigned_to(message.getAssignedTo());
            file.setAssigned_to_name(txtEmployee.getText().toString());
            file.setCreated_date(now);
            file.setUpdated_date(now);
            file.setLocallyCreated(true);
            // The request carries the file's fields plus the message as its one thread entry;
            // singletonList cannot be added to later.
            LCPCommunicationFileModel newFile = new LCPCommunicationFileModel(file.getFile_name(), now,
                    Constants.STATUS_OPEN, fileId, userName, userId, file.getAssigned_to(), file.getAssigned_to_name(), now);
            newFile.setMessages(Collections.singletonList(message));
            request = newFile;
            pushType = Constants.TYPE_NEW_FILE;
        }
        // Shown until the next refresh replaces it with the server's message.
        MessageModelDB local = realm.createObject(MessageModelDB.class);
        // -1 marks a message not yet confirmed by the server; the server's copy carries a real id.
        local.setMessageId(-1);
        local.setFileId(fileId);
        local.setMessageUserName(userName);
        local.setMessageUserId(userId);
        local.setMessage(message.getMessage());
        local.setMessageType(message.getMessageType());
        local.setPhoto(photo);
        local.setPhotoPresent(photo != null);
        local.setCreatedDate(now);
        local.setServerCreatedMessage(false);
        realm.commitTransaction();
        realm.close();

        // Runs after the commit, so the local rows exist whatever becomes of the push.
        DataPusher.push(pushType, request, this);
    }
}
