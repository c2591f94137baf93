/*
 * Decides where the app starts. On first run it seeds a stored version code. A user with a saved
 * token then goes to the PIN screen, in login mode if a PIN is stored and in new-PIN mode if not.
 * Anyone without a token goes to the walkthrough. Each branch calls finish, so the splash screen
 * is not kept in the back stack.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrotor.stringzz.util.AppUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int oldVersionCode =getSharedPreferences("app_defaults", MODE_PRIVATE).getInt("store_version_code",0);
        // getInt returns 0 when the key is missing, so 40 is written only when no value is stored
        // yet. The read uses the "app_defaults" file directly, while the write goes through
        // AppUtils.getAppPreferences.
        if(oldVersionCode==0) {
            SharedPreferences.Editor editor = AppUtils.getAppPreferences(SplashActivity.this).edit();
            editor.putInt("store_version_code", 40);
            editor.apply();
        }

        String token=getSharedPreferences("app_defaults",MODE_PRIVATE).getString("token", null);

        if(token!=null){

            String pin=AppUtils.getUserAttribute(this);
            Intent nextActivityIntent;
            // A null or empty stored PIN means none has been set, so the user is sent to create
            // one.
            if(pin!=null && pin.length()>0){
                nextActivityIntent= new Intent(this, SetPinActivity.class);
                nextActivityIntent.putExtra("pin_type", "login_passcode");
                nextActivityIntent.putExtra("from", "SplashActivity");
            }else {
                nextActivityIntent=new Intent(this, SetPinActivity.class);
                nextActivityIntent.putExtra("pin_type", "new_passcode");
                nextActivityIntent.putExtra("from", "SplashActivity");
            }
            startActivity(nextActivityIntent);
            finish();
        }else {
            startActivity(new Intent(this,WalkThroughActivity.class));
            finish();
        }
    }
}
