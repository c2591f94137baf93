/*
 * Binds every view of the deadline screen in onCreate, creates a video player for the proof and
 * routes five buttons through submit, which branches on the clicked view's id. The command comes
 * from the intent extra and must be present, because onResume uses its id to fetch the current
 * details from the server each time the screen comes back. Approving happens in place and is
 * followed by a new fetch, whether it succeeds or fails. Opening the command, its feedback or its
 * denial starts another screen with the same command.
 */
package com.ixrotor.stringzz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * A command opened from its deadline notification (extra "notification_command_info"): the time
 * left, the command and its proof, and the approval, denial and feedback its sender gives.
 * ResponseHandler kind 1 fills the screen each time the command is loaded.
 */
public class CommandDeadlineActivity extends BaseActivity {
    public Toolbar toolbar;
    public CircleImageView ivProfile;
    public TextView tvName;
    public TextView tvTimer;
    public TextView tvCommand;
    public TextView tvDeadline;
    public LinearLayout llAlert;
    public TextView tvAlert;
    public TextView tvProof;
    public TextView tvProofAttachmentDate;
    public TextView tvOpenNow;
    public FrameLayout flProofPicture;
    public AppCompatImageView ivProofPicture;
    public ProgressBar progressbarCommandImage;
    public LinearLayout llProofDocument;
    public TextView tvCheckDocument;
    public StyledPlayerView playerView;
    /**
     * Built in onCreate and attached to playerView, then released in onDestroy, so each instance
     * of the screen owns exactly one player.
     */
    public SimpleExoPlayer player;
    public LinearLayout llGivenFeedback;
    public AppCompatRatingBar ratingBar;
    public LinearLayout llFeedback;
    public TextView tvFeedback;
    public LinearLayout llApproval;
    public TextView tvApprove;
    public TextView tvDeny;
    public LinearLayout llDenied;
    public TextView tvDeniedReason;

    public CommandInfo commandInfo;
    /**
     * Read once in onCreate from the stored user and used only to decide whether the command was
     * sent by this user.
     */
    public UserInfo currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_deadline);
        toolbar = findViewById(R.id.toolbar);
        ivProfile = findViewById(R.id.iv_profile);
        tvName = findViewById(R.id.tv_name);
        tvTimer = findViewById(R.id.tv_timer);
        tvCommand = findViewById(R.id.tv_command);
        tvDeadline = findViewById(R.id.tv_deadline);
        llAlert = findViewById(R.id.ll_alert);
        tvAlert = findViewById(R.id.tv_alert);
        tvProof = findViewById(R.id.tv_proof);
        tvProofAttachmentDate = findViewById(R.id.tv_proof_attachment_date);
        tvOpenNow = findViewById(R.id.tv_open_now);
        flProofPicture = findViewById(R.id.fl_proof_picture);
        ivProofPicture = findViewById(R.id.iv_proof_picture);
        progressbarCommandImage = findViewById(R.id.progressbar_command_image);
        llProofDocument = findViewById(R.id.ll_proof_document);
        tvCheckDocument = findViewById(R.id.tv_check_document);
        playerView = findViewById(R.id.player_view);
        llGivenFeedback = findViewById(R.id.ll_given_feedback);
        ratingBar = findViewById(R.id.rating_bar);
        llFeedback = findViewById(R.id.ll_feedback);
        tvFeedback = findViewById(R.id.tv_feedback);
        llApproval = findViewById(R.id.ll_approval);
        tvApprove = findViewById(R.id.tv_approve);
        tvDeny = findViewById(R.id.tv_deny);
        llDenied = findViewById(R.id.ll_denied);
        tvDeniedReason = findViewById(R.id.tv_denied_reason);

        currentUser = AppUtils.getUserInfo(this);
        commandInfo = (CommandInfo) getIntent().getSerializableExtra("notification_command_info");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CommandChatClickListener(this, 1));
        setTitle(getString(R.string.title_command_deadline));
        // The player must exist before setPlayer; it stays attached until onDestroy releases it.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // All five buttons share submit, which tells them apart by view id.
        tvOpenNow.setOnClickListener(v -> submit(v));
        tvCheckDocument.setOnClickListener(v -> submit(v));
        tvFeedback.setOnClickListener(v -> submit(v));
        tvApprove.setOnClickListener(v -> submit(v));
        tvDeny.setOnClickListener(v -> submit(v));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The details are fetched again on every resume, so after returning from the feedback or
        // deny screen the new state is shown.
        apiManager.getCommandDetails(commandInfo.getId(), new ResponseHandler(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    public void submit(View view) {
        int id = view.getId();
        if (id == R.id.tv_open_now) {
            Intent intent = new Intent(this, CommandDetailActivity.class);
            intent.putExtra("command_info", commandInfo);
            // The flag is true only when the command's user id equals the signed-in user's id.
            intent.putExtra("is_sent_by_logged_in_user", commandInfo.getUserId() == currentUser.getId());
            startActivity(intent);
        } else if (id == R.id.tv_check_document) {
            try {
                // The proof URL goes to any app that handles ACTION_VIEW; if none is installed,
                // the exception is only logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(commandInfo.getProofPic())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_feedback) {
            Intent intent = new Intent(this, CommandFeedbackActivity.class);
            intent.putExtra("command_info", commandInfo);
            startActivity(intent);
        } else if (id == R.id.tv_deny) {
            Intent intent = new Intent(this, DenyCommandActivity.class);
            intent.putExtra("command_info", commandInfo);
            startActivity(intent);
        } else if (id == R.id.tv_approve) {
            apiManager.approveCommand(commandInfo.getId(), new APIResponseCallBack() {
                @Override
                public void onSuccess(int responseCode, Object response) {
                    // Only an HTTP 200 carrying a CommonResponseInfo toasts and refreshes; any
                    // other answer leaves the screen as it was.
                    if (response instanceof CommonResponseInfo && responseCode == 200) {
                        showToast(((CommonResponseInfo) response).getMsg());
                        apiManager.getCommandDetails(commandInfo.getId(), new ResponseHandler(CommandDeadlineActivity.this, 1));
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    error.printStackTrace();
                    // A failure is toasted and the details are still fetched again, so the screen
                    // matches the server's state either way.
                    showToast(error.getLocalizedMessage());
                    apiManager.getCommandDetails(commandInfo.getId(), new ResponseHandler(CommandDeadlineActivity.this, 1));
                }
            });
        }
    }
}
