/*
 * Runs read-only SQLite queries against a data set's database file and turns the rows into lists
 * of u1.GeoName or u1.PoiCategory. Each query method opens the database itself, and
 * try-with-resources closes the cursor and the database before the result is returned, so no
 * connection is kept between calls. addresses picks a LIKE pattern and an optional row limit from
 * the search mode, and geoNames maps the five selected columns by position.
 */
package org.prirerel.mapyourtown;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * Queries of a data set's database, {@code <folder>/<dataSet>.db}, opened read only.
 */
class DataSetQueries {

    private static SQLiteDatabase open(String folder, String dataSet) {
        // Without the create flag, a missing or unreadable .db file makes openDatabase throw
        // instead of creating an empty database.
        return SQLiteDatabase.openDatabase(new File(folder, dataSet + ".db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Rows of id, name, longitude, latitude and place, as u1.GeoName. */
    private static ArrayList<u1.GeoName> geoNames(String folder, String dataSet, String sql, String... args) {
        ArrayList<u1.GeoName> list = new ArrayList<>();
        // Columns are read by index, so every SQL passed here must select exactly id, name,
        // longitude, latitude and a non-null place, in that order; args bind to the ? marks in
        // order.
        try (SQLiteDatabase db = open(folder, dataSet); Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                u1.GeoName geoName = new u1.GeoName();
                geoName.id = cursor.getInt(0);
                geoName.name = cursor.getString(1);
                geoName.longitude = cursor.getDouble(2);
                geoName.latitude = cursor.getDouble(3);
                geoName.place = cursor.getString(4);
                list.add(geoName);
            }
        }
        return list;
    }

    /** The addresses of a type under parentId (0 for cities) that match text as mode says. */
    static ArrayList<u1.GeoName> addresses(Context context, String folder, String dataSet, AddressType type, SearchMode mode, int parentId, String text) {
        // Example with text "ab": First50 gives "%" (every name), ByOneLetter gives "ab%" (names
        // starting with ab), and any other mode gives "%ab%" (names containing ab).
        String pattern = mode == SearchMode.First50 ? "%" : mode == SearchMode.ByOneLetter ? text + "%" : "%" + text + "%";
        // Sorting by name comes before the limit, so First50 returns the alphabetically first 50
        // matches.
        return geoNames(folder, dataSet, "SELECT id, name, lon, lat, ifnull(place, '') FROM address WHERE type = ? AND parent = ? AND name LIKE ? ORDER BY name"
                + (mode == SearchMode.First50 ? " LIMIT 50" : ""), type.name(), String.valueOf(parentId), pattern);
    }

    /** All cities of the data set. */
    static ArrayList<u1.GeoName> cities(String folder, String dataSet) {
        // Unlike addresses, this has no parent filter or name match.
        return geoNames(folder, dataSet, "SELECT id, name, lon, lat, ifnull(place, '') FROM address WHERE type = ? ORDER BY name", AddressType.City.name());
    }

    /** The POIs of a category. */
    static ArrayList<u1.GeoName> pois(String folder, String dataSet, int categoryId) {
        // The POI table has no place, so an empty string fills the fifth column that geoNames
        // reads.
        return geoNames(folder, dataSet, "SELECT id, name, lon, lat, '' FROM poi WHERE category = ? ORDER BY name", String.valueOf(categoryId));
    }

    /** The POI categories named in the language. */
    static ArrayList<u1.PoiCategory> poiCategories(String folder, String dataSet, String language) {
        ArrayList<u1.PoiCategory> list = new ArrayList<>();
        try (SQLiteDatabase db = open(folder, dataSet);
             Cursor cursor = db.rawQuery("SELECT id, name, ifnull(icon, '') FROM poi_category WHERE lang = ? ORDER BY name", new String[]{language})) {
            while (cursor.moveToNext()) {
                u1.PoiCategory category = new u1.PoiCategory();
                category.id = cursor.getInt(0);
                category.name = cursor.getString(1);
                category.icon = cursor.getString(2);
                list.add(category);
            }
        }
        return list;
    }

    /** Whether the street has buildings. */
    static boolean streetHasBuildings(String folder, String dataSet, int streetId) {
        try (SQLiteDatabase db = open(folder, dataSet)) {
            // Any count above zero means the street has at least one house.
            return android.database.DatabaseUtils.longForQuery(db, "SELECT count(*) FROM address WHERE type = ? AND parent = ?",
                    new String[]{AddressType.House.name(), String.valueOf(streetId)}) > 0;
        }
    }
}
