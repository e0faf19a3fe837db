/*
 * Starts the app with an empty data folder and checks the no-data-set message, which must name the
 * data folder, and that the search menu item opens nothing. The test then goes through the
 * settings and storage screens to pick the app's files folder, which holds the sample data. After
 * a pause and resume, the "town" data set must be loaded as the map's first layer and the search
 * must open on it.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theFolderPickedInTheSettingsGivesTheMapItsDataSet() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        File folder = activity.getFilesDir();
        // The sample is installed only after setup, so the activity has already looked for a data
        // set and found none.
        SampleTown.install(folder);
        assertNull(activity.dataSet);
        assertEquals(View.VISIBLE, activity.noDataSetText.getVisibility());
        assertTrue(activity.noDataSetText.getText().toString().contains(activity.dataFolder()));
        shadowOf(activity).clickMenuItem(1);
        // With no data set loaded, menu item 1 shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity).clickMenuItem(2);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        QuickPrefsActivity prefs = Robolectric.buildActivity(QuickPrefsActivity.class, settings).setup().get();
        // The first row of the settings list starts StorageActivity.
        shadowOf(prefs.getListView()).performItemClick(0);
        Intent storage = shadowOf(prefs).getNextStartedActivity();
        assertEquals(StorageActivity.class.getName(), storage.getComponent().getClassName());
        StorageActivity storageActivity = Robolectric.buildActivity(StorageActivity.class, storage).setup().get();
        ListView folders = (ListView) ((ViewGroup) storageActivity.findViewById(android.R.id.content)).getChildAt(0);
        // The storage list starts with the current data folder checked, and its last entry is the
        // files folder that the sample went into.
        assertEquals(activity.dataFolder(), folders.getItemAtPosition(folders.getCheckedItemPosition()));
        assertEquals(folder.getAbsolutePath(), folders.getItemAtPosition(folders.getCount() - 1));
        shadowOf(folders).performItemClick(folders.getCount() - 1);
        assertTrue(storageActivity.isFinishing());

        // The newly picked folder takes effect only through the pause and resume, which makes the
        // activity load the data set.
        controller.pause().resume();
        assertEquals("town", activity.dataSet.place);
        assertEquals(View.GONE, activity.noDataSetText.getVisibility());
        assertSame(activity.tileLayer, activity.layerManagers.get(0).getLayers().get(0));
        Button city = AddressSearchTest.openSearch(activity).findViewById(R.id.CityButton);
        assertEquals("Alton", city.getText().toString());
    }
}
