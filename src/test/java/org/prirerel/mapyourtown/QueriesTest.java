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

/** The rules of a_2 that the address search rests on. */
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
        assertEquals(List.of("Main Street", "Mill Road"), names(a_2.a(null, folder, "town", e_2.Street, d_2.ByOneLetter, 1, "m")));
        assertEquals(List.of(), names(a_2.a(null, folder, "town", e_2.Street, d_2.ByOneLetter, 1, "r")));
        assertEquals(List.of("Mill Road"), names(a_2.a(null, folder, "town", e_2.Street, d_2.All, 1, "ro")));
        assertEquals(List.of("Station Road"), names(a_2.a(null, folder, "town", e_2.Street, d_2.All, 2, "ro")));
        assertEquals(List.of("1", "12", "2"), names(a_2.a(null, folder, "town", e_2.House, d_2.First50, 11, "")));

        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(folder, "town.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            for (int i = 100; i < 160; i++) {
                db.execSQL("INSERT INTO address VALUES(?, 'City', 0, ?, '', 47.0, 8.0)", new Object[]{1000 + i, "Z" + i});
            }
        }
        ArrayList<u1.GeoName> first50 = a_2.a(null, folder, "town", e_2.City, d_2.First50, 0, "");
        assertEquals(50, first50.size());
        assertEquals("Alton", first50.get(0).name);
        assertEquals(62, a_2.a(null, folder, "town", e_2.City, d_2.ByOneLetter, 0, "").size());
    }

    @Test
    public void aStreetHasBuildingsOnlyWithHousesUnderIt() throws Exception {
        String folder = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        SampleTown.install(new File(folder));
        assertTrue(a_2.f(folder, "town", 12));
        assertFalse(a_2.f(folder, "town", 13));
        assertFalse(a_2.f(folder, "town", 1));
    }
}
