// Stand-in for Realm's io.realm.RealmObject: base of the models kept in the in-memory store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Set once the object is deleted from the store; transient so Gson leaves it out. */
    transient volatile boolean deleted;

    /** False once deleted from the store; true otherwise, also for objects made with new. */
    public final boolean isValid() {
        return !deleted;
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }
}
