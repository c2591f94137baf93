/*
 * Lets the user write a pitch to the user passed in the "userinfo" extra and send it through
 * apiManager.sendMyPitch, optionally with one image. Tapping the attachment row builds a
 * DocumentPicker limited to images that reports back to this activity. onFilesSelected stores the
 * chosen file and shows its name, and onActivityResult forwards request code 7555 to the picker.
 * Submit reads the text and shows tvError when it is empty; otherwise it sends the text, the
 * user's id and the attachment path. The toolbar menu shows the go-to-app item only when
 * hasTargetApp is true, plus a notification badge driven by the unread count.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import attachments.AttachmentListener;
import documentpicker.DocumentPicker;
import media.MediaAttachment;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;

import helpers.IoUtils;

import java.util.ArrayList;

/**
 * Screen for writing a pitch to another user and sending it, with at most one image attached. It
 * is its own AttachmentListener, so the picker reports back through onFilesSelected and onError.
 */
public class PitchYourselfActivity extends BaseActivity implements AttachmentListener
{

    /**
     * Filled from the intent in onCreate and read for the recipient id on submit; it stays null
     * when the extra is missing.
     */
    public UserInfo currentUser = null;
    public AppCompatTextView menuBadge;
    /**
     * Overwritten from the edit text on every submit tap, before the empty check.
     */
    public String feedbackText = null;
    /**
     * Null until the picker reports a file. Only its path is sent, so with no attachment the path
     * sent is null.
     */
    public MediaAttachment attachment = null;
    /**
     * Kept in a field so onActivityResult can hand the result to the picker that was configured on
     * the attachment tap.
     */
    public DocumentPicker imagePicker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_right_arrow)
    AppCompatImageView ivRightArrow;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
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
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.etFeedbackDescription)
    EditText etFeedbackDescription;
    @BindView(R.id.tvAttachments)
    TextView tvAttachments;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pitch_yourself);
        // Binding must follow setContentView because it looks up views in the inflated layout;
        // until it runs, the bound fields are null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.pitch_yourself));

        toolbar.setNavigationOnClickListener(new BackPressClickListener(10, this));
        ivRightArrow.setVisibility(View.GONE);

        if (getIntent() != null)
        {
            if (getIntent().hasExtra("userinfo"))
            {
                currentUser = (UserInfo) getIntent().getSerializableExtra("userinfo");
                // The runnable with mode 9 is posted only when a user arrived in the extra.
                runOnUiThread(new ScreenUpdateRunnable(this, 9));
            }
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(R.menu.menu_main_inbox, menu);

        MenuItem m1 = menu.findItem(R.id.go_to_app);
        // The go-to-app item is visible exactly when hasTargetApp returns true.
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

        // A zero unread count hides the badge. Any other count is written by IoUtils.updateBadge
        // with 99 and the badge is shown. Visibility is changed only when it differs from the
        // wanted state.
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
        // A custom action view does not pass its taps to onOptionsItemSelected, so the listener is
        // set on the view directly.
        actionView.setOnClickListener(new MenuActionClickListener(this, m, 0));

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

    @OnClick({R.id.tvSubmit, R.id.llAttachment})
    public void submit(View view)
    {
        switch (view.getId())
        {
            case R.id.tvSubmit:

                // The error is hidden first, so a message from an earlier failed tap does not stay
                // after a valid submit.
                tvError.setVisibility(View.GONE);
                boolean proceed = true;

                feedbackText = etFeedbackDescription.getText().toString();
                // Only an empty string fails; text made only of spaces has a nonzero length and is
                // sent.
                if (feedbackText.length() == 0)
                {
                    tvError.setText(getString(R.string.enter_detail));
                    proceed = false;
                }

                if (!proceed)
                {
                    tvError.requestFocus();
                    tvError.setVisibility(View.VISIBLE);
                }

                if (proceed)
                {
                    // With no picked file the pitch goes without an image. The user id is sent as
                    // a string, so id 42 becomes "42".
                    String validPath = attachment != null ? attachment.path : null;
                    apiManager.sendMyPitch(feedbackText, String.valueOf(currentUser.getId()), validPath, new ResponseHandler(this, 8));
                }

                break;

            case R.id.llAttachment:
                imagePicker = new DocumentPicker(PitchYourselfActivity.this);
                imagePicker.listener = PitchYourselfActivity.this;
                imagePicker.maxSize = 400;
                imagePicker.mimeType = "image/*";
                imagePicker.pick();
                break;
        }
    }


    @Override
    public final void onFilesSelected(ArrayList<MediaAttachment> mAttachmentList)
    {
        // Only the first entry is kept, so a later pick replaces the earlier attachment.
        attachment = mAttachmentList.get(0);
        tvAttachments.setText("" + attachment.name);
    }

    @Override
    public final void onError(String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 7555 with RESULT_OK is handled; other codes and cancelled results
        // leave the attachment unchanged.
        switch (requestCode)
        {
            case 7555:
                if(resultCode == Activity.RESULT_OK)
                {
                    // imagePicker is null when this instance never ran the attachment tap. It is
                    // then rebuilt with the same settings as in submit, so the result still
                    // reaches this activity through the listener.
                    if (imagePicker == null)
                    {
                        imagePicker = new DocumentPicker(PitchYourselfActivity.this);
                        imagePicker.listener = PitchYourselfActivity.this;
                        imagePicker.maxSize = 400;
                        imagePicker.mimeType = "image/*";
                    }
                    imagePicker.handleResult(data);
                }
                break;
        }
    }
}
