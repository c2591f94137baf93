package com.ixrotor.stringzz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.util.LocaleManager;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.net.HttpURLConnection;

/**
 * UnAuthBaseActivity is the base class for Unauthorized activity.
 *
 *
 * This class contains the common code (locale, progress dialog, toasts
 * and the app version check) used by the unauthorized activities.
 */
public class UnAuthBaseActivity extends AppCompatActivity
{
    /**
     * Assigned in onCreate and null before that. showPD and showToast read it, so they must not
     * run earlier.
     */
    public Context context;                                    // context of the activity.
    public APIManager apiManager;                      // Instance of the APIManager to call the API calls.
    public LatestAppVersionInfo latestAppVersionInfo;  // Instance of the latest app version information.

    /**
     * Wraps the base context so the activity uses the app's selected language.
     * @param base is the context of the activity.
     */

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the language must be applied here. It is read
        // through base because the activity's own context is not attached yet.
        super.attachBaseContext(LocaleManager.setLocale(base, PreferenceUtils.getLanguage(base)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;                               // Set the current context in the variable.
        // Set again in onResume, so the name follows whichever screen returns to the foreground.
        MyApplication.getAppInstance().setCurrentScreenName(context.getClass().getSimpleName());    //Set the current screen name.
        apiManager = new APIManager(this);             // initialization of the APIManager.
        // Runs in the onCreate of every subclass, not once per process.
        AppCenter.start(getApplication(), "YOUR_APPCENTER_APP_SECRET",
                Analytics.class, Crashes.class);      // Starts App Center analytics and crash reporting.

    }

    //Show progress dialog
    public ProgressHUD showPD(String message) {
        try {
            // A null message falls back to the please_wait string. Any failure returns null, so
            // callers get null instead of a dialog. dismissPD accepts null.
            ProgressHUD pd = ProgressHUD.show(context, (message !=null)?message:context.getString(R.string.please_wait), true, false);
            return pd;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    // dismiss progress dialog
    public void dismissPD(ProgressHUD pd) {
        try {
            // Dismisses only a dialog that is still showing. Errors are logged and not rethrown.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Show toast
    public void showToast(String message) {
        // Null or empty messages are skipped silently.
        if(message!=null && message.length()>0){
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getAppInstance().setCurrentScreenName(context.getClass().getSimpleName());
        // The version check runs on every resume, not only on first start.
        getCurrentLiveVersion();

    }

    /**
     * This method call the API to get the current version info of the application.
     */

    public void getCurrentLiveVersion(){
        apiManager.getCurrentVersion(new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                try{
                    // Responses of any other type are ignored.
                    if(responseData instanceof LatestAppVersionInfo ){
                        latestAppVersionInfo = (LatestAppVersionInfo) responseData;

                        if(responseCode == HttpURLConnection.HTTP_OK){
                            // Both the status check and the version check must pass. A version of
                            // 30 opens the update screen and 29 does not. The info is saved first
                            // so the release-notes dialog can show it later. finishAffinity closes
                            // the task's activities, leaving only the update screen.
                            if(latestAppVersionInfo.getStatus() == 1 && latestAppVersionInfo.getAppVersion() > 29){
                                PreferenceUtils.saveLatestVersionReleaseInfoToPreferences(UnAuthBaseActivity.this, latestAppVersionInfo);
                                Intent intent = new Intent(UnAuthBaseActivity.this, NewAppUpdateAvailableActivity.class);
                                intent.putExtra("LATEST_APP_INFO",latestAppVersionInfo);
                                startActivity(intent);
                                finishAffinity();
                            }
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures are only logged. There is no retry until the next resume.
                throwable.printStackTrace();
            }
        });
    }
}
