package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AlertMessages;

/**
 * Opens the subscriptions screen or goes back, depending on the option
 * chosen in a dialog.
 */
public final class SettingsDialogChoiceListener implements AlertMessages.AlertDialogCallback {

    public final int kind;
    public final BaseActivity host;
    public final Activity activity;

    public SettingsDialogChoiceListener(BaseActivity host, Activity activity, int kind) {
        this.host = host;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void clickedButtonText(String selectedOption) {
        // Both cases do the same thing, so kind does not change the outcome. The upgrade label
        // opens SubscriptionsActivity, the cancel label goes back, and any other option is
        // ignored.
        switch (kind) {
            case 0:
                // Options are matched case-insensitively against the localized button labels. A
                // null option throws here.
                if (selectedOption.equalsIgnoreCase(host.getString(R.string.action_upgrade))) {
                    host.startActivity(new Intent(activity, SubscriptionsActivity.class));
                } else if (selectedOption.equalsIgnoreCase(host.getString(R.string.action_cancel))) {
                    host.onBackPressed();
                }
                break;
            default:
                if (selectedOption.equalsIgnoreCase(host.getString(R.string.action_upgrade))) {
                    host.startActivity(new Intent(activity, SubscriptionsActivity.class));
                } else if (selectedOption.equalsIgnoreCase(host.getString(R.string.action_cancel))) {
                    host.onBackPressed();
                }
                break;
        }
    }
}
