/*
 * Shows the signed-out intro screen: a pager of three titled pages, a login link and three role
 * choices. Picking a role opens a dialog that asks the user to confirm their age, and once the box
 * is checked, proceeding starts registration for that role. Each creation also deletes every row
 * of a local device table. The AlertDialog is kept in a field so the dialog's inner view holder
 * can dismiss it.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.login.LoginActivity;
import com.ixrotor.stringzz.activity.registration.RegisterActivity;
import com.ixrotor.stringzz.activity.registration.RegisterPartnerSelectionActivity;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.ArrayList;

public class WalkThroughActivity extends UnAuthBaseActivity {
    @BindView(R.id.iv1)
    CircleImageView iv1;
    @BindView(R.id.iv2)
    CircleImageView iv2;
    @BindView(R.id.iv3)
    CircleImageView iv3;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.ll_dominant_couple)
    LinearLayout llDominantCouple;
    @BindView(R.id.ll_dominant_female)
    LinearLayout llDominantFemale;
    @BindView(R.id.ll_submissive_male)
    LinearLayout llSubmissiveMale;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walk_through_main);
        ButterKnife.bind(this);
        // Runs on every onCreate before the screen is set up, so no device rows stored earlier are
        // left while signed out.
        MyApplication.getAppInstance().getDatabaseHelper().db.execSQL("delete from tbl_lovense_devices");
        setupScreen();
        new ArrayList<>();
        String[] imageTitles = {getString(R.string.mistress), getString(R.string.fantasy), getString(R.string.subspace)};
        // Titles and inflater are set as fields after construction, so they must be filled before
        // the adapter is attached to the pager below.
        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(1);
        pagerAdapter.titles = imageTitles;
        pagerAdapter.inflater = LayoutInflater.from(this);
        viewpager.setAdapter(pagerAdapter);
        // The listener gets this activity so it can react to page changes on the intro pager.
        WalkThroughPageListener pageListener = new WalkThroughPageListener(this);
        viewpager.addOnPageChangeListener(pageListener);
    }

    /**
     * Lets the background picture reach under the status bar.
     */
    private void setupScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @OnClick({R.id.ll_dominant_female, R.id.ll_dominant_couple, R.id.ll_submissive_male, R.id.tv_login})
    public void submit(View view) {
        // Role codes: female dominant 1, couple 0, submissive male 2; each becomes
        // DialogViews.userType and decides the registration screen.
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.ll_dominant_female:
                showProceedDialog(1);
                break;
            case R.id.ll_dominant_couple:
                showProceedDialog(0);
                break;
            case R.id.ll_submissive_male:
                showProceedDialog(2);
                break;
        }
    }

    public final void showProceedDialog(int i) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(true);
        // The content view is used only as parent for layout params; with attachToRoot false the
        // inflated view is not added to it, so the dialog can own it.
        ViewGroup b = (ViewGroup) findViewById(android.R.id.content);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_proceed, b, false);
        dialogBuilder.setView(inflate);
        // ButterKnife fills the new holder's fields from the inflated layout and attaches its
        // proceed click handler, tying this holder to this dialog's views.
        ButterKnife.bind(new DialogViews(i), inflate);
        // Each call overwrites dialog, and DialogViews.submit dismisses whichever dialog the field
        // holds at that moment, which is the latest one created.
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * View holder for one proceed dialog; as an inner class it reads the activity's dialog field
     * and starts activities through the activity.
     */
    public class DialogViews {
        @BindView(R.id.tv_proceed)
        TextView tvProceed;
        @BindView(R.id.chk_age)
        AppCompatCheckBox chkAge;
        public final int userType;

        public DialogViews(int i) {
            userType = i;
        }

        @OnClick(R.id.tv_proceed)
        public void submit(View view) {
            if (view.getId() == R.id.tv_proceed) {
                // With the age box unchecked the dialog stays open and a short toast asks for
                // confirmation.
                if (!chkAge.isChecked()) {
                    Toast.makeText(context, getString(R.string.err_please_confirm_age), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    Intent intent = null;
                    // Types 1 and 2 both open RegisterActivity with register_user_type set to the
                    // same number, while type 0 goes to partner selection instead.
                    if (userType == 1) {
                        intent = new Intent(WalkThroughActivity.this, RegisterActivity.class);
                        intent.putExtra("register_user_type", 1);
                    } else if (userType == 2) {
                        intent = new Intent(WalkThroughActivity.this, RegisterActivity.class);
                        intent.putExtra("register_user_type", 2);
                    } else if (userType == 0) {
                        intent = new Intent(WalkThroughActivity.this, RegisterPartnerSelectionActivity.class);
                    }
                    startActivity(intent);
                }
            }
        }
    }
}
