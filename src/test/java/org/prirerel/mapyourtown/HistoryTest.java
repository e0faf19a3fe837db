/*
 * Checks the history dialog. The test first makes two jumps: to the city the search opens with,
 * then to the second city in the picker. The dialog must list these jumps newest first, and
 * picking the older one must move the map to its stored point.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.map.model.IMapViewPosition;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void listsTheJumpsNewestFirstAndMovesTheMapToThePickedOne() throws Exception {
        MainActivity activity = SampleTown.start();
        // The first jump uses the search as it opens, which AddressSearchTest shows holds Alton.
        AddressSearchTest.openSearch(activity).findViewById(R.id.ToMapButton).performClick();
        Dialog search = AddressSearchTest.openSearch(activity);
        search.findViewById(R.id.CityButton).performClick();
        // Entry 1 of the city picker is Brookfield in the sample data.
        shadowOf((ListView) AddressSearchTest.picker(activity.cityDialog)[1]).performItemClick(1);
        search.findViewById(R.id.ToMapButton).performClick();

        // Options menu item 1, then entry 0 of the alert dialog, opens the history dialog.
        shadowOf(activity).clickMenuItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog history = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, history.getListView().getCount());
        // Each row's text starts with the place name followed by a newline, so only that first
        // line is compared.
        assertEquals("Brookfield", history.getListView().getItemAtPosition(0).toString().split("\n")[0]);
        assertEquals("Alton", history.getListView().getItemAtPosition(1).toString().split("\n")[0]);
        shadowOf(history).clickOnItem(1);
        IMapViewPosition position = activity.mapView.getModel().mapViewPosition;
        // Picking the Alton entry moves the map to its stored point at zoom 17, although the city
        // jump itself used zoom 12.
        assertEquals(new LatLong(47.0100, 8.0100), position.getCenter());
        assertEquals(17, position.getZoomLevel());
    }
}
