/*
 * Getter and setter pairs for file_id and lastViewedDate, which FileLastMessageTimeRealmProxy
 * implements over its table row.
 */
package io.realm;

public interface FileLastMessageTimeRealmProxyInterface {
    public String realmGet$file_id();
    public void realmSet$file_id(String value);
    public java.util.Date realmGet$lastViewedDate();
    public void realmSet$lastViewedDate(java.util.Date value);
}
