/*
 * Shared base for fragments. w builds an ApiService2 presenter from h() and loads the stored user.
 * Both w and F record the concrete subclass's simple name as the application's current screen.
 * onAttach wraps the context in the saved app language before the superclass receives it.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.ApiService2;

import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppPrefs;
import com.ixrotor.stringzz.util.MyApplication;

public class BaseFragment extends Fragment {
    public ApiService2 presenter;
    public UserInfo currentUser;

    @Override
    public void w(Bundle bundle) {
        super.w(bundle);
        this.presenter = new ApiService2(h());
        MyApplication.instance.currentScreen = getClass().getSimpleName();
        this.currentUser = AppPrefs.getUserInfo(h());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(AppPrefs.withLocale(context, AppPrefs.getAppLanguage(context)));
    }

    @Override
    public void F() {
        this.C = true;
        MyApplication.instance.currentScreen = getClass().getSimpleName();
    }
}
