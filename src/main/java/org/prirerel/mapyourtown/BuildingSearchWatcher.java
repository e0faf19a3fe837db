package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Is called when someone presses a key in the search field.
 *
 */
class BuildingSearchWatcher implements TextWatcher {
    final BuildingButtonListener outer;
    final EditText searchField;
    final ArrayList<u1.GeoName> list;
    final ListView resultList;

    BuildingSearchWatcher(BuildingButtonListener mainActivity$j$f, EditText editText, ArrayList<u1.GeoName> arrayList, ListView listView) {
        this.outer = mainActivity$j$f;
        this.searchField = editText;
        this.list = arrayList;
        this.resultList = listView;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // The search icon is removed as soon as the user starts typing.
        this.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        outer.outer.activity.searchTextLength = this.searchField.getText().length();
        // The list passed in is the same one the item click handler reads, so it is filled in
        // place rather than replaced; positions then match what is shown.
        this.list.clear();

        // Buildings are searched within the selected street, so street must not be null while this
        // dialog is open.
        ArrayList<u1.GeoName> arrayList = DataSetQueries.addresses(outer.outer.activity, outer.outer.activity.dataFolder(), outer.outer.activity.searchDataSet.place, AddressType.House, SearchMode.ByOneLetter, outer.outer.activity.street.id, this.searchField.getText().toString().trim());
        for (int i5 = 0; i5 < arrayList.size(); i5++) {
            this.list.add(arrayList.get(i5));
        }
        // Only the temporary result is cleared; its items are already copied into the shared list.
        arrayList.clear();

        // A new adapter is set on every keystroke so the list shows the refilled entries.
        this.resultList.setAdapter(new u1.GeoNameAdapter(outer.outer.activity, this.list));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
