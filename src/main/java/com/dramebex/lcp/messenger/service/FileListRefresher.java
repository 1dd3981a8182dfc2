/*
 * Fetches the file list from the server, passing the stored last message id, and rebuilds the
 * local Realm copy from the reply. The request runs asynchronously. In the callback, old rows are
 * deleted, then every returned file and each of its messages is written as a new object in one
 * transaction. The highest message id seen is saved back to preferences, so the next call passes
 * that id. Network failures and empty bodies leave the database untouched.
 */
package com.dramebex.lcp.messenger.service;

import android.content.Context;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.dramebex.lcp.messenger.rest.LCPRetrofitClient;
import com.dramebex.lcp.messenger.rest.ServiceGenerator;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileListModel;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileModel;
import com.dramebex.lcp.messenger.rest.pojo.MessagesModel;
import com.dramebex.lcp.messenger.utils.PreferenceStore;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileListRefresher {
    /**
     * Returns as soon as the call is enqueued; all database work happens later, in the callback,
     * on the thread Retrofit uses for callbacks.
     */
    public static void refreshList(final Context context) {
        LCPRetrofitClient retrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class, context);
        // The id is read here and again inside the callback; both reads agree unless something
        // saves a new id in between.
        Call<LCPCommunicationFileListModel> call = retrofitClient.getFiles(PreferenceStore.getLastMessageId(context));
        call.enqueue(new Callback<LCPCommunicationFileListModel>() {
            @Override
            public void onResponse(Call<LCPCommunicationFileListModel> call, Response<LCPCommunicationFileListModel> response) {

                // Retrofit gives a null body for non-2xx replies, so such replies fall through and
                // change nothing.
                if (response != null && response.body() != null) {
                    LCPCommunicationFileListModel lcpCommunicationFileListModel = response.body();

                    if (lcpCommunicationFileListModel != null) {
                        if (lcpCommunicationFileListModel.getFiles_list() != null) {

                            // A full fetch (no last message id) replaces all messages, otherwise only local ones
                            if (PreferenceStore.getLastMessageId(context) == 0L){
                                DBGetters.deleteAllMessages();
                            }else{
                                DBGetters.deleteAllLocallMessages();
                            }

                            // These deletions run before and outside the transaction opened below,
                            // so if the inserts fail they are not restored.
                            DBGetters.deleteAllNonLocalFiles();

                            // Starting from the stored id means the saved value never moves
                            // backwards; after a full fetch it starts at zero.
                            long lastMessageId = PreferenceStore.getLastMessageId(context);

                            // The instance is opened on the current thread and must be closed on
                            // that same thread, which the finally block does.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            try {
                                for (LCPCommunicationFileModel fileModel : lcpCommunicationFileListModel.getFiles_list()) {

                                    // A new row is created for every returned file; nothing here
                                    // looks up an existing row with the same file id.
                                    FileModelDB fileModelDB = realm.createObject(FileModelDB.class);

                                    fileModelDB.setStatus(fileModel.getStatus());
                                    fileModelDB.setUser_name(fileModel.getCreated_user_name());
                                    fileModelDB.setFile_name(fileModel.getFile_name());
                                    fileModelDB.setUser_id(fileModel.getCreated_user());
                                    fileModelDB.setCreated_date(fileModel.getCreated_date());
                                    fileModelDB.setFile_id(fileModel.getFile_id());
                                    fileModelDB.setAssigned_to(fileModel.getAssigned_to());
                                    fileModelDB.setAssigned_to_name(fileModel.getAssigned_to_name());
                                    fileModelDB.setUpdated_date(fileModel.getUpdated_date());
                                    // Marks the row as coming from the server rather than created
                                    // on the device.
                                    fileModelDB.setLocallyCreated(false);

                                    // getMessages is iterated without a null check. A file with no
                                    // messages list throws here, the finally block cancels the
                                    // whole transaction, and the saved id is not updated.
                                    for(MessagesModel message :  fileModel.getMessages()) {

                                        // Messages are stored as separate objects that refer to
                                        // their file only through fileId. Only the presence flags
                                        // are kept; the byte arrays are not.
                                        MessageModelDB messageModelDB = realm.createObject(MessageModelDB.class);

                                        messageModelDB.setMessageUserName(message.getMessageUserName());
                                        messageModelDB.setMessage(message.getMessage());
                                        messageModelDB.setMessageUserId(message.getMessageUserId());
                                        messageModelDB.setMessageType(message.getMessageType());
                                        messageModelDB.setPhotoPresent(message.isImagePresent());
                                        messageModelDB.setAudioPresent(message.isAudioPresent());
                                        messageModelDB.setFileId(message.getFileId());
                                        messageModelDB.setCreatedDate(message.getCreatedDate());
                                        messageModelDB.setServerCreatedMessage(message.isServerCreatedMessage());
                                        messageModelDB.setMessageId(message.getMessageId());

                                        // Keeps a running maximum. With a stored id of 40 and
                                        // messages 12, 57 and 33, lastMessageId ends at 57.
                                        if (message.getMessageId()>=lastMessageId){
                                            lastMessageId = message.getMessageId();
                                        }

                                    }

                                }

                                // This is saved before the commit, so if the commit throws,
                                // preferences already hold the new id while the rows are rolled
                                // back.
                                PreferenceStore.saveLastMessageId(context,lastMessageId);

                                realm.commitTransaction();
                            } finally {
                                // After a successful commit no transaction is open, so the cancel
                                // only runs when an exception cut the writes short.
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                realm.close();
                            }
                        }
                    }

                }

            }

            // Network failures are ignored: local data and the stored id stay as they were.
            @Override
            public void onFailure(Call<LCPCommunicationFileListModel> call, Throwable t) {

            }
        });
    }
}
