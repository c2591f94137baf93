/*
 * Routes two unrelated callbacks through one object and casts target separately in each method. A
 * dialog button choice may launch SelectUserActivity from a HomeFragment. A Retrofit unread-count
 * response passes its HTTP code and body to a DashboardDataCallback when successful. A 500 calls
 * APIManager.tokenBecameInvalid, and transport failures are only printed.
 */
package app.api;

import android.content.Intent;

import com.ixrotor.stringzz.activity.DashboardDataCallback;
import com.ixrotor.stringzz.activity.SelectUserActivity;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.fragment.HomeFragment;
import com.ixrotor.stringzz.model.UnreadCountResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;

import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * target's type depends on the constructor, and each method casts it: onOptionSelected needs a
 * HomeFragment, and onResponse needs a DashboardDataCallback. Instances built without arguments or
 * with a ThreadFactory hold a LinkedHashSet or a ThreadPoolExecutor, and would throw ClassCastException in
 * either method.
 */
public final class HomeCallback implements Callback<UnreadCountResponseInfo>, AlertMessages.AlertDialogCallback {
    public final Object target;

    public HomeCallback(Object target) {
        this.target = target;
    }

    public HomeCallback() {
        this.target = new LinkedHashSet();
    }

    public HomeCallback(ThreadFactory factory) {
        // These are the settings of a cached thread pool: no core threads and no queueing, so a
        // task gets a new thread when none is idle, and idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    @Override
    public void clickedButtonText(String option) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        // Compares the label case-insensitively with a localized resource string. On a match, it
        // opens the activity with a "for" extra read from a second resource string.
        if (option.equalsIgnoreCase(homeFragment.getString(2131952385))) {
            Intent intent = new Intent(homeFragment.getActivity(), SelectUserActivity.class);
            intent.putExtra("for", homeFragment.getString(2131952486));
            homeFragment.startActivity(intent);
        } else {
            option.equalsIgnoreCase(homeFragment.getString(2131951769));
        }
    }

    @Override
    public void onResponse(Call<UnreadCountResponseInfo> call, Response<UnreadCountResponseInfo> response) {
        int code = response.code();
        if (response.isSuccessful()) {
            ((DashboardDataCallback) this.target).onSuccess(code, response.body());
        } else if (code == 500) {
            // Unsuccessful codes other than 500 are dropped, and the target is not told.
            APIManager.tokenBecameInvalid();
        }
    }

    @Override
    public void onFailure(Call<UnreadCountResponseInfo> call, Throwable t) {
        t.printStackTrace();
    }
}
