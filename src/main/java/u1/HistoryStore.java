/*
 * Keeps the history of map jumps in a private SQLite table named history, turning HistoryEntry
 * objects into rows and back. Each public call opens the database through open and closes it when
 * it is done, so no connection is held between calls. save appends one row, and entries reads
 * every row back in descending id order, so the entry saved last comes first.
 */
package u1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The history of places jumped to, an SQLite database in the app's own storage.
 */
public class HistoryStore {

    /**
     * The CREATE TABLE IF NOT EXISTS runs on every open, so the first read or write on a fresh
     * install already finds the table; the AUTOINCREMENT id gives the insertion order that entries
     * sorts by.
     */
    private static SQLiteDatabase open(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS history(id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, lat REAL, lon REAL, name TEXT, kind INTEGER)");
        return db;
    }

    /** The saved places, newest first. */
    public ArrayList<HistoryEntry> entries(Context context) {
        ArrayList<HistoryEntry> list = new ArrayList<>();
        try (SQLiteDatabase db = open(context);
             Cursor cursor = db.rawQuery("SELECT date, lat, lon, name, kind FROM history ORDER BY id DESC", null)) {
            // Column indexes 0 to 4 follow the order of the SELECT list, not the order of the
            // table's columns.
            while (cursor.moveToNext()) {
                HistoryEntry entry = new HistoryEntry();
                entry.setDate(cursor.getString(0));
                entry.setLatitude(cursor.getDouble(1));
                entry.setLongitude(cursor.getDouble(2));
                entry.setName(cursor.getString(3));
                entry.setKind(cursor.getInt(4));
                list.add(entry);
            }
        }
        return list;
    }

    /** Saves a place. */
    public void save(Context context, HistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("date", entry.date);
        values.put("lat", entry.latitude);
        values.put("lon", entry.longitude);
        values.put("name", entry.name);
        values.put("kind", entry.kind);
        try (SQLiteDatabase db = open(context)) {
            db.insert("history", null, values);
        }
    }
}
