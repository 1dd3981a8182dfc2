/*
 * Tests DBGetters against a Realm store that setUp empties and seeds with three files and four
 * messages. F2, F1 and L1 have updated dates of 3000, 2000 and 1000 ms, and only L1 is locally
 * created. F1 holds messages 1, 2 and -1, created at 100, 300 and 200 ms, and F2 holds message 3.
 * The ids helper turns results into space-separated ids, so each assertion checks order and
 * membership in one string.
 */
package com.dramebex.lcp.messenger.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dramebex.lcp.messenger.db.pojo.FileLastMessageTime;
import com.dramebex.lcp.messenger.db.pojo.FileModelDB;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBGettersTest {

    private Realm realm;

    @Before
    public void setUp() {
        Realm.deleteAllStored();
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        file("F1", 2000, false);
        file("F2", 3000, false);
        file("L1", 1000, true);
        message("F1", 1, 100);
        message("F1", 2, 300);
        // The negative id marks the one row the delete test expects deleteAllLocallMessages to
        // remove.
        message("F1", -1, 200);
        message("F2", 3, 150);
        realm.commitTransaction();
    }

    private void file(String id, long updated, boolean local) {
        FileModelDB f = realm.createObject(FileModelDB.class);
        f.setFile_id(id);
        f.setUpdated_date(new Date(updated));
        f.setLocallyCreated(local);
    }

    private void message(String fileId, long id, long created) {
        MessageModelDB m = realm.createObject(MessageModelDB.class);
        m.setFileId(fileId);
        m.setMessageId(id);
        m.setCreatedDate(new Date(created));
    }

    /**
     * File rows print their file id and any other row is cast to MessageModelDB, so a row of
     * another type throws ClassCastException; an empty list gives an empty string.
     */
    private static String ids(List<?> rows) {
        StringBuilder out = new StringBuilder();
        for (Object row : rows) {
            out.append(row instanceof FileModelDB ? ((FileModelDB) row).getFile_id() : "" + ((MessageModelDB) row).getMessageId()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void filesComeNewestFirstAndMessagesOldestFirst() {
        // Files sort by updated date descending (3000, 2000, 1000). F1's messages sort by created
        // date ascending (100, 200, 300), which puts -1 between 1 and 2. L1 has no messages, so
        // its latest is null.
        assertEquals("F2 F1 L1", ids(DBGetters.getAllFiles()));
        assertEquals("1 -1 2", ids(DBGetters.getAllMessagesForFile("F1")));
        assertEquals(2, DBGetters.getLatestMessage("F1").getMessageId());
        assertNull(DBGetters.getLatestMessage("L1"));
    }

    @Test
    public void unreadMessagesAreThoseStrictlyAfterTheDate() {
        // The cut-off is strict: the message at exactly 200 is left out and only id 2 at 300
        // remains. From 99 all three F1 messages count, and F2's message at 150 never does.
        assertEquals("2", ids(DBGetters.getAllMessagesForFileAfterDate(new Date(200), "F1")));
        assertEquals(3, DBGetters.getAllMessagesForFileAfterDate(new Date(99), "F1").size());
    }

    @Test
    public void deletesTakeOnlyTheirOwnRows() {
        // Fetched before the delete so the test can show that the held object becomes invalid
        // afterwards.
        FileModelDB local = DBGetters.getFileWithID("L1");
        DBGetters.deleteAllLocalFiles();
        assertFalse(local.isValid());
        assertEquals("F2 F1", ids(DBGetters.getAllFiles()));
        DBGetters.deleteAllNonLocalFiles();
        assertEquals(0, DBGetters.getAllFiles().size());

        // F1's messages outlive the deletion of their file; only the local one, id -1, goes.
        DBGetters.deleteAllLocallMessages();
        assertEquals("1 2", ids(DBGetters.getAllMessagesForFile("F1")));
        // F1 is already gone at this point, so this shows that deleting a missing id does not
        // throw.
        DBGetters.deleteFileWithID("F1");
        assertNull(DBGetters.getFileWithID("F1"));
    }

    @Test
    public void lastViewedTimeIsReplacedPerFile() {
        assertNull(DBGetters.getFileLastMessageTime("F1"));
        // Writing the record directly needs its own transaction, as the seed data did.
        realm.beginTransaction();
        FileLastMessageTime viewed = realm.createObject(FileLastMessageTime.class);
        viewed.setFile_id("F1");
        viewed.setLastViewedDate(new Date(5));
        realm.commitTransaction();
        assertEquals(new Date(5), DBGetters.getFileLastMessageTime("F1").getLastViewedDate());
        DBGetters.deleteFileLastViewedDetails("F1");
        assertNull(DBGetters.getFileLastMessageTime("F1"));
    }
}
