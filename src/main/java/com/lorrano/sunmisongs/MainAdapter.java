/*
 * Shows each title from the given list as one row in the platform's single-line text item layout.
 */
package com.lorrano.sunmisongs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The song list's adapter: one row a title.
 */
public class MainAdapter extends ArrayAdapter<String> {

    public MainAdapter(Context context, ArrayList<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
