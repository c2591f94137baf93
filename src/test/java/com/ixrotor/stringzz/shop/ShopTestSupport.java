package com.ixrotor.stringzz.shop;

import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountRoutes;
import backend.Backend;

/** What the shop tests share: users on the stand-in, signing in, screens, rows and dialogs. */
final class ShopTestSupport {
    private ShopTestSupport() {
    }

    static String signUp(String nickName, String mobile) {
        Backend.start();
        return AccountRoutes.signUp(1, 0, nickName, mobile);
    }

    static UserInfo user(String token) {
        return Backend.gson.fromJson(AccountRoutes.profile(Backend.store.userByToken(token), null), UserInfo.class);
    }

    /** Signs the app in as the token's user and reads the plan it holds, as the app's start does. */
    static void signIn(String token) {
        PreferenceUtils.saveTokenToPreferences(MyApplication.getAppInstance(), token);
        PreferenceUtils.saveUserInfoToPreferences(MyApplication.getAppInstance(), user(token));
        Constants.myPlanLimitResponse = null;
        new APIManager(Robolectric.buildActivity(Activity.class).setup().get()).myPlanDetails(0, System.currentTimeMillis(), new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        waitUntil(() -> Constants.myPlanLimitResponse != null);
    }

    /** A paid plan on the stand-in, as if bought earlier. */
    static void holdPlan(String token, int planId) {
        JsonObject s = new JsonObject();
        s.addProperty("user_id", Backend.store.userByToken(token).get("id").getAsInt());
        s.addProperty("plan_id", planId);
        s.addProperty("plan_days", "30");
        s.addProperty("created_at", "2024-01-01 10:00:00");
        s.addProperty("_created_millis", System.currentTimeMillis());
        s.addProperty("_payment", Backend.newPayment("test plan"));
        Backend.store.insert("subscriptions", s);
        Backend.setPaid(s.get("_payment").getAsString());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(MyApplication.getAppInstance(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    /** The intent of the browser the screen opened last (a payment link), once it has. */
    static Intent browser(Activity activity) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for a showing dialog whose title (AlertMessages' tv_title or AppUtils' mTitle) reads title. */
    static Dialog dialog(String title) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return false;
            TextView t = d.findViewById(R.id.tv_title) != null ? d.findViewById(R.id.tv_title) : d.findViewById(R.id.mTitle);
            found[0] = d;
            return t != null && title.contentEquals(t.getText());
        });
        return found[0];
    }
}
