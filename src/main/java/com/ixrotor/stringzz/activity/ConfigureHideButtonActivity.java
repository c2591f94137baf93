/*
 * Lets the user save a hide target, or skip with "0", and sends either one to the server through
 * ResponseHandler kind 12. onCreate binds the views through ButterKnife before the toolbar and
 * text field are used, then pre-fills the field from the stored user.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Sets what the hide button opens: a website or the package name of an app; "0" is no target, so
 * hiding just closes the app. Opened after sign-in while nothing is saved, or from the settings
 * ("from" SettingsFragment) for a result.
 */
public class ConfigureHideButtonActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_target)
    EditText etTarget;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    public String from;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_hide_button);
        // Must come before setSupportActionBar, since toolbar stays null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.configure_hide_button));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(8, this));
        from = getIntent().getStringExtra("from");
        UserInfo user = AppUtils.getUserInfo(this);
        // A stored "0" or null leaves the field empty, so the no-target marker is never shown as
        // text.
        if (user != null && user.getHideVal() != null && !user.getHideVal().equals("0")) {
            etTarget.setText(user.getHideVal());
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_skip})
    public void submit(View view) {
        tvError.setVisibility(View.GONE);
        // Skip keeps "0": a tap on skip sends "0" without reading the field.
        String target = "0";
        if (view.getId() == R.id.tv_save) {
            target = etTarget.getText().toString().trim();
            // A blank entry on save shows the error and sends nothing. The text is trimmed, so an
            // entry made only of spaces counts as blank.
            if (target.length() == 0) {
                tvError.setText(getString(R.string.please_enter_hide_target));
                tvError.setVisibility(View.VISIBLE);
                return;
            }
        }
        apiManager.storeHideSettings(target, new ResponseHandler(this, 12));
    }
}
