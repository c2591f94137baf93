package actions;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.WalkThroughActivity;
import com.ixrotor.stringzz.activity.registration.RegisterVerifyEmailActivity;
import com.ixrotor.stringzz.util.AlertMessages;

/**
 * The leave warning of the e-mail verification screen. On OK, kind 25 (reached from the
 * registration code screen) closes it, and kind 29 (reached from the login code screen, with
 * nothing behind it) opens the walkthrough.
 */
public final class ApiTask implements AlertMessages.AlertDialogCallback {
    public final int kind;
    public final RegisterVerifyEmailActivity activity;

    public ApiTask(int kind, RegisterVerifyEmailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void clickedButtonText(String buttonText) {
        if (!buttonText.equals(activity.getString(R.string.ok))) {
            return;
        }
        if (kind == 29) {
            activity.startActivity(new Intent(activity, WalkThroughActivity.class));
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
