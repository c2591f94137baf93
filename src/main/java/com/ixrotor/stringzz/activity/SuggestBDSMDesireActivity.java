package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AppUtils;

import okhttp3.MultipartBody;

/**
 * Lets the user suggest a BDSM desire that the questionnaire lacks. Opened after the questionnaire
 * (from the completion screen, or with "from" MoreFragment for a result); the saved suggestion is
 * confirmed in a success dialog.
 */
public class SuggestBDSMDesireActivity extends BaseActivity {
    public static int dimension;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_desire)
    EditText etDesire;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    public String from;
    public AlertDialog successDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_bdsm_desire);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.suggest_bdsm_desire));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(23, this));
        from = getIntent().getStringExtra("from");
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        tvError.setVisibility(View.GONE);
        String desire = etDesire.getText().toString().trim();
        if (desire.length() == 0) {
            tvError.setText(getString(R.string.please_enter_your_desire));
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("suggestion", desire)
                .build();
        apiManager.saveBDSMSuggestion(body, new ResponseHandler(this, 11));
    }

    /**
     * The success dialog's OK: back to the caller that asked for a result, else on to the hide
     * button setup or, once that is saved, the dashboard.
     */
    public class SuccessDialogViews {
        @BindView(R.id.tv_ok)
        TextView tvOk;

        @OnClick(R.id.tv_ok)
        public void submit(View view) {
            successDialog.dismiss();
            if (from != null) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            Intent intent = AppUtils.getUserInfo(SuggestBDSMDesireActivity.this).getHideVal() != null
                    ? new Intent(SuggestBDSMDesireActivity.this, DashboardActivity.class)
                    : new Intent(SuggestBDSMDesireActivity.this, ConfigureHideButtonActivity.class);
            startActivity(intent);
            finishAffinity();
        }
    }
}
