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
    List<LayerManager> B = new ArrayList<>();
    List<TileCache> C = new ArrayList<>();
    /** the data folder that J was looked for in */
    String D;
    IMapViewPosition E;
    /** says where to put a data set when the folder has none */
    TextView F;
    MapView G;
    int I;
    /** the data set loaded */
    u1.e_2 J;
    TileRendererLayer K;
    AlertDialog L;
    AlertDialog M;
    AlertDialog N;
    MapFile N0;
    u1.i_2 P0 = new u1.i_2();
    /** the balloons of the last POI search */
    List<Layer> Q = new ArrayList<>();
    /** chosen city, street and building */
    u1.e_2 R;
    u1.e_2 S;
    u1.e_2 T;
    /** the data set searched */
    u1.e_2 U;
    boolean V;
    boolean W;
    boolean X;
    ArrayList<u1.g_2> Y;
    Bitmap c0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidGraphicFactory.createInstance(getApplication());
        G = new MapView(this);
        G.setClickable(true);
        G.setBuiltInZoomControls(true);
        E = G.getModel().mapViewPosition;
        B.add(G.getLayerManager());
        C.add(AndroidUtil.createTileCache(this, "mapcache", G.getModel().displayModel.getTileSize(), 1f,
                G.getModel().frameBufferModel.getOverdrawFactor()));
        F = new TextView(this);
        F.setPadding(24, 24, 24, 24);
        FrameLayout content = new FrameLayout(this);
        content.addView(G);
        content.addView(F, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // At start, and back from the settings with another data folder, the data set of the folder
        // is loaded.
        if (!Z1().equals(D)) {
            a2();
        }
    }

    /** Loads the first data set of the data folder, by name, that has both its files. */
    void a2() {
        D = Z1();
        R = null;
        S = null;
        T = null;
        String[] names = new File(D).list();
        U = null;
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                String dataSet = name.substring(0, Math.max(0, name.length() - 4));
                if (name.endsWith(".map") && new File(D, dataSet + ".db").isFile()) {
                    U = new u1.e_2();
                    U.f = dataSet;
                    U.j = dataSet;
                    break;
                }
            }
        }
        int index = 0;
        if (K != null) {
            index = B.get(0).getLayers().indexOf(K);
            B.get(0).getLayers().remove(K);
            // the cached tiles were drawn from the data set before
            C.get(0).purge();
            K = null;
        }
        J = U;
        if (U == null) {
            if (N0 != null) {
                N0.close();
                N0 = null;
            }
            F.setText(getString(org.prirerel.mapyourtown.R.string.no_data_set, D));
            F.setVisibility(View.VISIBLE);
        } else {
            W1();
            K = U1(E, C.get(0), N0, b2(), false, true);
            B.get(0).getLayers().add(index, K);
            E.setMapPosition(new MapPosition(N0.startPosition(), N0.startZoomLevel()));
            F.setVisibility(View.GONE);
        }
        T();
    }

    /** The data folder: the one chosen in the settings, else the app's external files folder. */
    String Z1() {
        return StorageActivity.a(this);
    }

    /** Opens the map file of data set U, closing the one before. */
    void W1() {
        if (N0 != null) {
            N0.close();
        }
        N0 = new MapFile(new File(Z1(), U.j + ".map"));
    }

    TileRendererLayer U1(IMapViewPosition position, TileCache tileCache, MapDataStore mapFile, XmlRenderTheme theme,
                         boolean transparent, boolean renderLabels) {
        TileRendererLayer layer = new TileRendererLayer(tileCache, mapFile, position, transparent, renderLabels, true,
                AndroidGraphicFactory.INSTANCE);
        layer.setXmlRenderTheme(theme);
        return layer;
    }

    XmlRenderTheme b2() {
        return InternalRenderTheme.DEFAULT;
    }

    /** Drops what belonged to the data set before. */
    void T() {
        Y = null;
        for (Layer balloon : Q) {
            B.get(0).getLayers().remove(balloon);
        }
        Q.clear();
    }

    /** Shows the POIs of a category as balloons and moves the map to the first. */
    void Z(int categoryId) {
        T();
        ArrayList<u1.e_2> pois = a_2.c(Z1(), J.j, categoryId);
        for (u1.e_2 poi : pois) {
            TextView textView = new TextView(this);
            f_2.b(textView, getResources().getDrawable(org.prirerel.mapyourtown.R.drawable.balloon_overlay_unfocused));
            textView.setGravity(Gravity.CENTER);
            textView.setMaxEms(20);
            textView.setTextSize(15);
            textView.setTextColor(Color.BLACK);
            textView.setText(poi.f);
            Bitmap bitmap = f_2.c(this, textView);
            bitmap.incrementRefCount();
            Marker balloon = new Marker(new LatLong(poi.h, poi.g), bitmap, 0, -bitmap.getHeight() / 2);
            Q.add(balloon);
            B.get(0).getLayers().add(balloon);
        }
        if (!pois.isEmpty()) {
            E.setCenter(new LatLong(pois.get(0).h, pois.get(0).g));
        }
    }

    /** Lists the places jumped to, newest first; a pick moves the map there. */
    void j0() {
        final ArrayList<u1.j_2> entries = P0.b(this);
        String[] rows = new String[entries.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = entries.get(i).d + "\n" + entries.get(i).a;
        }
        new AlertDialog.Builder(this).setTitle(org.prirerel.mapyourtown.R.string.history).setItems(rows, (dialog, which) ->
                E.setMapPosition(new MapPosition(new LatLong(entries.get(which).b, entries.get(which).c), (byte) 17))).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, org.prirerel.mapyourtown.R.string.Search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, 2, Menu.NONE, org.prirerel.mapyourtown.R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            if (J != null) {
                String[] items = {getString(org.prirerel.mapyourtown.R.string.history), getString(org.prirerel.mapyourtown.R.string.SearchStreet), getString(org.prirerel.mapyourtown.R.string.SearchPOI)};
                new AlertDialog.Builder(this).setTitle(org.prirerel.mapyourtown.R.string.Search).setItems(items, new MainActivity$j(this, items)).show();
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
        G.destroyAll();
        AndroidGraphicFactory.clearResourceMemoryCache();
        super.onDestroy();
    }

    /** The POI categories of the search dialog, each with its icon (0: none). */
    class z0_2 extends ArrayAdapter<String> {
        final Integer[] icons;

        z0_2(Context context, String[] names, Integer[] drawableIds) {
            super(context, android.R.layout.select_dialog_item, android.R.id.text1, names);
            this.icons = drawableIds;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
            view.setCompoundDrawablePadding(16);
            return view;
        }
    }
}
