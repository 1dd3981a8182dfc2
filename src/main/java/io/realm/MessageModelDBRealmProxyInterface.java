/*
 * Declares getter and setter pairs for a message record's twelve fields: two ids, file id,
 * creation date, sender name, text, message type, a server-created flag, and photo and audio held
 * as raw byte arrays. Each byte array field has its own separate boolean beside it, photoPresent
 * and audioPresent.
 */
package io.realm;

public interface MessageModelDBRealmProxyInterface {
    public long realmGet$messageId();
    public void realmSet$messageId(long value);
    public long realmGet$messageUserId();
    public void realmSet$messageUserId(long value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public java.util.Date realmGet$createdDate();
    public void realmSet$createdDate(java.util.Date value);
    public String realmGet$messageUserName();
    public void realmSet$messageUserName(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public int realmGet$messageType();
    public void realmSet$messageType(int value);
    public boolean realmGet$serverCreatedMessage();
    public void realmSet$serverCreatedMessage(boolean value);
    public byte[] realmGet$photo();
    public void realmSet$photo(byte[] value);
    public boolean realmGet$photoPresent();
    public void realmSet$photoPresent(boolean value);
    public byte[] realmGet$audio();
    public void realmSet$audio(byte[] value);
    public boolean realmGet$audioPresent();
    public void realmSet$audioPresent(boolean value);
}
