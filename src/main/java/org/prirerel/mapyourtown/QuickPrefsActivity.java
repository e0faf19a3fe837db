/*
 * Shows the app's preference screen from an XML resource and makes the "pref_storage" entry open
 * StorageActivity. If the resource lookup throws NotFoundException, nothing is added and the null
 * check skips the click hook.
 */
package org.prirerel.mapyourtown;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class QuickPrefsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{addPreferencesFromResource(x1.ResourceIds.xml("preferences"));}catch (x1.ResourceIds.NotFoundException e){e.printStackTrace();}

        Preference btStorage = findPreference("pref_storage");
        if(btStorage != null) {
            btStorage
                    .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            Intent i = new Intent(getApplicationContext(),StorageActivity.class);
                            startActivity(i);
                            // Returning true marks the click as handled.
                            return true;
                        }
                    });
        }




    }

}
