package com.dramebex.lcp.messenger;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.rest.pojo.LCPCommunicationFileModel;
import com.dramebex.lcp.messenger.rest.pojo.MessagesModel;
import com.dramebex.lcp.messenger.utils.Constants;
import com.dramebex.lcp.messenger.utils.DataPusher;
import com.dramebex.lcp.messenger.utils.PreferenceStore;

import io.realm.Realm;

import java.util.Collections;
import java.util.Date;

/** Steps the file screens' tests (chat view, CC, follow) set up their data with. */
final class FileSetup {

    private FileSetup() {
    }

    /** Pushes a record as the screens do and syncs until the server has taken it. */
    static void send(AppTest test, Activity activity, int type, Object record) {
        DataPusher.push(type, record, activity, false);
        test.runSync(() -> DBGetters.getAllUnSyncedSavedRecords().isEmpty());
    }

    /** Sends a new file with one message as the composer does; gives the server's id once stored. */
    static String newFile(AppTest test, Activity activity, String name, long assignee) {
        Date now = new Date();
        MessagesModel message = new MessagesModel(null, "", 0, 0, "About " + name, null, null, now, false);
        message.setAssignedTo(assignee);
        LCPCommunicationFileModel file = new LCPCommunicationFileModel(name, now, 1, "", "", 0, assignee, "", now);
        file.setMessages(Collections.singletonList(message));
        send(test, activity, Constants.TYPE_NEW_FILE, file);
        AppTest.waitUntil(() -> fileId(name) != null);
        return fileId(name);
    }

    private static String fileId(String name) {
        return DBGetters.getAllFiles().stream().filter(f -> f.getFile_name().equals(name))
                .map(f -> f.getFile_id()).findFirst().orElse(null);
    }

    /** Logs the user (password user + "123") in on a fresh device. */
    static HomeActivity switchTo(AppTest test, String user) {
        PreferenceStore.saveToken(test.app, null);
        PreferenceStore.saveLastMessageId(test.app, 0);
        Realm.deleteAllStored();
        return test.login(user, user + "123");
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
