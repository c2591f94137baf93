/*
 * Spinner adapter for the present-details screen that draws both the closed spinner and its
 * drop-down rows in white text. Drop-down rows show the adapter's own items, while the closed view
 * reads the option at the same position from the activity's details, so both lists must line up by
 * index.
 */
package app.present;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrotor.stringzz.activity.present.PresentDetailsActivity;

import java.util.List;

public final class PresentSpinnerAdapter extends ArrayAdapter<String> {
    public final PresentDetailsActivity activity;

    public PresentSpinnerAdapter(PresentDetailsActivity activity, PresentDetailsActivity context, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.activity = activity;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        // -1 is the ARGB value 0xFFFFFFFF, opaque white.
        tv.setTextColor(-1);
        tv.setText(getItem(position));
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setTextColor(-1);
        tv.setText("" + activity.details.getOptions().get(position));
        return (View) tv;
    }
}
