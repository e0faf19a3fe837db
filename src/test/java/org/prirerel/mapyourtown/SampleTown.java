/*
 * Builds the sample data set from test resources. install copies town.map and rebuilds town.db by
 * running town.sql one statement at a time. start installs into the app's external files folder
 * before launching MainActivity, so the activity finds the data on its first start.
 */
package org.prirerel.mapyourtown;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Puts the sample data set "town" (town.map, and town.db filled from town.sql) into a folder. */
class SampleTown {

    /** Puts the sample into the default data folder and starts the app. */
    static MainActivity start() throws IOException {
        install(RuntimeEnvironment.getApplication().getExternalFilesDir(null));
        return Robolectric.setupActivity(MainActivity.class);
    }

    static void install(File folder) throws IOException {
        folder.mkdirs();
        try (InputStream map = SampleTown.class.getResourceAsStream("/town.map");
             InputStream sql = SampleTown.class.getResourceAsStream("/town.sql")) {
            Files.copy(map, new File(folder, "town.map").toPath(), StandardCopyOption.REPLACE_EXISTING);
            File db = new File(folder, "town.db");
            // Deleting the database first means each install starts empty, so running town.sql
            // again in the same run cannot add duplicate rows.
            db.delete();
            try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null)) {
                // Statements are split on ";\n", so each statement in town.sql must end with a
                // semicolon at the end of a line; blank pieces, such as the text after the last
                // statement, are skipped.
                for (String statement : new String(sql.readAllBytes(), StandardCharsets.UTF_8).split(";\n")) {
                    if (!statement.isBlank()) {
                        database.execSQL(statement);
                    }
                }
            }
        }
    }
}
