/*
 * Shows one incoming proposal for the user passed in the "userinfo" extra and sends the user's
 * answer to the backend. onCreate binds each view by id and wires the toolbar, message box and
 * both buttons to shared helper listeners. It reads the user only after that, then posts the
 * screen update. submit chooses the answer from the clicked view's id, and the accept path also
 * checks the plan limits already held in Constants.myPlanLimitResponse.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Constants;

/**
 * One proposal sent to the user (simple or exclusive, with its message), accepted or rejected
 * here. The caller gets the user back with RESULT_OK once it is answered.
 */
public class NewRequestDetailActivity extends BaseActivity {
    public UserInfo user;

    public Toolbar toolbar;
    public CircleImageView ivProfile;
    public TextView tvName;
    public TextView tvAge;
    public TextView tvCity;
    public TextView tvFeel;
    public LinearLayout llExclusive;
    public AppCompatCheckBox chkExclusive;
    public LinearLayout llMessage;
    public TextView tvProposalMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_detail);
        toolbar = findViewById(R.id.toolbar);
        ivProfile = findViewById(R.id.ivProfile);
        tvName = findViewById(R.id.tvName);
        tvAge = findViewById(R.id.tvAge);
        tvCity = findViewById(R.id.tvCity);
        tvFeel = findViewById(R.id.tvFeel);
        llExclusive = findViewById(R.id.llExclusive);
        chkExclusive = findViewById(R.id.chkExclusive);
        llMessage = findViewById(R.id.llMessage);
        tvProposalMessage = findViewById(R.id.tvProposalMessage);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_proposal));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(2, this));
        tvProposalMessage.setOnTouchListener(new ScrollableEditTouchListener(this, 0));
        findViewById(R.id.tvAccept).setOnClickListener(new NewRequestClickListener(this, 0));
        findViewById(R.id.tvReject).setOnClickListener(new NewRequestClickListener(this, 1));

        // The user arrives serialized in the "userinfo" extra. Both answers in submit read its id,
        // so the extra must be present before either button is pressed.
        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        runOnUiThread(new ScreenUpdateRunnable(this, 8));
    }

    /**
     * Accepting needs a free connection in the user's plan (a limit of -1 has none); without one
     * the plans are offered.
     */
    public void submit(View view) {
        // Reject is tested first, so any other view that reaches submit takes the accept path and
        // its plan check.
        if (view.getId() == R.id.tvReject) {
            apiManager.rejectProposal(user.getId(), new NewRequestCallback(this, 1));
        } else if (Constants.myPlanLimitResponse.getMyPlanLimit().getConnectionCount() == -1
                || Constants.myPlanLimitResponse.getMyPlanLimit().getConnectionCount() > Constants.myPlanLimitResponse.getUserUsage().getConnectionCount()) {
            // Worked case: a limit of 5 with 5 used fails the check and shows the dialog below. A
            // limit of 5 with 4 used, or -1 with any usage, reaches this call.
            apiManager.acceptProposal(user.getId(), new NewRequestCallback(this, 0));
        } else {
            // The message fills err_accept_proposal's placeholders with the connection limit and
            // then the upper-cased current plan name, in that order.
            String message = String.format(getString(R.string.err_accept_proposal),
                    Constants.myPlanLimitResponse.getMyPlanLimit().getConnectionCount(),
                    Constants.myPlanLimitResponse.getPlanInfo().getCurrentPlanInfo().getPlanName().toUpperCase());
            AppUtils.showAlertDialog(this, 0, getString(R.string.alert), message, getString(R.string.action_go_premium),
                    getString(R.string.action_not_now), new ActionDispatcher(14, this));
        }
    }
}
