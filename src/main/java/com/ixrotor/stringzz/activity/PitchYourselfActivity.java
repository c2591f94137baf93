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
import badges.BadgeUtils;
import documentpicker.DocumentPicker;
import media.MediaAttachment;
import network.ApiController;
import network.UploadCallback;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;
import com.ixrotor.stringzz.util.MyApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen for writing a pitch to another user and sending it, with at most one image attached. It
 * is its own AttachmentListener, so the picker reports back through showAttachments and onError.
 */
public class PitchYourselfActivity extends BaseActivity implements AttachmentListener
{

    public UserInfo currentUser = null;
    public AppCompatTextView menuBadge;
    public String feedbackText = null;
    public MediaAttachment attachment = null;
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
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(true);
        setTitle(getString(R.string.pitch_yourself));

        toolbar.setNavigationOnClickListener(new BackPressClickListener(10, this));
        ivRightArrow.setVisibility(View.GONE);

        // currentUser is set only from the "userinfo" extra. Submitting reads its user id, so this
        // screen relies on that extra being present.
        if (getIntent() != null)
        {
            if (getIntent().hasExtra("userinfo"))
            {
                currentUser = (UserInfo) getIntent().getSerializableExtra("userinfo");
                // Posted only after currentUser is assigned.
                runOnUiThread(new ScreenUpdateRunnable(this, 9));
            }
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

        // The badge is hidden when there are no notifications and shown otherwise. Visibility is
        // set only when it differs from the current state.
        if (menuBadge != null)
        {
            if (MyApplication.instance.getNotificationCount() == 0)
            {
                if (menuBadge.getVisibility() != View.GONE)
                {
                    menuBadge.setVisibility(View.GONE);
                }
            }
            else
            {
                BadgeUtils.setCount(MyApplication.instance, 99, menuBadge);
                if (menuBadge.getVisibility() != View.VISIBLE)
                {
                    menuBadge.setVisibility(View.VISIBLE);
                }
            }
        }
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

                // The error label is cleared on every tap, so an earlier message does not stay on
                // screen after valid input.
                tvError.setVisibility(View.GONE);
                boolean proceed = true;

                feedbackText = etFeedbackDescription.getText().toString();
                // Only an empty text blocks sending. The text is not trimmed, so whitespace alone
                // passes.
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
                    // Null when nothing was picked. This choice decides between a multipart upload
                    // and a plain form.
                    String validPath = attachment != null ? attachment.path : null;
                    ApiController controller = apiController;
                    String receiverUserId = String.valueOf(currentUser.getUserId());
                    ResponseHandler handler = new ResponseHandler(this, 8);
                    try
                    {
                        // Without a connection the call is queued by name and replayed later
                        if (!AppUtils.isNetworkAvailable(MyApplication.instance))
                        {
                            // The argument order stored here is the one kept under "sendMyPitch"
                            // for replay.
                            controller.queueRequest("sendMyPitch", new Object[]{feedbackText, receiverUserId, validPath, handler});
                            return;
                        }
                        LoadingDialog loadingDialog = controller.showLoader();
                        String token = AppUtils.getAuthToken(MyApplication.instance);
                        // With a file, the text and receiver id go as separate parts and the file
                        // goes under "pitch_media". The call takes the receiver part before the
                        // title part.
                        if (validPath != null)
                        {
                            s7.w_2 textType = l3.a_2.m("text/html");
                            s7.H_2 titleBody = D3.b_2.f(feedbackText, textType);
                            s7.H_2 receiverBody = D3.b_2.f(receiverUserId, l3.a_2.m("text/html"));
                            File file = new File(validPath);
                            s7.w_2 fileType = l3.a_2.m("*/*");
                            s7.F_2 fileBody = new s7.F_2(fileType, file);
                            s7.x_2 mediaPart = X6.i_2.e("pitch_media", file.getName(), fileBody);
                            MyApplication.apiService.sendPitchWithMedia(token, receiverBody, titleBody, mediaPart)
                                    .g(new UploadCallback(controller, loadingDialog, handler, 0));
                            return;
                        }
                        // Without a file, a form is sent with the fields receiver_user_id and
                        // title.
                        b4.f_2 formBuilder = new b4.f_2(16);
                        formBuilder.w(s7.y_2.g);
                        formBuilder.e("receiver_user_id", receiverUserId);
                        formBuilder.e("title", feedbackText);
                        s7.y_2 form = formBuilder.l();
                        MyApplication.apiService.sendPitch(token, form)
                                .g(new UploadCallback(controller, loadingDialog, handler, 1));
                    }
                    catch (Exception e)
                    {
                        // Failures here are only printed; the user gets no message from this
                        // block.
                        e.printStackTrace();
                    }
                }

                break;

            case R.id.llAttachment:
                // A new picker is built on every tap, restricted to images. Its results arrive
                // through showAttachments or onError.
                imagePicker = new DocumentPicker(PitchYourselfActivity.this);
                imagePicker.listener = PitchYourselfActivity.this;
                imagePicker.maxSize = 400;
                imagePicker.mimeType = "image/*";
                imagePicker.pick();
                break;
        }
    }


    @Override
    public final void showAttachments(ArrayList<MediaAttachment> mAttachmentList)
    {
        // Expects a non-empty list. Only the first entry is kept, and a new pick replaces the
        // earlier attachment.
        attachment = mAttachmentList.get(0);
        tvAttachments.setText("" + attachment.fileName);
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

        switch (requestCode)
        {
            // Only request code 7555 is forwarded to the picker, and only on RESULT_OK. A
            // cancelled pick leaves any earlier attachment in place.
            case 7555:
                if(resultCode == Activity.RESULT_OK)
                {
                    imagePicker.handleResult(data);
                }
                break;
        }
    }
}
