package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Is called when someone presses a key in the search field.
 *
 */
class StreetSearchWatcher implements TextWatcher {
    final StreetButtonListener outer;
    final EditText searchField;
    final ArrayList<u1.GeoName> list;
    final ListView resultList;

    StreetSearchWatcher(StreetButtonListener mainActivity$j$g, EditText editText, ArrayList<u1.GeoName> arrayList, ListView listView) {
        this.outer = mainActivity$j$g;
        this.searchField = editText;
        this.list = arrayList;
        this.resultList = listView;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        ArrayList<u1.GeoName> arrayList;
        // The search icon is removed as soon as the user starts typing.
        this.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        outer.outer.activity.searchTextLength = this.searchField.getText().length();
        this.list.clear();

        // From two characters on, all matches are fetched; below that, only matches by the first
        // letter.
        if (this.searchField.getText().toString().length() >= 2) {
            // Streets are searched within the selected city, so city must not be null here.
            arrayList = DataSetQueries.addresses(outer.outer.activity, outer.outer.activity.dataFolder(), outer.outer.activity.searchDataSet.place, AddressType.Street, SearchMode.All, outer.outer.activity.city.id, this.searchField.getText().toString().trim());
        } else {
            arrayList = DataSetQueries.addresses(outer.outer.activity, outer.outer.activity.dataFolder(), outer.outer.activity.searchDataSet.place, AddressType.Street, SearchMode.ByOneLetter, outer.outer.activity.city.id, this.searchField.getText().toString().trim());
        }
        for (int i5 = 0; i5 < arrayList.size(); i5++) {
            this.list.add(arrayList.get(i5));
        }
        arrayList.clear();

        // streets from other places get that place's name appended
        Iterator<u1.GeoName> it = this.list.iterator();
        while (it.hasNext()) {
            u1.GeoName e_2Var = it.next();
            // No suffix is added for streets in the selected city or with no place name.
            if (!e_2Var.place.equals(outer.outer.activity.city.name) && e_2Var.place.length() > 0) {
                e_2Var.name += " (" + e_2Var.place + ")";
            }
        }
        this.resultList.setAdapter(new u1.GeoNameAdapter(outer.outer.activity, this.list));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
