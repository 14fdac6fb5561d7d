/*
 * Handles a SQLite corruption report by logging it and deleting the affected database files. The
 * wrapper cached in the RefHolder is reused when it wraps the reported database and replaced
 * otherwise, so later users of the holder see the current one. A closed database has only its main
 * file deleted. An open one has its attached databases listed, is closed, and then has each listed
 * file deleted, falling back to the main file when listing failed.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {
    public final OpenHelperCallback helper;
    public final RefHolder holder;

    public DatabaseCorruptionHandler(OpenHelperCallback callback, RefHolder refHolder) {
        this.helper = callback;
        this.holder = refHolder;
    }

    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase database) {
        int i = DatabaseOpenHelper.initMarker;
        database.getClass();
        RefHolder refHolder = this.holder;
        SqliteDatabaseWrapper wrapper = (SqliteDatabaseWrapper) refHolder.value;
        // A missing cached wrapper, or one for another database, is replaced with a wrapper around
        // the reported database.
        if (wrapper == null || !wrapper.database.equals(database)) {
            wrapper = new SqliteDatabaseWrapper(database);
            refHolder.value = wrapper;
        }
        SQLiteDatabase db = wrapper.database;
        this.helper.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
        // Nothing can be listed or closed on a closed database, so only its main path is deleted,
        // when known.
        if (!db.isOpen()) {
            String path = db.getPath();
            if (path != null) {
                OpenHelperCallback.deleteDatabaseFile(path);
                return;
            }
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            try {
                // A failure here leaves list null, which makes the cleanup below delete the main
                // file instead.
                list = db.getAttachedDbs();
            } catch (SQLiteException unused) {
            }
            try {
                // Closing happens before any file is deleted. A close failure is ignored so that
                // deletion still runs.
                wrapper.close();
            } catch (IOException unused2) {
            }
        } finally {
            // Delete every attached database file, or the main file if none could be listed.
            if (list != null) {
                Iterator<Pair<String, String>> it = list.iterator();
                while (it.hasNext()) {
                    OpenHelperCallback.deleteDatabaseFile((String) it.next().second);
                }
            } else {
                String path2 = db.getPath();
                if (path2 != null) {
                    OpenHelperCallback.deleteDatabaseFile(path2);
                }
            }
        }
    }
}
