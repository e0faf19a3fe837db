/*
 * Drives the address search end to end under Robolectric on the sample data set. It picks a city,
 * a street and a building through their picker dialogs and filters each list by typed text. It
 * then presses the to-map button and checks the map centre and zoom, the balloon layer and the
 * newest history entry. A second round cancels, reopens the search and checks that only the city
 * is then applied. The static helpers are also used by HistoryTest and SettingsTest.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.model.IMapViewPosition;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

    /**
     * Clicks options menu item 1, then entry 1 of the alert dialog that appears, and returns the
     * newest dialog, which the tests treat as the search dialog.
     */
    static Dialog openSearch(MainActivity activity) {
        shadowOf(activity).clickMenuItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The picker's view is a LinearLayout whose first child is the filter EditText and whose
     * second is the ListView, as the casts in the test expect.
     */
    static View[] picker(AlertDialog dialog) {
        LinearLayout view = (LinearLayout) shadowOf(dialog).getView();
        return new View[]{view.getChildAt(0), view.getChildAt(1)};
    }

    /**
     * Reads the names from whatever the adapter holds now, so after the filter text changes it
     * reports only the filtered items.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((u1.GeoName) list.getAdapter().getItem(i)).name);
        }
        return names;
    }

    @Test
    public void findsABuildingAndMovesTheMapThere() throws Exception {
        MainActivity activity = SampleTown.start();
        Dialog search = openSearch(activity);
        Button city = search.findViewById(R.id.CityButton);
        Button street = search.findViewById(R.id.StreetButton);
        Button building = search.findViewById(R.id.BuildingButton);
        assertEquals("Alton", city.getText().toString());

        city.performClick();
        View[] cityPicker = picker(activity.cityDialog);
        ListView cities = (ListView) cityPicker[1];
        assertEquals(List.of("Alton", "Brookfield"), names(cities));
        ((EditText) cityPicker[0]).setText("b");
        assertEquals(List.of("Brookfield"), names((ListView) cityPicker[1]));
        ((EditText) cityPicker[0]).setText("lt");
        // cities is the same ListView object as cityPicker[1], so a filter change shows up through
        // either reference.
        assertEquals(List.of("Alton"), names(cities));
        shadowOf(cities).performItemClick(0);
        assertEquals("Alton", city.getText().toString());

        street.performClick();
        ListView streets = (ListView) picker(activity.streetDialog)[1];
        // With Alton picked, the street list also holds a street from another city, shown with
        // that city's name in brackets.
        assertEquals(List.of("Church Lane", "Main Street", "Mill Road (Brookfield)"), names(streets));
        shadowOf(streets).performItemClick(0);
        // Church Lane at position 0 leaves the building button disabled, while Main Street at
        // position 1 enables it, so the button follows whether the picked street has buildings.
        assertFalse(building.isEnabled());
        street.performClick();
        shadowOf((ListView) picker(activity.streetDialog)[1]).performItemClick(1);
        assertTrue(building.isEnabled());

        building.performClick();
        View[] buildingPicker = picker(activity.buildingDialog);
        ((EditText) buildingPicker[0]).setText("1");
        // The filter "1" leaves "1" and "12"; position 1 is "12", which gives the balloon and
        // history text "Main Street, 12" checked below.
        assertEquals(List.of("1", "12"), names((ListView) buildingPicker[1]));
        shadowOf((ListView) buildingPicker[1]).performItemClick(1);

        search.findViewById(R.id.ToMapButton).performClick();
        IMapViewPosition position = activity.mapView.getModel().mapViewPosition;
        // A picked building moves the map to the building's own coordinates at zoom 18.
        assertEquals(new LatLong(47.0101, 8.0080), position.getCenter());
        assertEquals(18, position.getZoomLevel());
        // The tile layer stays at index 0, so the balloon added after it is at index 1.
        Layer balloon = activity.layerManagers.get(0).getLayers().get(1);
        assertTrue(balloon instanceof BalloonMarker);
        Point xy = activity.mapView.getMapViewProjection().toPixels(position.getCenter());
        // The tap point is half the bitmap height above the centre, where ToMapListener draws the
        // balloon; only the tile layer remains afterwards, so the tap removed the balloon.
        balloon.onTap(position.getCenter(), xy, new Point(xy.x, xy.y - activity.balloonBitmap.getHeight() / 2.0));
        assertEquals(1, activity.layerManagers.get(0).getLayers().size());
        assertEquals("Main Street, 12", activity.history.entries(activity).get(0).name);

        // After the cancel, the next to-map jump uses only the city: zoom 12, with "Alton" as the
        // newest history entry.
        openSearch(activity).findViewById(R.id.CancelButton).performClick();
        openSearch(activity).findViewById(R.id.ToMapButton).performClick();
        assertEquals(12, position.getZoomLevel());
        assertEquals("Alton", activity.history.entries(activity).get(0).name);
    }
}
