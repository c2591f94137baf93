/*
 * The row and drop-down views reuse the TextView from simple_spinner_item but show the name of the
 * label at the same position. This differs from the default text of the item itself.
 */
package com.ixrotor.stringzz.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrotor.stringzz.model.HeaderItem;

import java.util.List;

/**
 * Spinner of reference sources: items are what is picked, labels give the text of each row.
 */
public class ProfileSpinnerAdapter extends ArrayAdapter<HeaderItem> {
    private final List<HeaderItem> labels;

    public ProfileSpinnerAdapter(Context context, List<HeaderItem> items, List<HeaderItem> labels, int kind) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.labels = labels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // labels is matched to items by position, so it needs at least as many entries as items; a
        // shorter list throws IndexOutOfBoundsException here.
        view.setText(labels.get(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter uses the same layout for drop-down rows unless another is set, so the
        // TextView cast holds here as it does in getView.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(labels.get(position).getName());
        return view;
    }
}
