// Stands in for the autocomplete screen of Google's legacy Places API (play-services-places), which no
// package registry serves. It lists the places below whose name or address holds the typed text; a tap
// on one (or the keyboard's search key, which takes the first) returns it to the caller. The search
// key with no match returns PlaceAutocomplete.RESULT_ERROR. The venues are invented.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches only the fixed PLACES table kept on the device, with no request to Google's Places
 * service as the real screen makes. Each change of the text trims it and matches it
 * case-insensitively as part of a place's name or address. The screen calls filter("") when it
 * opens, so before anything is typed the list shows all ten places.
 */
public class PlaceAutocompleteActivity extends Activity {

    /** Name, phone number, address, website, latitude, longitude. */
    public static final String[][] PLACES = {
            {"Harbor Lights Theater", "+1 2125550101", "120 Pier Street, New York, NY 10004, USA", "https://harborlights.example", "40.7033", "-74.0170"},
            {"Blue Lantern Comedy Club", "+1 3125550102", "48 Wabash Row, Chicago, IL 60603, USA", "https://bluelantern.example", "41.8810", "-87.6260"},
            {"Copper Kettle Hall", "+1 6175550103", "9 Tremont Lane, Boston, MA 02108, USA", "https://copperkettle.example", "42.3570", "-71.0630"},
            {"Sunset Grove Amphitheater", "+1 3235550104", "2200 Canyon Drive, Los Angeles, CA 90068, USA", "https://sunsetgrove.example", "34.1120", "-118.3390"},
            {"Riverbend Playhouse", "+1 5125550105", "75 Congress Walk, Austin, TX 78701, USA", "https://riverbend.example", "30.2670", "-97.7430"},
            {"Maple Court Auditorium", "+1 2065550106", "310 Pine Avenue, Seattle, WA 98101, USA", "https://maplecourt.example", "47.6110", "-122.3370"},
            {"Golden Spur Stage", "+1 7025550107", "18 Fremont Way, Las Vegas, NV 89101, USA", "https://goldenspur.example", "36.1700", "-115.1440"},
            {"Magnolia Music Room", "+1 5045550108", "640 Frenchmen Street, New Orleans, LA 70116, USA", "https://magnolia.example", "29.9640", "-90.0570"},
            {"Cedar Point Arts Center", "+1 3035550109", "1450 Larimer Court, Denver, CO 80202, USA", "https://cedarpoint.example", "39.7480", "-104.9990"},
            {"Lakeside Pavilion", "+1 6125550110", "500 Lakeshore Road, Minneapolis, MN 55401, USA", "https://lakeside.example", "44.9800", "-93.2700"},
    };

    private final List<String[]> matches = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search places");
        query.setInputType(InputType.TYPE_CLASS_TEXT);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (matches.isEmpty()) {
                    Intent result = new Intent().putExtra(PlaceAutocomplete.EXTRA_STATUS,
                            new Status(CommonStatusCodes.ERROR, "No place matches \"" + view.getText() + "\""));
                    setResult(PlaceAutocomplete.RESULT_ERROR, result);
                    finish();
                } else {
                    choose(matches.get(0));
                }
                return true;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(matches.get(position));
            }
        });
        filter("");
    }

    private void filter(String text) {
        String typed = text.trim().toLowerCase(Locale.ROOT);
        matches.clear();
        adapter.clear();
        for (String[] place : PLACES) {
            if (place[0].toLowerCase(Locale.ROOT).contains(typed) || place[2].toLowerCase(Locale.ROOT).contains(typed)) {
                matches.add(place);
                adapter.add(place[0] + "\n" + place[2]);
            }
        }
    }

    private void choose(String[] place) {
        Intent result = new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_NAME, place[0])
                .putExtra(PlaceAutocomplete.EXTRA_PHONE, place[1])
                .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, place[2])
                .putExtra(PlaceAutocomplete.EXTRA_WEBSITE, place[3])
                .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, Double.parseDouble(place[4]))
                .putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, Double.parseDouble(place[5]));
        setResult(RESULT_OK, result);
        finish();
    }
}
