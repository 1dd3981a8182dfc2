/*
 * Shows the tiles and the user's file list, and keeps the list current. onCreate adds three tiles,
 * registers realmListener on the default Realm and starts a sync. onResume, each Realm change and
 * each finished sync all lead to refreshList, which sets a new adapter over
 * DBGetters.getAllFiles(). onDestroy removes the listener.
 */
package com.dramebex.lcp.messenger;

import android.os.Bundle;
import android.widget.ListView;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.service.SyncService;
import com.dramebex.lcp.messenger.view.TileCallback;
import com.dramebex.lcp.messenger.view.TileView;
import com.dramebex.lcp.messenger.view.adapter.FileViewAdapter;
import com.wefika.flowlayout.FlowLayout;

import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * Home screen: tiles for following files, a new file and a sync, above the user's files from the
 * database. The list is shown again on return from another screen and after every database write.
 */
public class HomeActivity extends BaseActivity {

    private ListView fileList;
    /**
     * One Runnable shared by the Realm listener and the sync callback, which both hand it to the
     * UI thread.
     */
    private final Runnable showFiles = new Runnable() {
        @Override
        public void run() {
            refreshList();
        }
    };
    private RealmChangeListener<Realm> realmListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm realm) {
            // runOnUiThread runs the refresh at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(showFiles);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        fileList = (ListView) findViewById(R.id.fileList);
        FlowLayout tiles = (FlowLayout) findViewById(R.id.tiles);
        tiles.addView(new TileView(this, "{cmd_eye}", "Follow Files", true, FollowFilesActivity.class,
                R.color.tile_enabled, R.color.tile_disabled));
        tiles.addView(new TileView(this, "{cmd_file_document}", "New File", true, CreateNewMessageActivity.class,
                R.color.tile_enabled, R.color.tile_disabled));
        // A click and a long click both start a sync.
        tiles.addView(new TileView(this, "{cmd_sync}", "Sync", true, new TileCallback() {
            @Override
            public void clicked() {
                sync();
            }

            @Override
            public void longClicked() {
                sync();
            }
        }, R.color.tile_enabled, R.color.tile_disabled));
        Realm.getDefaultInstance().addChangeListener(realmListener);
        sync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    protected void onDestroy() {
        // Removes the same listener object that onCreate added, so no refresh reaches a destroyed
        // activity.
        Realm.getDefaultInstance().removeChangeListener(realmListener);
        super.onDestroy();
    }

    private void refreshList() {
        // A fresh adapter each time rather than an update of the old one, so the list reads the
        // current query result.
        fileList.setAdapter(new FileViewAdapter(this, DBGetters.getAllFiles(), false));
    }

    /**
     * Sends the saved records; once none are left the service fetches the files again.
     */
    private void sync() {
        SyncService.startPushingData(this, new SyncService.IPushToServerDone() {
            @Override
            public void finishedWork(boolean result) {
                // The result flag is ignored; the list is shown again whether or not the push
                // succeeded.
                runOnUiThread(showFiles);
            }

            @Override
            public void updateProgress(int id, int progress, boolean progStyle, String title, String content) {
            }
        });
    }
}
