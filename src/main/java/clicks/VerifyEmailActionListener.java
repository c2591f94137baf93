package clicks;

import android.view.View;

import com.ixrotor.stringzz.activity.registration.RegisterVerifyEmailActivity;

import app.ui.ClickDebounceListener;

/**
 * Forwards a click of the e-mail verification screen (previous 0, activate 1, change e-mail 2,
 * resend 3, verify 4) to its submit.
 */
public final class VerifyEmailActionListener extends ClickDebounceListener {
    public final RegisterVerifyEmailActivity activity;
    public final int kind;

    public VerifyEmailActionListener(RegisterVerifyEmailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.submit(view);
    }
}
