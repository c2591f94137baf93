package clicks;

import android.view.View;

import com.ixrotor.stringzz.activity.registration.RegisterOTPVerificationActivity;

import app.ui.ClickDebounceListener;

/**
 * Forwards a click of the registration code screen (resend 0, previous 1, verify 2) to its submit.
 */
public final class OtpActionListener extends ClickDebounceListener {
    public final RegisterOTPVerificationActivity activity;
    public final int kind;

    public OtpActionListener(RegisterOTPVerificationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.submit(view);
    }
}
