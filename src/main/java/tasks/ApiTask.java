package tasks;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixrotor.stringzz.activity.login.LoginOTPVerificationActivity;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.util.PreferenceUtils;

/**
 * Receives the push token; kind 16 is the login code screen, which stores the token, sends it to
 * the server and goes on to the PIN screen.
 */
public final class ApiTask implements OnCompleteListener<String> {
    public final int kind;
    public final Object target;

    public ApiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        switch (kind) {
            case 16: {
                LoginOTPVerificationActivity activity = (LoginOTPVerificationActivity) target;
                if (task.isSuccessful()) {
                    SharedPreferences.Editor edit = PreferenceUtils.getPreferences(activity).edit();
                    edit.putString("firebase_token", task.getResult());
                    edit.apply();
                    APIManager.saveFCMTokenAndDeviceInformation(task.getResult());
                }
                LoginOTPVerificationActivity.goToSetPin(activity);
                return;
            }
        }
    }
}
