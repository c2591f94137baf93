/*
 * Form that sends a new command to one user, or updates an existing command when the
 * "command_info" extra is present. onCreate binds the views and attaches NewCommandCheckedListener
 * to the proof buttons and the two checkboxes. It then either prefills the form from the existing
 * command or loads saved commands into the spinner. The deadline lives in calendar, set by a date
 * picker followed by a time picker, and updateDateTime formats it and marks it as chosen. submit
 * checks title, deadline and reminder minutes in that order and stops at the first failure with a
 * message in tvError. Otherwise it calls sendCommand or updateCommand and finishes with RESULT_OK
 * on status 1.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.SavedCommandsAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.SavedCommandListResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Gives a command to the user of extra "userinfo", or edits the command of extra "command_info":
 * title, description, deadline date and time, the proof asked for, an optional reminder, and
 * whether the command is saved for reuse. A saved command picked in the spinner fills the form.
 */
public class NewCommandActivity extends BaseActivity {
    public Toolbar toolbar;
    public CircleImageView ivProfile;
    public TextView tvName;
    public TextView tvFeel;
    public TextView tvAge;
    public TextView tvCity;
    public AppCompatSpinner spinSavedCommands;
    public EditText etTitle;
    public EditText etDescription;
    public EditText etMinutesBefore;
    public TextView tvDeadline;
    public TextView tvError;
    public TextView tvSubmit;
    public RadioButton rbProofNone;
    public RadioButton rbProofPicture;
    public RadioButton rbProofDocument;
    public RadioButton rbProofVideo;
    public CheckBox chkAlert;
    public CheckBox chkSaveCommand;
    public LinearLayout llAlert;

    public UserInfo user;
    public SavedCommandsAdapter commandAdapter;
    /**
     * Saved command picked in the spinner. Its id is sent with a new command, or 0 when none is
     * picked.
     */
    public CommandInfo selectedCommand;
    /**
     * Non-null means edit mode: the spinner is hidden, the fields are prefilled, and submit calls
     * updateCommand.
     */
    public CommandInfo existingCommand;
    /**
     * The chosen deadline in local time. It starts at the moment of creation, so it must be moved
     * to a later moment to pass submit.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * False until updateDateTime runs. An untouched deadline therefore fails submit even though
     * calendar already holds a time.
     */
    public boolean deadlineSelected;
    /**
     * 0 none, 1 picture, 2 document, 3 video, following the radio buttons. It stays 0 if no button
     * is checked.
     */
    public int proofType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_command);
        toolbar = findViewById(R.id.toolbar);
        ivProfile = findViewById(R.id.iv_profile);
        tvName = findViewById(R.id.tv_name);
        tvFeel = findViewById(R.id.tv_feel);
        tvAge = findViewById(R.id.tv_age);
        tvCity = findViewById(R.id.tv_city);
        spinSavedCommands = findViewById(R.id.spin_saved_commands);
        etTitle = findViewById(R.id.et_title);
        etDescription = findViewById(R.id.et_description);
        etMinutesBefore = findViewById(R.id.et_minutes_before);
        tvDeadline = findViewById(R.id.tv_deadline);
        tvError = findViewById(R.id.tv_error);
        tvSubmit = findViewById(R.id.tv_submit);
        rbProofNone = findViewById(R.id.rb_proof_none);
        rbProofPicture = findViewById(R.id.rb_proof_picture);
        rbProofDocument = findViewById(R.id.rb_proof_document);
        rbProofVideo = findViewById(R.id.rb_proof_video);
        chkAlert = findViewById(R.id.chk_alert);
        chkSaveCommand = findViewById(R.id.chk_save_command);
        llAlert = findViewById(R.id.ll_alert);

        // Needed for a new command, because sendCommand takes this user's id.
        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        existingCommand = (CommandInfo) getIntent().getSerializableExtra("command_info");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(0, this));
        setTitle(getString(existingCommand == null ? R.string.title_new_command : R.string.title_edit_command));
        runOnUiThread(new ScreenUpdateRunnable(this, 7));

        rbProofNone.setOnCheckedChangeListener(new NewCommandCheckedListener(this, 0));
        rbProofPicture.setOnCheckedChangeListener(new NewCommandCheckedListener(this, 1));
        rbProofDocument.setOnCheckedChangeListener(new NewCommandCheckedListener(this, 2));
        rbProofVideo.setOnCheckedChangeListener(new NewCommandCheckedListener(this, 3));
        chkAlert.setOnCheckedChangeListener(new NewCommandCheckedListener(this, 4));
        chkSaveCommand.setOnCheckedChangeListener(new NewCommandCheckedListener(this, 5));
        tvDeadline.setOnClickListener(v -> pickDeadline());
        tvSubmit.setOnClickListener(v -> submit());

        // Prefilling happens after the listeners are attached, so setting checks below fires them
        // just as a user tap would.
        if (existingCommand != null) {
            spinSavedCommands.setVisibility(View.GONE);
            tvSubmit.setText(getString(R.string.update_command));
            etTitle.setText(existingCommand.getTitle());
            etDescription.setText(existingCommand.getDescription());
            RadioButton[] proofs = {rbProofNone, rbProofPicture, rbProofDocument, rbProofVideo};
            // The stored proof is clamped to 0..3 before indexing. For example, 5 checks video and
            // -1 checks none.
            proofs[Math.max(0, Math.min(3, existingCommand.getProof()))].setChecked(true);
            Date deadline = AppUtils.parseLocalDate(existingCommand.getDeadline());
            // If the stored deadline can't be parsed, calendar keeps the creation moment, which
            // submit then rejects as not in the future.
            if (deadline != null) calendar.setTime(deadline);
            // Called even when parsing failed, so deadlineSelected becomes true and the field
            // shows the current calendar time.
            updateDateTime();
            if (existingCommand.getAlert() == 1) {
                // The checkbox is checked before the minutes are filled, and the minutes are
                // filled only when the stored reminder flag is 1.
                chkAlert.setChecked(true);
                etMinutesBefore.setText("" + existingCommand.getMinutesBefore());
            }
        } else {
            // Saved commands are offered only when writing a new command.
            loadSavedCommands();
        }
    }

    /** Fills the spinner with the saved commands, after a first row that picks none. */
    public void loadSavedCommands() {
        apiManager.savedCommandList(new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object response) {
                // Any reply other than a 200 with this type leaves the spinner without an adapter.
                if (response instanceof SavedCommandListResponseInfo && responseCode == 200) {
                    SavedCommandListResponseInfo saved = (SavedCommandListResponseInfo) response;
                    ArrayList<CommandInfo> list = new ArrayList<>();
                    // A placeholder with only a title fills row 0, so real saved commands start at
                    // spinner position 1.
                    CommandInfo none = new CommandInfo();
                    none.setTitle(getString(R.string.select_saved_command));
                    list.add(none);
                    // With a status other than 1 or no list, the spinner still gets the
                    // placeholder row alone.
                    if (saved.getStatus() == 1 && saved.getListCommandInfos() != null) {
                        list.addAll(saved.getListCommandInfos());
                    }
                    commandAdapter = new SavedCommandsAdapter(NewCommandActivity.this, apiManager, list);
                    spinSavedCommands.setAdapter(commandAdapter);
                    spinSavedCommands.setOnItemSelectedListener(new SpinnerSelectionListener(NewCommandActivity.this, 0));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                error.printStackTrace();
            }
        });
    }

    public void pickDeadline() {
        // The date goes into calendar first, and then a time picker opens for the rest of the
        // deadline. Cancelling the time dialog leaves the new date with the old time, and the
        // field text is not updated.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            // The time picker opens at calendar's current hour and minute, in 24-hour mode.
            new TimePickerDialog(this, new CommandTimeSetListener(this), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void updateDateTime() {
        // Sets the flag that submit checks, then formats calendar with the app's date-time pattern
        // in the default time zone.
        deadlineSelected = true;
        tvDeadline.setText(new SimpleDateFormat(AppUtils.getDateTimePattern()).format(calendar.getTime()));
    }

    /**
     * Only chkAlert reacts to being unchecked. Radio buttons set proofType only when checked, so
     * the button losing its check does not overwrite the value set by the one gaining it.
     * chkSaveCommand matches no branch; submit reads it directly.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton == chkAlert) {
            llAlert.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else if (isChecked && compoundButton == rbProofNone) {
            proofType = 0;
        } else if (isChecked && compoundButton == rbProofPicture) {
            proofType = 1;
        } else if (isChecked && compoundButton == rbProofDocument) {
            proofType = 2;
        } else if (isChecked && compoundButton == rbProofVideo) {
            proofType = 3;
        }
    }

    public void showError(String message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    public void submit() {
        // Hides the previous error, so only the first failing check below shows one.
        tvError.setVisibility(View.GONE);
        String title = etTitle.getText().toString().trim();
        String minutesBefore = etMinutesBefore.getText().toString().trim();
        int alert = chkAlert.isChecked() ? 1 : 0;
        if (title.isEmpty()) {
            showError(getString(R.string.please_enter_command_title));
            return;
        }
        // Rejects a deadline that was never picked or is not in the future. Because of <=, a
        // deadline exactly equal to now also fails.
        if (!deadlineSelected || calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            showError(getString(R.string.please_select_deadline));
            return;
        }
        // Minutes are required only with the reminder on. Their text is sent as typed, with no
        // number check.
        if (alert == 1 && minutesBefore.isEmpty()) {
            showError(getString(R.string.please_enter_minutes_before));
            return;
        }
        // The local deadline is converted to UTC text in yyyy-MM-dd HH:mm:ss before it is sent.
        String deadline = Utils.localToUTC(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        String description = etDescription.getText().toString().trim();
        int save = chkSaveCommand.isChecked() ? 1 : 0;
        APIResponseCallBack callBack = new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object response) {
                // Replies other than a 200 CommonResponseInfo are ignored: no message is shown and
                // the screen stays open.
                if (response instanceof CommonResponseInfo && responseCode == 200) {
                    CommonResponseInfo result = (CommonResponseInfo) response;
                    // Status 1 closes the screen with RESULT_OK. Other statuses show the server
                    // message, if any, and keep the form as it is.
                    if (result.getStatus() == 1) {
                        showToast(result.getMsg());
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (result.getMsg() != null) {
                        showError(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                error.printStackTrace();
                String message = error.getLocalizedMessage();
                // Falls back to toString when the throwable has no localized message.
                showError(message != null ? message : error.toString());
            }
        };
        if (existingCommand == null) {
            // The saved command's id is sent only for new commands. An update sends neither it nor
            // a user id.
            apiManager.sendCommand(user.getId(), title, description, proofType, deadline, alert, minutesBefore, save, selectedCommand != null ? selectedCommand.getId() : 0, callBack);
        } else {
            apiManager.updateCommand(existingCommand.getId(), title, description, proofType, deadline, alert, minutesBefore, save, callBack);
        }
    }
}
