/*
 * Drives the add-CC screen against the local back end. The first test enters three names, and only
 * listed employees join the list. It saves, checks the queued record's type and payload, syncs it
 * and then finds the file as the copied user. The second test checks that saving an empty list is
 * refused and queues nothing.
 */
package com.dramebex.lcp.messenger;

import static android.os.Looper.getMainLooper;
import static com.dramebex.lcp.messenger.FileSetup.newFile;
import static com.dramebex.lcp.messenger.FileSetup.row;
import static com.dramebex.lcp.messenger.FileSetup.switchTo;
import static com.dramebex.lcp.messenger.FileSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.SavedRecordDB;
import com.dramebex.lcp.messenger.rest.pojo.LCPCCRequest;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AddCCActivityTest extends AppTest {

    @Test
    public void sendsTheListedEmployeesAndTheCopiedUserSeesTheFile() {
        String id = newFile(this, login("alice", "alice123"), "Budget", 2);
        AddCCActivity cc = open(AddCCActivity.class, new Intent(app, AddCCActivity.class).putExtra("fileId", id));
        // "Nobody" matches no employee and is dropped, so the list numbers the other two as 1 and
        // 2.
        for (String name : new String[]{"Nobody", "Carol White", "Dave Brown"}) {
            ((TextView) cc.findViewById(R.id.ccEmployee)).setText(name);
            cc.findViewById(R.id.btnAddToCC).performClick();
            // Runs what each click posted before the next name is entered.
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("1: Carol White\n2: Dave Brown\n", text(cc.getWindow().getDecorView(), R.id.ccList));

        cc.findViewById(R.id.btnSave).performClick();
        assertTrue(cc.isFinishing());
        SavedRecordDB record = DBGetters.getAllUnSyncedSavedRecords().get(0);
        // 17 is the push type of a CC request.
        assertEquals(17, record.getType());
        LCPCCRequest request = new Gson().fromJson(record.getData(), LCPCCRequest.class);
        assertEquals(id, request.getFile_id());
        // The request carries employee ids as strings, not the names typed in.
        assertEquals(List.of("3", "4"), request.getSelectedCC());
        // An empty queue means the server has taken the request.
        runSync(() -> DBGetters.getAllUnSyncedSavedRecords().isEmpty());

        ListView files = switchTo(this, "carol").findViewById(R.id.fileList);
        // Waits until Carol's sync has fetched the one file she was copied on.
        runSync(() -> files.getAdapter().getCount() == 1);
        assertEquals("Budget", text(row(files, 0), R.id.txtTitle));
    }

    @Test
    public void saveWithNoEmployeeIsRefused() {
        AddCCActivity cc = open(AddCCActivity.class, new Intent(app, AddCCActivity.class).putExtra("fileId", "F1"));
        cc.findViewById(R.id.btnSave).performClick();
        shadowOf(getMainLooper()).idle(); // lets butterknife take clicks again
        assertEquals("No Employees selected!", ShadowToast.getTextOfLatestToast());
        assertTrue(DBGetters.getAllUnSyncedSavedRecords().isEmpty());
        assertFalse(cc.isFinishing());
    }
}
