/*
 * Static helpers that run Realm queries and bulk deletes on the default Realm, for master data,
 * saved records, files, messages and per-file last-viewed times. Each method opens its own default
 * Realm instance. Delete methods run the query and deleteAllFromRealm inside one transaction, then
 * close the instance. Read methods return live managed objects or results and leave their instance
 * open, because Realm objects can't be used once their instance is closed. Field names are passed
 * to queries as strings, so they must match the field names declared in the pojo classes.
 */
package com.dramebex.lcp.messenger.db;

import com.dramebex.lcp.messenger.db.pojo.FileLastMessageTime;
import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.db.pojo.MasterDataDB;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.dramebex.lcp.messenger.db.pojo.SavedRecordDB;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

public class DBGetters {

    /**
     * Returns only rows whose type equals the argument; a type with no rows yields an empty
     * result, not null.
     */
    public static RealmResults<MasterDataDB> getAllMasterData(int type) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MasterDataDB> categories = realm.where(MasterDataDB.class).equalTo("type", type).findAll();
        return categories;
    }

    /**
     * Removes every MasterDataDB row whatever its type, inside a single transaction, so either all
     * rows go or none do.
     */
    public static void deleteMasterData() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<MasterDataDB> categories = realm.where(MasterDataDB.class).findAll();
        categories.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * No filter is applied, so every stored SavedRecordDB row is returned; a row stays in this
     * list until it is deleted, for example through deleteSavedDataWithID.
     */
    public static List<SavedRecordDB> getAllUnSyncedSavedRecords() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<SavedRecordDB> unsyncedData = realm.where(SavedRecordDB.class).findAll();
        return unsyncedData;
    }

    /**
     * id is the primary key, so at most one row matches; an unknown id deletes nothing and still
     * commits an empty transaction.
     */
    public static void deleteSavedDataWithID(long id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<SavedRecordDB> record = realm.where(SavedRecordDB.class).equalTo("id", id).findAll();
        record.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Sorted on updated_date descending, so the most recently updated file comes first.
     */
    public static List<FileModelDB> getAllFiles() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<FileModelDB> files = realm.where(FileModelDB.class).findAll();
        return files.sort("updated_date", Sort.DESCENDING);
    }

    /**
     * Removes rows whose locallyCreated is false; deleteAllLocalFiles removes the rest, so calling
     * both empties the file table.
     */
    public static void deleteAllNonLocalFiles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<FileModelDB> files = realm.where(FileModelDB.class).equalTo("locallyCreated", false).findAll();
        files.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public static void deleteAllLocalFiles() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<FileModelDB> files = realm.where(FileModelDB.class).equalTo("locallyCreated", true).findAll();
        files.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }



    /**
     * Clears messages for all files at once, unlike deleteAllLocallMessages, which removes only
     * the row whose messageId is -1.
     */
    public static void deleteAllMessages() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<MessageModelDB> messages = realm.where(MessageModelDB.class).findAll();
        messages.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes messages whose messageId is -1; because messageId is the primary key, at most one
     * such row can exist at a time.
     */
    public static void deleteAllLocallMessages() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<MessageModelDB> messages = realm.where(MessageModelDB.class).equalTo("messageId", -1).findAll();
        messages.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Any exception from opening, querying or committing is caught and discarded, so the method
     * returns normally whether or not the row was deleted.
     */
    public static void deleteFileWithID(String fileID) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<FileModelDB> record = realm.where(FileModelDB.class).equalTo("file_id", fileID).findAll();
            record.deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
        }
    }

    /**
     * findFirst returns null when no file has this id.
     */
    public static FileModelDB getFileWithID(String fileId) {
        Realm realm = Realm.getDefaultInstance();
        FileModelDB file = realm.where(FileModelDB.class).equalTo("file_id", fileId).findFirst();
        return file;
    }

    /**
     * Ascending by createdDate, oldest first, which is the reverse of the order getLatestMessage
     * picks from.
     */
    public static List<MessageModelDB> getAllMessagesForFile(String fileId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MessageModelDB> messages = realm.where(MessageModelDB.class).equalTo("fileId", fileId).findAll();
        return messages.sort("createdDate", Sort.ASCENDING);
    }

    /**
     * first() throws when no message has this fileId, and the catch turns that into a null return;
     * with messages created at 10:00 and 10:05, the 10:05 one is returned.
     */
    public static MessageModelDB getLatestMessage(String fileId) {
        Realm realm = Realm.getDefaultInstance();
        MessageModelDB db = null;
        try {
            db = realm.where(MessageModelDB.class).equalTo("fileId", fileId).findAllSorted("createdDate", Sort.DESCENDING).first();
        } catch (Exception e) {
        }
        return db;
    }

    /**
     * file_id is the primary key of FileLastMessageTime, so at most one row is removed.
     */
    public static void deleteFileLastViewedDetails(String fileId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<FileLastMessageTime> record = realm.where(FileLastMessageTime.class).equalTo("file_id", fileId).findAll();
        record.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns null when no last-viewed time has been stored for this file.
     */
    public static FileLastMessageTime getFileLastMessageTime(String file_id) {
        Realm realm = Realm.getDefaultInstance();
        FileLastMessageTime file = realm.where(FileLastMessageTime.class).equalTo("file_id", file_id).findFirst();
        return file;
    }

    /**
     * greaterThan is strict: with date 10:00, a message created at exactly 10:00 is left out and
     * one at 10:00:01 is included. The results come back unsorted, unlike getAllMessagesForFile.
     */
    public static List<MessageModelDB> getAllMessagesForFileAfterDate(Date date, String file_id) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MessageModelDB> messages = realm.where(MessageModelDB.class).equalTo("fileId", file_id).
                greaterThan("createdDate", date).findAll();
        return messages;
    }
}
