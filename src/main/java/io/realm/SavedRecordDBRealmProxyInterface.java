/*
 * Declares getter and setter pairs for five fields of a saved record: a long id, an int type,
 * string data and uniqueCode, and a savedDate.
 */
package io.realm;

public interface SavedRecordDBRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$data();
    public void realmSet$data(String value);
    public java.util.Date realmGet$savedDate();
    public void realmSet$savedDate(java.util.Date value);
    public String realmGet$uniqueCode();
    public void realmSet$uniqueCode(String value);
}
