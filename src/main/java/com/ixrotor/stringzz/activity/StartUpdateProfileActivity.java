/*
 * Opens a dialog over the profile screen that cannot be dismissed. Its text depends on the user's
 * location-permission value: 0 gives the welcome text and anything else gives the note text. The
 * dialog's only visible button is update, wired to a ProfileUpdateHandler through
 * ButtonClickListener. The bt_ok button opens UpdateProfileActivity with request code 1, and
 * onActivityResult decides where a successful save leads.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.ButtonClickListener;

public class StartUpdateProfileActivity extends UnAuthBaseActivity {

    /**
     * Compared with the user's location-permission value to choose the dialog text.
     */
    public static final int MODE_DEFAULT = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_update_profile);
        ButterKnife.bind(this);
        String message;
        if(AppUtils.getUserInfo(this).getHasLocationPermission()==MODE_DEFAULT){
            message=getResources().getString(R.string.welcome_to_community) +" \n\n"+getResources().getString(R.string.to_use_this_app)+"\n\n"+getResources().getString(R.string.consider_submitting_your_profile_to_get_better_experience);

        }else {
            message=getResources().getString(R.string.note) +" \n\n"+getResources().getString(R.string.to_use_this_app)+"\n";
        }

        String title =getResources().getString(R.string.my_bdsm_profile);
        String postive = getString(R.string.update);

        ProfileUpdateHandler listener = new ProfileUpdateHandler(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // The custom layout is inflated with no parent and given to the builder. Its views are
        // looked up and filled before the dialog is shown.
        View dialogLayout = inflater.inflate(R.layout.alert_dialog_listener, null);
        builder.setView(dialogLayout);
        androidx.appcompat.app.AlertDialog dialog=builder.create();

        AppCompatImageView ivClose = dialogLayout.findViewById(R.id.iv_close);
        TextView tvTitle=dialogLayout.findViewById(R.id.tv_title);
        TextView tvMessage=dialogLayout.findViewById(R.id.tv_message);
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        TextView tvNegative =dialogLayout.findViewById(R.id.tv_negative);
        TextView tvPositive =dialogLayout.findViewById(R.id.tv_positive_button);
        // START is set first and then replaced by CENTER below. Both message variants contain
        // newlines, so they are never empty and the CENTER branch always runs.
        tvMessage.setGravity(GravityCompat.START);
        ivClose.setVisibility(View.GONE);
        if(title!=null&& title.length()>0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        if(message!=null && message.length()>0){
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }else{
            tvMessage.setVisibility(View.GONE);
        }


        // getString does not return null, so the update button is always shown. Its click goes
        // through ButtonClickListener, which receives the dialog.
        if(postive !=null){
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(postive);
            tvPositive.setOnClickListener(new ButtonClickListener(dialog,listener,postive,1));
        }else {
            tvPositive.setVisibility(View.GONE);
        }

        tvNegative.setVisibility(View.GONE);
        // Back presses and taps outside cannot close the dialog, so the user must use the update
        // button.
        dialog.setCancelable(false);
        dialog.show();



        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.my_bdsm_profile));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(19, StartUpdateProfileActivity.this));

    }

    @OnClick({R.id.bt_ok})
    public  void submit(View view){
        switch (view.getId()){
            case R.id.bt_ok:
                // Request code 1 must match the check in onActivityResult, or the result is
                // ignored.
                startActivityForResult(new Intent(this, UpdateProfileActivity.class), 1);
                break;
                default:
        }
    }

    /**
     * A saved profile leads on as the PIN screens route a user with a feel: to the BDSM questions
     * while none is answered, else to the hide-button setup (none saved yet) or the dashboard.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            UserInfo user = AppUtils.getUserInfo(this);
            Intent intent = new Intent(this, MyBDSMProfileActivity.class);
            // For example, answers [0,0,3] find the non-zero third answer and leave the loop. An
            // empty list, or one with only zeros, keeps the MyBDSMProfileActivity intent.
            for (int i = 0; i < user.getListQuestionAnswers().size(); i++) {
                if (user.getListQuestionAnswers().get(i).getAnswer() != 0) {
                    intent = new Intent(this, user.getHideVal() == null ? ConfigureHideButtonActivity.class : DashboardActivity.class);
                    break;
                }
            }
            startActivity(intent);
            finish();
        }
    }
}
