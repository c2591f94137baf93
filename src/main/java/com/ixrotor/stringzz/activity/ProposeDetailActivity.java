/*
 * Lets the user send a proposal to the user passed in the "userinfo" extra, as simple or exclusive
 * depending on the "proposal_type" extra. onCreate sets the button title and locks the exclusive
 * checkbox when the type is not 0. On submit, type 1 goes straight to makeAnExlusiveConnection.
 * Otherwise sendProposal runs only if the user is not yet proposed to and the plan's connection
 * limit allows it; if the limit is reached, an alert offers going premium. Both requests report to
 * a ProposalResponseHandler, with mode 1 for exclusive and 0 for proposals.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;

import helpers.IoUtils;

public class ProposeDetailActivity extends BaseActivity
{
    /**
     * Stays 0 unless the extra sets it. onCreate reads it for the title and checkbox, and submit
     * reads it to choose the endpoint.
     */
    public int proposalType;
    /**
     * Null unless the "userinfo" extra is present; submit reads its id and its proposed flag.
     */
    public UserInfo currentUser = null;
    public AppCompatTextView menuBadge;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_right_arrow)
    AppCompatImageView ivRightArrow;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvFeel)
    TextView tvFeel;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.etProposalMessage)
    EditText etProposalMessage;
    @BindView(R.id.chkExclusive)
    AppCompatCheckBox chkExclusive;
    @BindView(R.id.tvPropose)
    TextView tvPropose;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_propose_detail);
        ButterKnife.bind(this);

        AppUtils.getUserInfo(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.propose));

        toolbar.setNavigationOnClickListener(new BackPressClickListener(13, this));
        ivRightArrow.setVisibility(View.GONE);
        etProposalMessage.setOnTouchListener(new ScrollableEditTouchListener(this, 1));

        if (getIntent() != null)
        {
            //Getting Proposal Type (Simple, Exclusive)
            if (getIntent().hasExtra("proposal_type"))
            {
                // getIntExtra falls back to 0, the same as the field's starting value.
                proposalType = getIntent().getIntExtra("proposal_type", 0);
            }

            if (getIntent().hasExtra("userinfo"))
            {
                currentUser = (UserInfo) getIntent().getSerializableExtra("userinfo");
                runOnUiThread(new ScreenUpdateRunnable(this, 10));
            }
        }

        // In simple mode the checkbox stays free, so sendProposal can still send type 1. In
        // exclusive mode the checkbox is checked and disabled.
        if (proposalType == 0)
        {
            tvPropose.setText(getString(R.string.propose_title_simple));
            chkExclusive.setChecked(false);
            chkExclusive.setEnabled(true);
        }
        else
        {
            tvPropose.setText(getString(R.string.propose_title_exclusive));
            chkExclusive.setChecked(true);
            chkExclusive.setEnabled(false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main_inbox, menu);

        MenuItem m1 = menu.findItem(R.id.go_to_app);
        if (hasTargetApp())
        {
            m1.setVisible(true);
        }
        else
        {
            m1.setVisible(false);
        }

        MenuItem m = menu.findItem(R.id.action_notifications);
        View actionView = m.getActionView();
        menuBadge = actionView.findViewById(R.id.notification_badge);

        if (menuBadge != null)
        {
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0)
            {
                if (menuBadge.getVisibility() != View.GONE)
                {
                    menuBadge.setVisibility(View.GONE);
                }
            }
            else
            {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, menuBadge);
                if (menuBadge.getVisibility() != View.VISIBLE)
                {
                    menuBadge.setVisibility(View.VISIBLE);
                }
            }
        }
        actionView.setOnClickListener(new MenuActionClickListener(this, m, 3));

        return true;
    }

    /*
     * Event Handling for individual menu item selected
     * Identify single menu item by it's id
     * */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.go_to_app:
                openTargetApp();
                return true;

            case R.id.action_notifications:
                openNotifications();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick({R.id.tvPropose})
    public void submit(View view)
    {

        switch (view.getId())
        {
            case R.id.tvPropose:

                // Type 1 skips the proposal status and limit checks and calls the
                // exclusive-connection endpoint.
                if (proposalType == 1)
                {
                    apiManager.makeAnExlusiveConnection(currentUser.getId(), etProposalMessage.getText().toString(), new ProposalResponseHandler(this, 1));
                }
                else if (currentUser.getIsProposed() == 0)
                {
                    // A limit of -1 sends without comparing usage. Otherwise the limit must exceed
                    // usage: with a limit of 5, 4 used sends the proposal and 5 used shows the
                    // dialog.
                    if (Constants.myPlanLimitResponse.getMyPlanLimit().getConnectionCount() == -1)
                    {
                        sendProposal();
                    }
                    else if (Constants.myPlanLimitResponse.getMyPlanLimit().getConnectionCount() > Constants.myPlanLimitResponse.getUserUsage().getConnectionCount())
                    {
                        sendProposal();
                    }
                    else
                    {
                        // The message is filled with the limit and the plan name in upper case.
                        // The dialog offers the plans or not now.
                        String msgConfirm = String.format(getString(R.string.err_send_proposal),
                                Constants.myPlanLimitResponse.getMyPlanLimit().getConnectionCount(),
                                Constants.myPlanLimitResponse.getPlanInfo().getCurrentPlanInfo().getPlanName().toUpperCase());

                        // The dialog's actions are routed to an ActionDispatcher with mode 17.
                        AppUtils.showAlertDialog(this, 0, getString(R.string.alert), msgConfirm,
                                getString(R.string.action_go_premium),
                                getString(R.string.action_not_now),
                                new ActionDispatcher(17, this));
                    }
                }
                break;
        }
    }

    public final void sendProposal()
    {
        // The type comes from the checkbox, not from the field this local shadows, so in simple
        // mode a checked box sends type 1 through propose.
        int proposalType = chkExclusive.isChecked() ? 1 : 0;
        apiManager.propose(currentUser.getId(), proposalType, etProposalMessage.getText().toString(), new ProposalResponseHandler(this, 0));
    }
}
