package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation of the screens that pass their kind (11 login, 12 login code, 13 add device,
 * 27 registration code, 29 e-mail verification, 30 registration, 31 couple partner choice): goes
 * back.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ViewClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
