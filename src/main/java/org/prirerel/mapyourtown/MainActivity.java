/*
 * Shows a mapsforge map of one data set: the alphabetically first .map file in the data folder
 * that has a .db file of the same base name, with the map drawn from the .map and searches run
 * against the .db. onResume reloads whenever the data folder differs from loadedFolder, which
 * covers both the first start and a return from the settings. The search and picker listeners
 * share state through the package fields here: the chosen city, street and building, the
 * picker-open flags and the open dialogs. POI balloons are kept in poiBalloons so a new POI search
 * or a reload can take them off the map again.
 */
package org.prirerel.mapyourtown;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.MapPosition;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.android.util.AndroidUtil;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.datastore.MapDataStore;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.layer.LayerManager;
import org.mapsforge.map.layer.cache.TileCache;
import org.mapsforge.map.layer.overlay.Marker;
import org.mapsforge.map.layer.renderer.TileRendererLayer;
import org.mapsforge.map.model.IMapViewPosition;
import org.mapsforge.map.reader.MapFile;
import org.mapsforge.map.rendertheme.InternalRenderTheme;
import org.mapsforge.map.rendertheme.XmlRenderTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map of the current data set, with the search and settings menu.
 */
public class MainActivity extends Activity {
    /**
     * Only the MapView's own manager is added, and other classes reach the map's layers through
     * get(0).
     */
    List<LayerManager> layerManagers = new ArrayList<>();
    List<TileCache> tileCaches = new ArrayList<>();
    /** the data folder that dataSet was looked for in */
    String loadedFolder;
    IMapViewPosition mapViewPosition;
    /** says where to put a data set when the folder has none */
    TextView noDataSetText;
    MapView mapView;
    /**
     * Written by the search-field watchers with the current text length.
     */
    int searchTextLength;
    /** the data set loaded */
    u1.GeoName dataSet;
    TileRendererLayer tileLayer;
    /**
     * Set by the city picker when it is shown and dismissed there when a row is picked.
     */
    AlertDialog cityDialog;
    AlertDialog buildingDialog;
    AlertDialog streetDialog;
    MapFile mapFile;
    u1.HistoryStore history = new u1.HistoryStore();
    /** the balloons of the last POI search */
    List<Layer> poiBalloons = new ArrayList<>();
    /** chosen city, street and building */
    u1.GeoName city;
    u1.GeoName street;
    u1.GeoName building;
    /** the data set searched */
    u1.GeoName searchDataSet;
    /**
     * These flags stop a second picker of the same kind from opening while one is showing.
     */
    boolean streetPickerOpen;
    boolean cityPickerOpen;
    boolean buildingPickerOpen;
    ArrayList<u1.PoiCategory> poiCategories;
    Bitmap balloonBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graphic factory is created before the MapView, which needs it to draw.
        AndroidGraphicFactory.createInstance(getApplication());
        mapView = new MapView(this);
        mapView.setClickable(true);
        mapView.setBuiltInZoomControls(true);
        mapViewPosition = mapView.getModel().mapViewPosition;
        layerManagers.add(mapView.getLayerManager());
        tileCaches.add(AndroidUtil.createTileCache(this, "mapcache", mapView.getModel().displayModel.getTileSize(), 1f,
                mapView.getModel().frameBufferModel.getOverdrawFactor()));
        // Sits on top of the map at full width and is shown only when no data set is found.
        noDataSetText = new TextView(this);
        noDataSetText.setPadding(24, 24, 24, 24);
        FrameLayout content = new FrameLayout(this);
        content.addView(mapView);
        content.addView(noDataSetText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // At start, and back from the settings with another data folder, the data set of the folder
        // is loaded.
        if (!dataFolder().equals(loadedFolder)) {
            loadDataSet();
        }
    }

    /** Loads the first data set of the data folder, by name, that has both its files. */
    void loadDataSet() {
        // Recorded before the search, so the same folder is not scanned again on the next resume
        // even when it holds no data set.
        loadedFolder = dataFolder();
        city = null;
        street = null;
        building = null;
        // File.list returns null when the folder is missing or cannot be read; then no data set is
        // chosen.
        String[] names = new File(loadedFolder).list();
        searchDataSet = null;
        if (names != null) {
            // Sorting makes the choice stable when the folder holds several data sets.
            Arrays.sort(names);
            for (String name : names) {
                // Drops the last four characters, e.g. "town.map" gives "town", which then needs
                // "town.db"; Math.max keeps names shorter than four characters from giving a
                // negative index.
                String dataSetName = name.substring(0, Math.max(0, name.length() - 4));
                if (name.endsWith(".map") && new File(loadedFolder, dataSetName + ".db").isFile()) {
                    searchDataSet = new u1.GeoName();
                    searchDataSet.name = dataSetName;
                    searchDataSet.place = dataSetName;
                    break;
                }
            }
        }
        // The new tile layer goes back to the old one's position so layers above it stay above; on
        // the first load it goes to position 0, below everything.
        int index = 0;
        if (tileLayer != null) {
            index = layerManagers.get(0).getLayers().indexOf(tileLayer);
            layerManagers.get(0).getLayers().remove(tileLayer);
            // the cached tiles were drawn from the data set before
            tileCaches.get(0).purge();
            tileLayer = null;
        }
        dataSet = searchDataSet;
        if (searchDataSet == null) {
            if (mapFile != null) {
                mapFile.close();
                mapFile = null;
            }
            // The message names the folder that was searched, so the user knows where to put the
            // files.
            noDataSetText.setText(getString(R.string.no_data_set, loadedFolder));
            noDataSetText.setVisibility(View.VISIBLE);
        } else {
            openMapFile();
            // An opaque layer that draws labels.
            tileLayer = createTileLayer(mapViewPosition, tileCaches.get(0), mapFile, renderTheme(), false, true);
            layerManagers.get(0).getLayers().add(index, tileLayer);
            // The map opens at the start position and zoom stored in the map file.
            mapViewPosition.setMapPosition(new MapPosition(mapFile.startPosition(), mapFile.startZoomLevel()));
            noDataSetText.setVisibility(View.GONE);
        }
        // Runs in both branches, so categories and balloons from the earlier data set are always
        // dropped.
        clearPois();
    }

    /** The data folder: the one chosen in the settings, else the app's external files folder. */
    String dataFolder() {
        return StorageActivity.dataFolder(this);
    }

    /** Opens the map file of the data set searched, closing the one before. */
    void openMapFile() {
        if (mapFile != null) {
            mapFile.close();
        }
        // place holds the base name set in loadDataSet, so this opens the same .map file whose .db
        // was found.
        mapFile = new MapFile(new File(dataFolder(), searchDataSet.place + ".map"));
    }

    TileRendererLayer createTileLayer(IMapViewPosition position, TileCache tileCache, MapDataStore mapFile, XmlRenderTheme theme,
                         boolean transparent, boolean renderLabels) {
        TileRendererLayer layer = new TileRendererLayer(tileCache, mapFile, position, transparent, renderLabels, true,
                AndroidGraphicFactory.INSTANCE);
        layer.setXmlRenderTheme(theme);
        return layer;
    }

    XmlRenderTheme renderTheme() {
        // The built-in default theme of mapsforge.
        return InternalRenderTheme.DEFAULT;
    }

    /** Drops what belonged to the data set before. */
    void clearPois() {
        poiCategories = null;
        // Each balloon is taken off the map before the list is emptied; clearing only the list
        // would leave the balloons drawn.
        for (Layer balloon : poiBalloons) {
            layerManagers.get(0).getLayers().remove(balloon);
        }
        poiBalloons.clear();
    }

    /** Shows the POIs of a category as balloons and moves the map to the first. */
    void showPois(int categoryId) {
        // The balloons of the previous category go first, and poiCategories is set to null as
        // well.
        clearPois();
        ArrayList<u1.GeoName> pois = DataSetQueries.pois(dataFolder(), dataSet.place, categoryId);
        for (u1.GeoName poi : pois) {
            TextView textView = new TextView(this);
            BalloonViews.setBackground(textView, getResources().getDrawable(R.drawable.balloon_overlay_unfocused));
            textView.setGravity(Gravity.CENTER);
            textView.setMaxEms(20);
            textView.setTextSize(15);
            textView.setTextColor(Color.BLACK);
            textView.setText(poi.name);
            // The TextView is measured and drawn at its own size, so long names give wider
            // balloons up to 20 ems.
            Bitmap bitmap = BalloonViews.toBitmap(this, textView);
            bitmap.incrementRefCount();
            // A marker is drawn centred on its point, so shifting it up by half its height puts
            // its bottom edge on the POI, e.g. a 60 px bitmap is moved up 30 px.
            Marker balloon = new Marker(new LatLong(poi.latitude, poi.longitude), bitmap, 0, -bitmap.getHeight() / 2);
            poiBalloons.add(balloon);
            layerManagers.get(0).getLayers().add(balloon);
        }
        // With no POIs in the category the map stays where it is.
        if (!pois.isEmpty()) {
            mapViewPosition.setCenter(new LatLong(pois.get(0).latitude, pois.get(0).longitude));
        }
    }

    /** Lists the places jumped to, newest first; a pick moves the map there. */
    void showHistory() {
        final ArrayList<u1.HistoryEntry> entries = history.entries(this);
        String[] rows = new String[entries.size()];
        for (int i = 0; i < rows.length; i++) {
            // Each row shows the place name with the entry's date on a second line.
            rows[i] = entries.get(i).name + "\n" + entries.get(i).date;
        }
        new AlertDialog.Builder(this).setTitle(R.string.history).setItems(rows, (dialog, which) ->
                mapViewPosition.setMapPosition(new MapPosition(new LatLong(entries.get(which).latitude, entries.get(which).longitude), (byte) 17))).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids 1 and 2 are the ones matched in onOptionsItemSelected.
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.Search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // Without a loaded data set the Search item does nothing, but the tap is still
            // reported as handled.
            if (dataSet != null) {
                String[] items = {getString(R.string.history), getString(R.string.SearchStreet), getString(R.string.SearchPOI)};
                // SearchMenuListener gets the same items array, so the order here is the order it
                // sees the choices in.
                new AlertDialog.Builder(this).setTitle(R.string.Search).setItems(items, new SearchMenuListener(this, items)).show();
            }
            return true;
        }
        if (item.getItemId() == 2) {
            startActivity(new Intent(this, QuickPrefsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mapView.destroyAll();
        // Frees the bitmaps cached by the graphic factory once the map view is destroyed.
        AndroidGraphicFactory.clearResourceMemoryCache();
        super.onDestroy();
    }

    /** The POI categories of the search dialog, each with its icon (0: none). */
    class PoiCategoryAdapter extends ArrayAdapter<String> {
        final Integer[] icons;

        /**
         * names and drawableIds are parallel arrays, matched by position.
         */
        PoiCategoryAdapter(Context context, String[] names, Integer[] drawableIds) {
            super(context, android.R.layout.select_dialog_item, android.R.id.text1, names);
            this.icons = drawableIds;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The select_dialog_item row is a TextView, which the cast relies on; an icon id of 0
            // leaves the row without a drawable.
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
            view.setCompoundDrawablePadding(16);
            return view;
        }
    }
}
