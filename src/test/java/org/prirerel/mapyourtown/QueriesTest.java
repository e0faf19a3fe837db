/*
 * Calls DataSetQueries directly on the sample town.db, without the activity. It checks how each
 * search mode filters street, house and city names inside a parent id, and which ids count as
 * streets with buildings. Sixty extra city rows are inserted to test the 50-row cap of First50
 * against the uncapped mode.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The rules of DataSetQueries that the address search rests on. */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest {

    static List<String> names(ArrayList<u1.GeoName> places) {
        List<String> names = new ArrayList<>();
        for (u1.GeoName place : places) {
            names.add(place.name);
        }
        return names;
    }

    @Test
    public void matchesTheModesWithinTheParent() throws Exception {
        String folder = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        SampleTown.install(new File(folder));
        // With ByOneLetter, "m" under parent 1 finds the M streets and "r" finds none, so that
        // mode matches only at the start of a name.
        assertEquals(List.of("Main Street", "Mill Road"), names(DataSetQueries.addresses(null, folder, "town", AddressType.Street, SearchMode.ByOneLetter, 1, "m")));
        assertEquals(List.of(), names(DataSetQueries.addresses(null, folder, "town", AddressType.Street, SearchMode.ByOneLetter, 1, "r")));
        // All with "ro" matches inside "Mill Road", and under parent 2 it finds a different
        // street, so results stay within the given parent.
        assertEquals(List.of("Mill Road"), names(DataSetQueries.addresses(null, folder, "town", AddressType.Street, SearchMode.All, 1, "ro")));
        assertEquals(List.of("Station Road"), names(DataSetQueries.addresses(null, folder, "town", AddressType.Street, SearchMode.All, 2, "ro")));
        // The houses come back in text order, so "12" sorts before "2".
        assertEquals(List.of("1", "12", "2"), names(DataSetQueries.addresses(null, folder, "town", AddressType.House, SearchMode.First50, 11, "")));

        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(folder, "town.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Sixty extra City rows, named Z100 to Z159 with ids 1100 to 1159, are enough to go
            // past a 50-row cap.
            for (int i = 100; i < 160; i++) {
                db.execSQL("INSERT INTO address VALUES(?, 'City', 0, ?, '', 47.0, 8.0)", new Object[]{1000 + i, "Z" + i});
            }
        }
        ArrayList<u1.GeoName> first50 = DataSetQueries.addresses(null, folder, "town", AddressType.City, SearchMode.First50, 0, "");
        // First50 stops at 50 rows and still starts with Alton, while ByOneLetter with empty text
        // returns all 62 cities: the 2 sample cities plus the 60 added rows.
        assertEquals(50, first50.size());
        assertEquals("Alton", first50.get(0).name);
        assertEquals(62, DataSetQueries.addresses(null, folder, "town", AddressType.City, SearchMode.ByOneLetter, 0, "").size());
    }

    @Test
    public void aStreetHasBuildingsOnlyWithHousesUnderIt() throws Exception {
        String folder = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        SampleTown.install(new File(folder));
        // Street 12 has houses under it and street 13 has none; id 1, the parent used in the
        // street queries above, also returns false.
        assertTrue(DataSetQueries.streetHasBuildings(folder, "town", 12));
        assertFalse(DataSetQueries.streetHasBuildings(folder, "town", 13));
        assertFalse(DataSetQueries.streetHasBuildings(folder, "town", 1));
    }
}
