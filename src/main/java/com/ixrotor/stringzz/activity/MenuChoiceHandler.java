/*
 * Checks a dialog's clicked button text against one label. On a match it opens a received or sent
 * list screen with a package_type extra and closes the current task's activities, or, for the
 * default kind, opens the subscriptions screen.
 */
package com.ixrotor.stringzz.activity;

import android.content.Context;
import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AlertMessages;

/**
 * Turns a menu choice into navigation. kind picks both the label that must match and the screen to
 * open; any other text does nothing. Labels compare case-insensitively against the host's string
 * resources, the same ones BaseActivity.openNotificationTarget puts on the dialog buttons.
 */
public final class MenuChoiceHandler implements AlertMessages.AlertDialogCallback {

    /**
     * 0, 2 and 4 open ReceivedActivity with package_type 2, 1 and 3; 3 and 5 open SentActivity
     * with package_type 1 and 3; values below 0 or above 5 open SubscriptionsActivity.
     */
    public final int kind;
    /**
     * Both the Context that starts the next screen and the source of the label strings.
     */
    public final BaseActivity host;

    public MenuChoiceHandler(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.host = baseActivity;
    }

    @Override
    public final void clickedButtonText(String str) {
        // str must not be null, since equalsIgnoreCase is called on it.
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.host;
                if (str.equalsIgnoreCase(baseActivity.getString(R.string.view))) {
                    Intent intent = new Intent(baseActivity, ReceivedActivity.class);
                    intent.putExtra("package_type", 2);
                    baseActivity.startActivity(intent);
                    // finishAffinity finishes this activity and those below it in the same task,
                    // so pressing back from the new screen does not return here.
                    baseActivity.finishAffinity();
                    return;
                }
                return;
            case 1:
                if (str.equalsIgnoreCase(this.host.getString(R.string.action_bdsm_practices_menu))) {
                    return;
                }
                return;
            case 2:
                BaseActivity baseActivity2 = this.host;
                // Kinds 2 and 3 compare against the same resource and differ only in the screen
                // they open.
                if (str.equalsIgnoreCase(baseActivity2.getString(2131952034))) {
                    Intent intent2 = new Intent(baseActivity2, ReceivedActivity.class);
                    intent2.putExtra("package_type", 1);
                    baseActivity2.startActivity(intent2);
                    baseActivity2.finishAffinity();
                    return;
                }
                return;
            case 3:
                BaseActivity baseActivity3 = this.host;
                if (str.equalsIgnoreCase(baseActivity3.getString(2131952034))) {
                    Intent intent3 = new Intent(baseActivity3, SentActivity.class);
                    intent3.putExtra("package_type", 1);
                    baseActivity3.startActivity(intent3);
                    baseActivity3.finishAffinity();
                    return;
                }
                return;
            case 4:
                BaseActivity baseActivity4 = this.host;
                if (str.equalsIgnoreCase(baseActivity4.getString(R.string.action_bdsm_encounters))) {
                    Intent intent4 = new Intent(baseActivity4, ReceivedActivity.class);
                    intent4.putExtra("package_type", 3);
                    baseActivity4.startActivity(intent4);
                    baseActivity4.finishAffinity();
                    return;
                }
                return;
            case 5:
                BaseActivity baseActivity5 = this.host;
                // Kinds 4 and 5 share one label and one package_type, and differ only in the
                // target screen.
                if (str.equalsIgnoreCase(baseActivity5.getString(R.string.action_bdsm_encounters))) {
                    Intent intent5 = new Intent(baseActivity5, SentActivity.class);
                    intent5.putExtra("package_type", 3);
                    baseActivity5.startActivity(intent5);
                    baseActivity5.finishAffinity();
                    return;
                }
                return;
            default:
                Context context = this.host;
                if (str.equalsIgnoreCase(context.getString(2131952429))) {
                    // Unlike the other branches the host is not finished, so pressing back returns
                    // to it.
                    context.startActivity(new Intent(context, SubscriptionsActivity.class));
                    return;
                }
                return;
        }
    }
}
