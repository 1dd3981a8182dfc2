/*
 * Carries one message of a file as exchanged with the server: sender name and id, text, optional
 * audio and photo bytes, a type code, a creation date and several flags. FileListRefresher copies
 * most of these into database rows but takes only the image and audio presence flags, not the byte
 * arrays, and uses messageId to track the highest id it has seen.
 */
package com.dramebex.lcp.messenger.rest.pojo;

import java.util.Date;

public class MessagesModel {

    /**
     * Codes meant for messageType; the constructor and setter accept any int, so nothing ties a
     * message to one of these four values.
     */
    public static final int MESSAGE_STATUS_REPLY = 0;
    public static final int MESSAGE_STATUS_FWD = 1;
    public static final int MESSAGE_STATUS_APPROVE = 2;
    public static final int MESSAGE_STATUS_REJECT = 3;

    private String fileId;
    private String messageUserName;
    private long messageUserId;
    private String message;
    /**
     * The constructor stores the given array references as they are.
     */
    private byte[] audio;
    private byte[] photo;
    /**
     * Not set by the constructor, so it stays zero unless the setter or deserialization fills it.
     */
    private long assignedTo;
    private int messageType;
    private Date createdDate;
    private boolean serverCreatedMessage;
    /**
     * Presence flags kept apart from the byte arrays; the constructor leaves both false, so they
     * only become true through the setters or deserialization.
     */
    private boolean imagePresent;
    private boolean audioPresent;
    /**
     * Server-side message id, left at zero by the constructor.
     */
    private long messageId;

    /**
     * Sets nine of the thirteen fields; assignedTo, imagePresent, audioPresent and messageId keep
     * their defaults of zero or false.
     */
    public MessagesModel(String fileId, String messageUserName, long messageUserId, int messageType, String message, byte[] audio, byte[] photo, Date createdDate, boolean serverCreatedMessage) {

        this.fileId = fileId;
        this.messageUserName = messageUserName;
        this.messageUserId = messageUserId;
        this.messageType = messageType;
        this.message = message;
        this.audio = audio;
        this.photo = photo;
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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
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

    public long getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(long assignedTo) {
        this.assignedTo = assignedTo;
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

    public boolean isImagePresent() {
        return imagePresent;
    }

    public void setImagePresent(boolean imagePresent) {
        this.imagePresent = imagePresent;
    }

    public boolean isAudioPresent() {
        return audioPresent;
    }

    public void setAudioPresent(boolean audioPresent) {
        this.audioPresent = audioPresent;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
