/*
 * Keeps the present-details activity's selectedOption in step with the spinner by looking up the
 * chosen position in the details' option list. When nothing is selected, the last stored option is
 * kept.
 */
package app.present;

import android.view.View;
import android.widget.AdapterView;

import com.ixrotor.stringzz.activity.present.PresentDetailsActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PresentDetailsActivity activity;

    public SpinnerSelectionListener(PresentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        PresentDetailsActivity target = activity;
        target.selectedOption = (String) target.details.getOptions().get(position);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
