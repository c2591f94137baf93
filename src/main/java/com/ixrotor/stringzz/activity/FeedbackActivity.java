/*
 * Feedback form screen where the user enters a subject and a description, may attach one file, and
 * sends them through apiManager.saveFeedback. ButterKnife binds the views in onCreate, and clicks
 * on both sg_share_feedback and tvSubmit arrive in submit. To attach a file, submit opens a
 * DocumentPicker. The picker's result comes back through onActivityResult, and the chosen file is
 * reported to onFilesSelected, or an error to onError. The file is kept in attachment for the next
 * submit. The toolbar menu carries a notification badge and an optional hide item.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import attachments.AttachmentListener;
import documentpicker.DocumentPicker;
import helpers.IoUtils;
import media.MediaAttachment;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity implements AttachmentListener{

    /**
     * The unread-count badge inside the notification menu item. It stays null until
     * onCreateOptionsMenu runs.
     */
    public AppCompatTextView badgeView;
    @BindView(R.id.etSubject)
    EditText etSubject;

    @BindView(R.id.etFeedbackDescription)
    EditText etFeedbackDescription;

    @BindView(R.id.llProfile)
    LinearLayout llProfile;

    @BindView(R.id.tvAttachments)
    TextView tvAttachments;

    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Copies of the form fields taken at submit time. The device name is put in front of
     * description before it is sent.
     */
    public String subject;
    public String description;

    public DocumentPicker filePicker;
    /**
     * The last picked file. It stays set across submits and is replaced by each new pick.
     */
    public MediaAttachment attachment;

    @Override
    public final void onFilesSelected(ArrayList mediaFileList) {
        // Only the first entry of the list is used, and it replaces any earlier attachment.
        attachment = (MediaAttachment) mediaFileList.get(0);
        tvAttachments.setText(attachment.name+"");
    }

    @Override
    public final void onError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 7555 with RESULT_OK (-1) goes on to the picker. A cancelled pick
        // leaves the current attachment as it was.
        if (i == 7555 && i2 == -1) {
            // filePicker is null if the activity was recreated, so a picker with the same settings
            // as in submit is built to handle the result.
            if (filePicker == null) {
                filePicker = new DocumentPicker(this);
                filePicker.listener = this;
                filePicker.maxSize = 400;
                filePicker.mimeType = "*/*";
            }
            filePicker.handleResult(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.feedback));

        // Navigation clicks go to BackPressClickListener2 with action code 17.
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(17, this));

    }
    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        MenuItem actionsItem = menu.findItem(R.id.hide);
        // The hide item is shown only when hasTargetApp returns true. Choosing it calls
        // openTargetApp.
        if(hasTargetApp()){
            actionsItem.setVisible(true);
        }
        else{
            actionsItem.setVisible(false);
        }
        MenuItem notificationItem = menu.findItem(R.id.notification);
        View actionLayout = notificationItem.getActionView();
        badgeView = actionLayout.findViewById(R.id.tv_noti_count);
        if(badgeView != null){

            // The badge is hidden at zero unread. Otherwise updateBadge fills it and it is made
            // visible. The visibility checks avoid setVisibility calls that would change nothing.
            if(MyApplication.getAppInstance().getUnreadNotificationCount()==0){
                if (badgeView.getVisibility() != View.GONE) {
                    badgeView.setVisibility(View.GONE);
                }
            }
            else{
                IoUtils.updateBadge(MyApplication.getAppInstance(),99, badgeView);
                if (badgeView.getVisibility() != View.VISIBLE) {
                    badgeView.setVisibility(View.VISIBLE);
                }
            }
        }
        // A custom action view does not pass its clicks to onOptionsItemSelected, so the layout
        // gets its own listener.
        actionLayout .setOnClickListener(new MenuActionClickListener(this, notificationItem, 14));
        return true;
    }

    @OnClick({R.id.sg_share_feedback,R.id.tvSubmit})
    public void submit(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit: {
                tvError.setVisibility(View.GONE);
                subject = etSubject.getText().toString();
                description = etFeedbackDescription.getText().toString();

                boolean valid = true;
                // Subject is checked first, so when both fields are empty only enter_subject is
                // shown. Text made only of spaces counts as filled in.
                if (subject.length() == 0) {
                    valid = false;
                    tvError.setText(getString(R.string.enter_subject));
                }
                else if (description.length() == 0) {
                    valid = false;
                    tvError.setText(getString(R.string.enter_description));
                }
                if (!valid) {
                    tvError.requestFocus();
                    tvError.setVisibility(View.VISIBLE);
                }
                if (valid) {
                    String attachmentPath = null;
                    if(attachment != null){
                        attachmentPath = attachment.path;
                    }
                    String device = AppUtils.getDeviceName();
                    // For example, device name D and description Hi are sent as D, a blank line,
                    // then Hi.
                    description = device+"\n\n"+description;
                    // With an attachment path the file goes along as part "attachment"; without one
                    // only subject and description are sent.
                    apiManager.saveFeedback(subject, description, attachmentPath, new ResponseHandler(this, 3));
                }
                break;
            }

            case R.id.sg_share_feedback: {
                // A new picker is made on each tap, with this listener, maxSize 400 and any MIME
                // type. onActivityResult repeats the same settings.
                filePicker = new DocumentPicker(this);
                filePicker.listener = this;
                filePicker.maxSize = 400;
                filePicker.mimeType = "*/*";
                filePicker.pick();
                break;
            }

            default:
                break;
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.notification:
                openNotifications();
                return true;
            case R.id.hide:
                super.openTargetApp();
                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
