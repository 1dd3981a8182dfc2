// Stand-in for Realm's io.realm.internal.android.JsonUtils, named by the given proxies; unused.
package io.realm.internal.android;

import java.util.Date;

public final class JsonUtils {

    public static Date stringToDate(String date) {
        throw new UnsupportedOperationException("not in the in-memory Realm stand-in");
    }
}
