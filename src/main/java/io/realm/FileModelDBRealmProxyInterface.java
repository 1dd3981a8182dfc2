/*
 * Declares a getter and setter for each of ten fields of a file record: string ids and names,
 * numeric user, status and assignee values, created and updated dates, and a locallyCreated flag.
 * The long, int and boolean fields are Java primitives and can't be null, unlike the String and
 * Date ones.
 */
package io.realm;

public interface FileModelDBRealmProxyInterface {
    public String realmGet$file_id();
    public void realmSet$file_id(String value);
    public String realmGet$file_name();
    public void realmSet$file_name(String value);
    public long realmGet$user_id();
    public void realmSet$user_id(long value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public java.util.Date realmGet$created_date();
    public void realmSet$created_date(java.util.Date value);
    public java.util.Date realmGet$updated_date();
    public void realmSet$updated_date(java.util.Date value);
    public boolean realmGet$locallyCreated();
    public void realmSet$locallyCreated(boolean value);
    public long realmGet$assigned_to();
    public void realmSet$assigned_to(long value);
    public String realmGet$assigned_to_name();
    public void realmSet$assigned_to_name(String value);
}
