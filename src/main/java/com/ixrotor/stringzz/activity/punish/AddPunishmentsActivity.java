/*
 * Form that gives punishment points to the user passed as "userinfo". onCreate binds the views,
 * picks the title from pointType and asks apiManager for the saved punishments of that type
 * through a PunishmentsCallback; picking one in the spinner copies its points, title and reason
 * into the fields. submit checks the form, signs the points by pointType and sends them with the
 * save flag and the picked id; AddPunishmentsCallback then closes the screen or reports through
 * showError. pointType and menuTag are overridable, so a subclass can change the sign, the title,
 * the saved list and the menu tag together.
 */
package com.ixrotor.stringzz.activity.punish;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.PunishmentInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.ArrayList;

import app.dispatch.ClickHandler;
import helpers.IoUtils;

/**
 * Gives punishment points to the user of extra "userinfo", with a title and a reason, optionally
 * saved for reuse; a saved punishment picked in the spinner fills the form.
 */
public class AddPunishmentsActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvName;
    public AppCompatSpinner spinSavedPunishments;
    public EditText etPoints;
    public EditText etTitle;
    public EditText etReason;
    public CheckBox chkSavePunishment;
    public TextView tvError;
    public TextView tvSubmit;

    public UserInfo user;
    // The saved punishments of the spinner, after a first row that picks none.
    public ArrayList<PunishmentInfo> punishmentList = new ArrayList<>();
    /**
     * Null while the first row is picked; submit sends its id, or 0 when it is null.
     */
    public PunishmentInfo selectedPunishment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_punishments);
        toolbar = findViewById(R.id.toolbar);
        tvName = findViewById(R.id.tv_name);
        spinSavedPunishments = findViewById(R.id.spin_saved_punishments);
        etPoints = findViewById(R.id.et_points);
        etTitle = findViewById(R.id.et_title);
        etReason = findViewById(R.id.et_reason);
        chkSavePunishment = findViewById(R.id.chk_save_punishment);
        tvError = findViewById(R.id.tv_error);
        tvSubmit = findViewById(R.id.tv_submit);

        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // pointType 1 gives the add title; any other value gives the reduce title.
        setTitle(getString(pointType() == 1 ? R.string.title_add_punishment : R.string.title_reduce_punishment));
        // Concatenating with "" turns a null nickname into the text "null" instead of throwing.
        tvName.setText("" + user.getNickName());
        spinSavedPunishments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the no-pick row: it clears the pick but leaves the fields as they
                // were typed or copied.
                selectedPunishment = position == 0 ? null : punishmentList.get(position);
                if (selectedPunishment != null) {
                    // The field always shows a positive count because submit adds the sign back
                    // from pointType; e.g. a stored -5 shows as 5.
                    etPoints.setText("" + Math.abs(selectedPunishment.getPoints()));
                    etTitle.setText("" + selectedPunishment.getTitle());
                    etReason.setText("" + selectedPunishment.getReason());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tvSubmit.setOnClickListener(v -> submit());
        // The saved list is requested for the same point type this screen sends, so both use one
        // kind of punishment.
        apiManager.savedPunishmentList(pointType(), new PunishmentsCallback(this));
    }

    /** The saved punishments listed here: 1 those that add points, 2 those that reduce them. */
    public int pointType() {
        // This class always returns 1, so its points go out positive.
        return 1;
    }

    public void submit() {
        tvError.setVisibility(View.GONE);
        String value = etPoints.getText().toString().trim();
        int points;
        // Empty or non-numeric text counts as 0, which the check below rejects; e.g. "" or "abc"
        // gives 0 and shows please_enter_points, and so does a number too large for an int.
        try {
            points = value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            points = 0;
        }
        String title = etTitle.getText().toString().trim();
        // Zero and negative input are both rejected; the sign comes only from pointType, never
        // from the field.
        if (points <= 0) {
            showError(getString(R.string.please_enter_points));
            return;
        }
        // The title is required, while the reason may be left empty.
        if (title.isEmpty()) {
            showError(getString(R.string.please_enter_punishment_title));
            return;
        }
        // Example: pointType 2 with 5 typed sends -5. The save flag is 1 when the box is checked
        // and 0 otherwise.
        apiManager.sendPunishment(user.getId(), pointType() == 1 ? points : -points, title, etReason.getText().toString().trim(),
                chkSavePunishment.isChecked() ? 1 : 0, selectedPunishment != null ? selectedPunishment.getId() : 0, new AddPunishmentsCallback(this));
    }

    /**
     * Shared by submit's checks and by AddPunishmentsCallback, so server messages land in the same
     * view as form errors.
     */
    public void showError(String message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    /** The ClickHandler tag that hands this screen's toolbar actions back to it. */
    public int menuTag() {
        return 10;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sent_by_user, menu);
        menu.findItem(R.id.item_target_app).setVisible(hasTargetApp());
        MenuItem notifications = menu.findItem(R.id.action_notifications);
        View actionView = notifications.getActionView();
        TextView badge = actionView.findViewById(R.id.badge);
        // The badge is shown only while there are unread notifications.
        if (MyApplication.getAppInstance().getUnreadNotificationCount() != 0) {
            IoUtils.updateBadge(this, 99, badge);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
        // menuTag is called here, so an override changes the tag handed to ClickHandler.
        actionView.setOnClickListener(new ClickHandler(this, menuTag(), notifications));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            openNotifications();
            return true;
        } else if (item.getItemId() == R.id.item_target_app) {
            openTargetApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
