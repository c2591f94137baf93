/*
 * Shows the command's title, collects a star rating and an optional note, and sends both with the
 * command id to the server; submit blocks the request until at least one star is set. onCreate
 * must read the extra before anything uses commandInfo.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.CommandInfo;

/**
 * Rates an approved command (extra "command_info") with stars and a text. ResponseHandler kind 2
 * returns the rated command under "command_info" and closes the screen.
 */
public class CommandFeedbackActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvCommand;
    public AppCompatRatingBar ratingBar;
    public EditText etFeedback;
    public TextView tvError;
    public TextView tvSubmit;

    public CommandInfo commandInfo;
    public String feedbackText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_feedback);
        toolbar = findViewById(R.id.toolbar);
        tvCommand = findViewById(R.id.tv_command);
        ratingBar = findViewById(R.id.rating_bar);
        etFeedback = findViewById(R.id.et_feedback);
        tvError = findViewById(R.id.tv_error);
        tvSubmit = findViewById(R.id.tv_submit);

        // A missing extra leaves commandInfo null, and the title line below then throws.
        commandInfo = (CommandInfo) getIntent().getSerializableExtra("command_info");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle(getString(R.string.title_command_feedback));
        tvCommand.setText("" + commandInfo.getTitle());
        tvSubmit.setOnClickListener(v -> submit());
    }

    public void submit() {
        tvError.setVisibility(View.GONE);
        // A rating of 0 means no star was chosen, so the error text is shown and nothing is sent.
        // The error is hidden first so an earlier message does not stay after a valid tap.
        if (ratingBar.getRating() <= 0) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(getString(R.string.please_give_rating));
            return;
        }
        // The note may be empty after trimming; only the rating is required. It is stored in
        // feedbackText as well as sent.
        feedbackText = etFeedback.getText().toString().trim();
        apiManager.giveFeedbackToCommand(commandInfo.getId(), ratingBar.getRating(), feedbackText, new ResponseHandler(this, 2));
    }
}
