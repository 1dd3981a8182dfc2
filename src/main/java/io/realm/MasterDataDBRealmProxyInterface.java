/*
 * Declares getter and setter pairs for four fields: the strings pid, iid and name, and an int
 * type.
 */
package io.realm;

public interface MasterDataDBRealmProxyInterface {
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$iid();
    public void realmSet$iid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
