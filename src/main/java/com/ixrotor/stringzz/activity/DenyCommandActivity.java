/*
 * Shows a completed command with its proof and sends a required reason to deny it. onCreate binds
 * every view, reads the command from the intent, and creates and attaches an ExoPlayer before
 * ScreenUpdateRunnable kind 5 draws the command. submit serves both the document link and the deny
 * action, choosing by the tapped view's id.
 */
package com.ixrotor.stringzz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.CommandInfo;

/**
 * Denies a completed command (extra "command_info") with a reason, after showing the command and
 * its proof. ResponseHandler kind 15 closes the screen once the denial is saved.
 */
public class DenyCommandActivity extends BaseActivity {
    public Toolbar toolbar;
    public CircleImageView ivProfile;
    public TextView tvName;
    public TextView tvCommand;
    public TextView tvDescription;
    public TextView tvDeadline;
    public TextView tvProof;
    public LinearLayout llProofPicture;
    public AppCompatImageView ivProofPicture;
    public LinearLayout llProofDocument;
    public TextView tvCheckDocument;
    public StyledPlayerView playerView;
    /**
     * Owned by this activity: built in onCreate and released in onDestroy, so it lives exactly as
     * long as the screen.
     */
    public SimpleExoPlayer player;
    public EditText etReason;
    public TextView tvError;
    public TextView tvSubmit;

    public CommandInfo command;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deny_command);
        toolbar = findViewById(R.id.toolbar);
        ivProfile = findViewById(R.id.iv_profile);
        tvName = findViewById(R.id.tv_name);
        tvCommand = findViewById(R.id.tv_command);
        tvDescription = findViewById(R.id.tv_description);
        tvDeadline = findViewById(R.id.tv_deadline);
        tvProof = findViewById(R.id.tv_proof);
        llProofPicture = findViewById(R.id.ll_proof_picture);
        ivProofPicture = findViewById(R.id.iv_proof_picture);
        llProofDocument = findViewById(R.id.ll_proof_document);
        tvCheckDocument = findViewById(R.id.tv_check_document);
        playerView = findViewById(R.id.player_view);
        etReason = findViewById(R.id.et_reason);
        tvError = findViewById(R.id.tv_error);
        tvSubmit = findViewById(R.id.tv_submit);

        // Every later use reads this command, so the caller must set the extra.
        command = (CommandInfo) getIntent().getSerializableExtra("command_info");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(13, this));
        setTitle(getString(R.string.title_deny_command));
        // Built and attached before the screen update below, which runs at once because onCreate
        // is on the UI thread.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        runOnUiThread(new ScreenUpdateRunnable(this, 5));
        tvSubmit.setOnClickListener(new DenyCommandClickListener(this, 0));
        tvCheckDocument.setOnClickListener(new DenyCommandClickListener(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player; it must not be used after this.
        player.release();
    }

    public void submit(View view) {
        // The document link opens the proof URL in whatever app handles it; any other view is
        // taken as the deny button.
        if (view.getId() == R.id.tv_check_document) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(command.getProofPic())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        // Hidden first so an earlier error does not linger after a valid submit.
        tvError.setVisibility(View.GONE);
        String reason = etReason.getText().toString().trim();
        // The reason is trimmed, so one made only of spaces counts as empty and nothing is sent.
        if (reason.isEmpty()) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(getString(R.string.please_enter_deny_reason));
            return;
        }
        apiManager.denyCommand(command.getId(), reason, new ResponseHandler(this, 15));
    }
}
