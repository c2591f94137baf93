/*
 * Localizes each fragment and prepares shared state before subclasses run. onAttach wraps the
 * context in the saved language, and onCreate builds an APIManager and loads the stored user. Both
 * onCreate and onResume record the concrete subclass name as the app's current screen.
 */
package com.ixrotor.stringzz.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.LocaleManager;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

public class BaseFragment extends Fragment {
    public APIManager apiManager;
    public UserInfo userInfo;

    @Override
    public void onAttach(Context context) {
        // The context is wrapped before super.onAttach runs, so the fragment attaches to the
        // localized context and not the raw one.
        super.onAttach(LocaleManager.setLocale(context, PreferenceUtils.getLanguage(context)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiManager = new APIManager(getActivity());
        MyApplication.getAppInstance().setCurrentScreenName(getClass().getSimpleName());
        userInfo = PreferenceUtils.getUserInfoFromPreferences(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on resume, so coming back to this screen restores its name.
        MyApplication.getAppInstance().setCurrentScreenName(getClass().getSimpleName());
    }
}
