/*
 * Tests the follow-files screen against the test server: paging through all files, following and
 * unfollowing a file, which buttons a row offers, and keeping the shown list when the server
 * cannot be reached. Files are made by one user through FileSetup.newFile, then switchTo logs
 * another user in on a cleared device, so the list has to come from the server. load keeps the
 * current adapter, runs an action and waits for a different adapter instance, so each finished
 * page load shows up as a replaced adapter. page turns the page label, row count and first title
 * into one string for the asserts.
 */
package com.dramebex.lcp.messenger;

import static android.os.Looper.getMainLooper;
import static com.dramebex.lcp.messenger.FileSetup.newFile;
import static com.dramebex.lcp.messenger.FileSetup.row;
import static com.dramebex.lcp.messenger.FileSetup.switchTo;
import static com.dramebex.lcp.messenger.FileSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dramebex.lcp.messenger.db.DBGetters;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class FollowFilesActivityTest extends AppTest {

    @Test
    public void pagesAllFilesAndAFollowedFileComesHomeUntilUnfollowed() {
        HomeActivity alice = login("alice", "alice123");
        // Eleven files at ten per page give a first page of ten starting with the newest, File 11,
        // and a second page holding only File 1.
        for (int i = 1; i <= 11; i++) {
            newFile(this, alice, "File " + i, 2);
        }
        // Home's list is fetched before the follow screen opens, so it can be watched for the
        // followed file later.
        ListView home = switchTo(this, "dave").findViewById(R.id.fileList);
        FollowFilesActivity follow = open(FollowFilesActivity.class, new Intent(app, FollowFilesActivity.class));
        waitUntil(() -> follow.fileList.getAdapter() != null);
        assertEquals("Current Page:1, 10 rows from File 11", page(follow));
        // The pull-to-refresh listener is read from the layout's private mListener field, so a
        // refresh can be fired without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(follow.mSwipeRefreshLayout, "mListener");
        assertEquals("Current Page:2, 1 rows from File 1", load(follow, () -> click(follow, R.id.btnNext)));
        assertEquals("Current Page:1, 10 rows from File 11", load(follow, () -> click(follow, R.id.btnPrevious)));
        // Previous on page 1 stays on page 1 but still reloads; otherwise load would never see a
        // new adapter and would keep waiting.
        assertEquals("Current Page:1, 10 rows from File 11", load(follow, () -> click(follow, R.id.btnPrevious)));
        load(follow, () -> click(follow, R.id.btnNext));
        // A refresh from page 2 goes back to page 1.
        assertEquals("Current Page:1, 10 rows from File 11", load(follow, pull::onRefresh));

        View file = row(follow.fileList, 0);
        assertEquals("Follow", buttons(file));
        file.findViewById(R.id.btnFollow).performClick();
        // Following queues a saved record of type 12; unfollowing below queues type 13.
        assertEquals(12, DBGetters.getAllUnSyncedSavedRecords().get(0).getType());
        settle(() -> home.getAdapter().getCount() == 1);
        assertEquals("File 11", text(row(home, 0), R.id.txtTitle));

        file = row(follow.fileList, 0);
        assertEquals("Unfollow", buttons(file));
        file.findViewById(R.id.btnUnFollow).performClick();
        assertEquals(13, DBGetters.getAllUnSyncedSavedRecords().get(0).getType());
        settle(() -> home.getAdapter().getCount() == 0);
    }

    @Test
    public void ownAndAssignedFilesOfferNoFollowButton() {
        // Bob, user id 2, is the assignee of the first file and the creator of the second, so
        // neither row may offer a follow button.
        newFile(this, login("alice", "alice123"), "To Bob", 2);
        newFile(this, switchTo(this, "bob"), "By Bob", 3);
        FollowFilesActivity follow = open(FollowFilesActivity.class, new Intent(app, FollowFilesActivity.class));
        waitUntil(() -> follow.fileList.getAdapter() != null);
        assertEquals("Current Page:1, 2 rows from By Bob", page(follow));
        assertEquals("", buttons(row(follow.fileList, 0)) + buttons(row(follow.fileList, 1)));
    }

    @Test
    public void withTheServerDownTheOldFilesStay() {
        newFile(this, login("alice", "alice123"), "Budget", 2);
        FollowFilesActivity follow = open(FollowFilesActivity.class, new Intent(app, FollowFilesActivity.class));
        waitUntil(() -> follow.fileList.getAdapter() != null);
        ListAdapter shown = follow.fileList.getAdapter();
        // This points the API base URL at port 1 on loopback, where connections are refused, so
        // the next page request fails.
        System.setProperty("lcp.api.base.url", "http://127.0.0.1:1");
        click(follow, R.id.btnNext);
        waitUntil(() -> !follow.mSwipeRefreshLayout.isRefreshing());
        assertEquals("Internet not available, Showing old files!", ShadowToast.getTextOfLatestToast());
        // The failed load keeps the same adapter and its rows, yet the page label moves on to 2,
        // as the next assert shows.
        assertSame(shown, follow.fileList.getAdapter());
        assertEquals("Current Page:2, 1 rows from Budget", page(follow));
    }

    /** The follow buttons the row shows. */
    private static String buttons(View row) {
        // Both visible labels are joined, so "" means neither button shows and "FollowUnfollow"
        // would mean both do; one assert covers both views.
        return (row.findViewById(R.id.btnFollow).getVisibility() == View.VISIBLE ? "Follow" : "")
                + (row.findViewById(R.id.btnUnFollow).getVisibility() == View.VISIBLE ? "Unfollow" : "");
    }

    private static void click(FollowFilesActivity follow, int button) {
        follow.findViewById(button).performClick();
    }

    /** Runs the action and waits for the page it loads. */
    private static String load(FollowFilesActivity follow, Runnable action) {
        ListAdapter before = follow.fileList.getAdapter();
        action.run();
        // The comparison is by identity: a reload counts even when the new adapter holds equal
        // rows, and an action that never replaces the adapter leaves this waiting.
        waitUntil(() -> follow.fileList.getAdapter() != before);
        return page(follow);
    }

    private static String page(FollowFilesActivity follow) {
        ListView list = follow.fileList;
        // Needs at least one row, since row 0 is built to read the title.
        return follow.txtCurrentPage.getText() + ", " + list.getAdapter().getCount() + " rows from "
                + text(row(list, 0), R.id.txtTitle);
    }

    /** Sends the pushed record, lets the adapter's 5 s wait run out and waits for its refresh. */
    private void settle(BooleanSupplier done) {
        runSync(() -> DBGetters.getAllUnSyncedSavedRecords().isEmpty());
        // Moving the main looper's clock forward 5 s fires the adapter's delayed refresh, which
        // would not run under the paused looper.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(done);
    }
}
