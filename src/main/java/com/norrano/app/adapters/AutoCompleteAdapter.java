package com.norrano.app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Suggestions for an AutoCompleteTextView: the names that start with what was typed.
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {

    public AutoCompleteAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource, items);
    }
}
