package app.api;

import R7.Q_2;
import R7.e_2;
import R7.h;

import android.content.Intent;

import com.ixrotor.stringzz.activity.DashboardDataCallback;
import com.ixrotor.stringzz.activity.SelectUserActivity;
import com.ixrotor.stringzz.fragment.HomeFragment;
import com.ixrotor.stringzz.util.ActionListener;

import f3.z_2;

import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import s7.K;

/**
 * target's type depends on the constructor, and each method casts it: onOptionSelected needs a
 * HomeFragment, and f needs a DashboardDataCallback. Instances built without arguments or with
 * t7.d_2 hold a LinkedHashSet or a ThreadPoolExecutor, and would throw ClassCastException in
 * either method.
 */
public final class HomeCallback implements h, ActionListener {
    public final Object target;

    public HomeCallback(Object target) {
        this.target = target;
    }

    public HomeCallback(m3.a_2 target) {
        z_2.h(target);
        this.target = target;
    }

    public HomeCallback() {
        this.target = new LinkedHashSet();
    }

    public HomeCallback(t7.d_2 factory) {
        // With zero core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or a new one, with no upper bound. Idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    @Override
    public void onOptionSelected(String option) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        // Compares case-insensitively against a string resource. On a match, SelectUserActivity
        // starts with a "for" extra.
        if (option.equalsIgnoreCase(homeFragment.n(2131952385))) {
            Intent intent = new Intent(homeFragment.h(), SelectUserActivity.class);
            intent.putExtra("for", homeFragment.n(2131952486));
            homeFragment.R(intent);
        } else {
            option.equalsIgnoreCase(homeFragment.n(2131951769));
        }
    }

    @Override
    public void f(e_2 call, Q_2 response) {
        int code = response.a.d;
        K responseBody = response.a;
        if (responseBody.q) {
            ((DashboardDataCallback) this.target).onApiResult(code, response.b);
        } else if (code == 500) {
            SessionManager.showServerError();
        }
    }

    /**
     * Failures are only printed; the user sees nothing.
     */
    @Override
    public void n(e_2 call, Throwable t) {
        t.printStackTrace();
    }
}
