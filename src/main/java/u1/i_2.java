package u1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The history of places jumped to, an SQLite database in the app's own storage.
 */
public class i_2 {

    private static SQLiteDatabase a(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS history(id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, lat REAL, lon REAL, name TEXT, kind INTEGER)");
        return db;
    }

    /** The saved places, newest first. */
    public ArrayList<j_2> b(Context context) {
        ArrayList<j_2> list = new ArrayList<>();
        try (SQLiteDatabase db = a(context);
             Cursor cursor = db.rawQuery("SELECT date, lat, lon, name, kind FROM history ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                j_2 entry = new j_2();
                entry.f(cursor.getString(0));
                entry.g(cursor.getDouble(1));
                entry.h(cursor.getDouble(2));
                entry.i(cursor.getString(3));
                entry.j(cursor.getInt(4));
                list.add(entry);
            }
        }
        return list;
    }

    /** Saves a place. */
    public void c(Context context, j_2 entry) {
        ContentValues values = new ContentValues();
        values.put("date", entry.a);
        values.put("lat", entry.b);
        values.put("lon", entry.c);
        values.put("name", entry.d);
        values.put("kind", entry.e);
        try (SQLiteDatabase db = a(context)) {
            db.insert("history", null, values);
        }
    }
}
