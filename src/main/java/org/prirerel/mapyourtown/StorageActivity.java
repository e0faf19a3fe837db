package org.prirerel.mapyourtown;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lets the user pick the folder the data sets are read from: the app's external files folders
 * or its own files folder.
 */
public class StorageActivity extends Activity {
    /** the default shared preference that holds the chosen folder */
    static final String KEY = "pref_storage";

    /** The folder in use: the one chosen, else the app's external files folder. */
    static String dataFolder(Context context) {
        File external = context.getExternalFilesDir(null);
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY,
                (external != null ? external : context.getFilesDir()).getAbsolutePath());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> folders = new ArrayList<>();
        for (File folder : getExternalFilesDirs(null)) {
            if (folder != null) {
                folders.add(folder.getAbsolutePath());
            }
        }
        folders.add(getFilesDir().getAbsolutePath());

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, folders));
        list.setItemChecked(folders.indexOf(dataFolder(this)), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(KEY, folders.get(position)).apply();
            finish();
        });
        setContentView(list);
    }
}
