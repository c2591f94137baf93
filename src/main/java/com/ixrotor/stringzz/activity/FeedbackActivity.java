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

import app.api.MultipartCallHandler;
import app.common.BadgeUtils;
import app.http.ContentType;
import app.http.FileContent;
import app.http.FormPart;
import app.http.MultipartContent;
import app.http.RequestContent;
import app.mediatype.ContentTypes;
import app.multipart.FormParts;
import app.picker.DocumentPicker;
import app.pickerlistener.AttachmentListener;
import app.pickermedia.MediaAttachment;
import app.request.RequestBuilder;
import app.requestbody.RequestContents;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;
import com.ixrotor.stringzz.util.MyApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen for sending feedback with a subject, a description and at most one attached file.
 */
public class FeedbackActivity extends BaseActivity implements AttachmentListener{

    public AppCompatTextView badgeView;
    @BindView(2131362558)
    EditText etSubject;

    @BindView(2131362553)
    EditText etFeedbackDescription;

    @BindView(2131363123)
    LinearLayout llProfile;

    @BindView(2131364298)
    TextView tvAttachments;

    @BindView(2131364246)
    TextView tvError;
    @BindView(2131364265)
    TextView tvFeedback;

    @BindView(2131364584)
    Toolbar toolbar;

    public String subject;
    public String description;

    public DocumentPicker filePicker;
    public MediaAttachment attachment;

    @Override
    public final void onFilesSelected(ArrayList mediaFileList) {
        // Only the first file of a non-empty list is kept; a later pick replaces the earlier
        // attachment.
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
        // Only request code 7555 with RESULT_OK (-1) is passed to the picker, so cancelled picks
        // leave the current attachment unchanged.
        if (i == 7555 && i2 == -1) {
            filePicker.handleResult(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.b(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(true);
        setTitle(getString(R.string.feedback));

        toolbar.setNavigationOnClickListener(new BackPressClickListener(17,this));

    }
    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.last_menu, menu);
        MenuItem actionsItem = menu.findItem(R.id.mActions);
        if(hasTargetApp()){
            actionsItem.setVisible(true);
        }
        else{
            actionsItem.setVisible(false);
        }
        MenuItem notificationItem = menu.findItem(R.id.action_notifications);
        View actionLayout = notificationItem.getActionView();
        badgeView = actionLayout.findViewById(R.id.tvBadge);
        if(badgeView != null){

            // The badge is hidden when the count is zero and shown otherwise; visibility is set
            // only when it differs.
            if(MyApplication.instance.getNotificationCount()==0){
                if (badgeView.getVisibility() != View.GONE) {
                    badgeView.setVisibility(View.GONE);
                }
            }
            else{
                BadgeUtils.setBadgeCount(MyApplication.instance,99, badgeView);
                if (badgeView.getVisibility() != View.VISIBLE) {
                    badgeView.setVisibility(View.VISIBLE);
                }
            }
        }
        actionLayout .setOnClickListener(new MenuActionListener(this, notificationItem, 14));
        return true;
    }

    @OnClick({R.id.sg_share_feedback,R.id.tvSubmit})
    public void submit(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit: {
                // The error line is hidden first so an error from an earlier attempt does not stay
                // after a valid submit.
                tvError.setVisibility(View.GONE);
                subject = etSubject.getText().toString();
                description = etFeedbackDescription.getText().toString();

                boolean valid = true;
                // Only the first empty field is reported, with subject checked before description.
                // Text made only of spaces counts as filled.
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
                    // The device name and a blank line are put before the description. The field
                    // is re-read from the input on every submit, so the prefix is never added
                    // twice.
                    description = device+"\n\n"+description;
                    ResponseHandler responseHandler = new ResponseHandler(this, 3);
                    try {
                        // Without a connection the call is queued to be retried later
                        if (!AppUtils.isNetworkAvailable(MyApplication.instance)) {
                            // The queued retry keeps the attachment path, not the file content, so
                            // the file must still exist when the retry runs.
                            apiManager.queueRetry("saveFeedback", new Object[]{subject, description, attachmentPath, responseHandler});
                            return;
                        }
                        LoadingDialog loadingDialog = apiManager.showLoading();
                        String token = AppUtils.getAuthToken(MyApplication.instance);
                        // With an attachment, subject and description go as text/html parts and
                        // the file goes as part "attachment" under its own name. Without one, a
                        // plain multipart form carrying only subject and description is built.
                        if (attachmentPath != null) {
                            ContentType htmlType = ContentTypes.parse("text/html");
                            RequestContent subjectContent = RequestContents.create(subject, htmlType);
                            RequestContent descriptionContent = RequestContents.create(description, ContentTypes.parse("text/html"));
                            File file = new File(attachmentPath);
                            ContentType anyType = ContentTypes.parse("*/*");
                            FileContent fileContent = new FileContent(anyType, file);
                            FormPart attachmentPart = FormParts.createFormData("attachment", file.getName(), fileContent);
                            // Returning here keeps the plain form below from being sent as well.
                            MyApplication.apiService.saveFeedbackWithAttachment(token, subjectContent, descriptionContent, attachmentPart).g(new MultipartCallHandler(apiManager, loadingDialog, responseHandler, 0));
                            return;
                        }
                        RequestBuilder requestBuilder = new RequestBuilder(16);
                        requestBuilder.setType(MultipartContent.FORM);
                        requestBuilder.addFormDataPart("subject", subject);
                        requestBuilder.addFormDataPart("description", description);
                        MultipartContent body = requestBuilder.build();
                        MyApplication.apiService.saveFeedback(token, body).g(new MultipartCallHandler(apiManager, loadingDialog, responseHandler, 1));
                    } catch (Exception e) {
                        // Errors while building or sending are only logged.
                        e.printStackTrace();
                    }
                }
                break;
            }

            case R.id.sg_share_feedback: {
                // A new picker is made on each tap; it reports through onFilesSelected and onError
                // and accepts any file type.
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
            case R.id.action_notifications:
                openNotifications();
                return true;
            case R.id.mActions:
                super.openTargetApp();
                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
