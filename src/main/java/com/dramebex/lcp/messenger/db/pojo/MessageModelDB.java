/*
 * Realm model for one chat message, tied to a file by holding that file's id in fileId, with
 * optional photo and audio bytes. DBGetters queries these rows by fileId and orders them by
 * createdDate. messageId is the primary key, and the value -1 is the one deleteAllLocallMessages
 * selects. The media bytes are kept in the row next to the photoPresent and audioPresent flags,
 * and this class does not keep the flags and the byte arrays in step.
 */
package com.dramebex.lcp.messenger.db.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class MessageModelDB extends RealmObject {
    /**
     * Matches FileModelDB.file_id by value only, with no Realm link, so deleting a file through
     * DBGetters leaves its messages stored.
     */
    @Required
    private String fileId;
    @Required
    private String messageUserName;
    @Required
    private long messageUserId;
    @Required
    private String message;
    @Required
    private boolean photoPresent;
    @Required
    private boolean audioPresent;
    @Required
    private int messageType;
    /**
     * Primary key, so no two messages can share an id; because deleteAllLocallMessages selects -1,
     * at most one stored message can carry that value at a time.
     */
    @PrimaryKey
    private long messageId;
    /**
     * Ordering key: ascending in getAllMessagesForFile, descending in getLatestMessage, and the
     * strict lower bound in getAllMessagesForFileAfterDate.
     */
    @Required
    private Date createdDate;
    @Required
    private boolean serverCreatedMessage;
    private byte[] audio;
    private byte[] photo;

    public MessageModelDB() {
    }

    public MessageModelDB(long messageId, String fileId, String messageUserName, long messageUserId, String message, boolean photoPresent, boolean audioPresent, int messageType, Date createdDate, boolean serverCreatedMessage) {
        this.messageId = messageId;
        this.fileId = fileId;
        this.messageUserName = messageUserName;
        this.messageUserId = messageUserId;
        this.message = message;
        this.photoPresent = photoPresent;
        this.audioPresent = audioPresent;
        this.messageType = messageType;
        this.createdDate = createdDate;
        this.serverCreatedMessage = serverCreatedMessage;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getMessageUserName() {
        return messageUserName;
    }

    public void setMessageUserName(String messageUserName) {
        this.messageUserName = messageUserName;
    }

    public long getMessageUserId() {
        return messageUserId;
    }

    public void setMessageUserId(long messageUserId) {
        this.messageUserId = messageUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isPhotoPresent() {
        return photoPresent;
    }

    public void setPhotoPresent(boolean photoPresent) {
        this.photoPresent = photoPresent;
    }

    public boolean isAudioPresent() {
        return audioPresent;
    }

    public void setAudioPresent(boolean audioPresent) {
        this.audioPresent = audioPresent;
    }


    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }


    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isServerCreatedMessage() {
        return serverCreatedMessage;
    }

    public void setServerCreatedMessage(boolean serverCreatedMessage) {
        this.serverCreatedMessage = serverCreatedMessage;
    }

    public byte[] getAudio() {
        return audio;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
