/*
 * Keeps VOD records in one SQLite table keyed by (id, type). Each row holds the record as a
 * Java-serialized blob plus its save time, which is used for ordering. A single process-wide
 * instance, built from the application context, is shared. Writes are synchronized, and observers
 * are told of changes only when the caller passes TRUE. Reads deserialize every matching blob,
 * newest first; the alias getters all end in the same query helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.ViviTV.model.VodRecode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Observable;

/**
 * Local store of play records and favourites, one row per (video id, type), newest first.
 * Types: 1, 2, 5 favourites; 3 play history; 4 album history.
 */
public final class RecordManager extends Observable {
    private static RecordManager instance;
    private final SQLiteOpenHelper helper;

    private RecordManager(Context context) {
        helper = new SQLiteOpenHelper(context, "vod_record.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The composite key lets one video appear once per type, for example as history
                // and as a favourite. It also lets replace overwrite the row with the same pair.
                db.execSQL("CREATE TABLE vod_record (id INTEGER, type INTEGER, last_time INTEGER, data BLOB, PRIMARY KEY (id, type))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized RecordManager getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the singleton from pinning an activity.
            instance = new RecordManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Adds or replaces the record; a TRUE flag tells the observers. */
    public synchronized void saveRecord(VodRecode recode, Boolean notify) {
        // Stamped before serializing, so the blob and the last_time column carry the same value,
        // which orders later reads.
        recode.lastTime = System.currentTimeMillis();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(recode);
            out.close();
            ContentValues values = new ContentValues();
            values.put("id", recode.id);
            values.put("type", recode.type);
            values.put("last_time", recode.lastTime);
            values.put("data", bytes.toByteArray());
            // replace removes any row with the same (id, type) before inserting, so saving twice
            // updates rather than duplicates.
            helper.getWritableDatabase().replace("vod_record", null, values);
        } catch (Exception e) {
            // Any serialization or database failure drops the save and sends no notification.
            return;
        }
        changed(notify);
    }

    public VodRecode getRecode(long id, int type) {
        ArrayList<VodRecode> list = query("id=? AND type=?", new String[]{String.valueOf(id), String.valueOf(type)});
        // The key is unique, so at most one row matches; a missing or unreadable row gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    public VodRecode getRecord(long id, int type) {
        return getRecode(id, type);
    }

    public VodRecode findRecord(long id, int type) {
        return getRecode(id, type);
    }

    public VodRecode queryRecode(long id, int type) {
        return getRecode(id, type);
    }

    public ArrayList<VodRecode> getRecords(int type) {
        return query("type=?", new String[]{String.valueOf(type)});
    }

    public ArrayList<VodRecode> getRecordsByType(int type) {
        return getRecords(type);
    }

    public ArrayList<VodRecode> queryRecords(int type) {
        return getRecords(type);
    }

    public int getRecordCount(int type) {
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM vod_record WHERE type=?", new String[]{String.valueOf(type)});
        try {
            // An empty cursor gives 0. The count includes rows whose blobs may not read back, so
            // it can exceed the size of getRecords.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    public synchronized void removeRecord(long id, int type, Boolean notify) {
        helper.getWritableDatabase().delete("vod_record", "id=? AND type=?", new String[]{String.valueOf(id), String.valueOf(type)});
        changed(notify);
    }

    public synchronized void deleteRecords(ArrayList<VodRecode> recodes) {
        for (VodRecode r : recodes) {
            // Each deletion passes FALSE, so observers hear once after the loop rather than once
            // per record. An empty list still notifies.
            removeRecord(r.id, r.type, Boolean.FALSE);
        }
        changed(Boolean.TRUE);
    }

    public synchronized void deleteRecords(int type) {
        helper.getWritableDatabase().delete("vod_record", "type=?", new String[]{String.valueOf(type)});
        changed(Boolean.TRUE);
    }

    public void clear(int type) {
        deleteRecords(type);
    }

    private void changed(Boolean notify) {
        // Comparing against Boolean.TRUE makes a null flag mean no notification.
        if (Boolean.TRUE.equals(notify)) {
            // setChanged must come first, or notifyObservers does nothing.
            setChanged();
            notifyObservers();
        }
    }

    private ArrayList<VodRecode> query(String where, String[] args) {
        ArrayList<VodRecode> list = new ArrayList<>();
        // Only the blob column is read; last_time DESC puts the most recently saved records first.
        Cursor c = helper.getReadableDatabase().query("vod_record", new String[]{"data"}, where, args, null, null, "last_time DESC");
        try {
            while (c.moveToNext()) {
                try {
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)));
                    list.add((VodRecode) in.readObject());
                    in.close();
                } catch (Exception e) {
                    // a row that no longer reads back is skipped
                }
            }
        } finally {
            c.close();
        }
        return list;
    }
}
