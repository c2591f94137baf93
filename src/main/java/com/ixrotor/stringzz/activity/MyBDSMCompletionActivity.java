/*
 * Last step of the questionnaire. It receives the answered questions in "LIST_QUE_ANS" and the
 * calling screen in "from". Save works only while the authorize box is checked. It then sends each
 * answer as a multipart form field through apiManager.saveQueAnswers, with a ResponseHandler given
 * code 4; otherwise it shows a toast. When request 737 returns RESULT_OK, this screen passes
 * RESULT_OK back and finishes, and MyBDSMProfileActivity then closes too.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.QuestionInfo;

import java.util.List;

import okhttp3.MultipartBody;

public class MyBDSMCompletionActivity extends BaseActivity {

    public String fromScreen;

    /**
     * Stays null unless the intent has "LIST_QUE_ANS", and save iterates it without a check.
     */
    public List<QuestionInfo> questionAnswers;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.chk_suggest)
    AppCompatCheckBox chkSuggest;
    @BindView(R.id.chk_authorize)
    AppCompatCheckBox chkAuthorize;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bdsm_completion);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.my_bdsm_profile));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(24, this));

        if (getIntent() != null) {
            if (getIntent().hasExtra("from"))
                fromScreen = getIntent().getStringExtra("from");
            // The extra is cast without a type check, so its elements are trusted to be
            // QuestionInfo.
            if (getIntent().hasExtra("LIST_QUE_ANS"))
                questionAnswers = (List<QuestionInfo>) getIntent().getSerializableExtra("LIST_QUE_ANS");
        }
    }

    @OnClick({R.id.tv_save})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Only the authorize box gates sending; the suggest box is not read here.
                if (chkAuthorize.isChecked()) {
                    MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
                    requestBuilder.setType(MultipartBody.FORM);
                    for (int i = 0; i < questionAnswers.size(); i++) {
                        // Each answer becomes one form field named after its question id. For
                        // example, id 12 with answer 5 gives the field "q_12" with value "5".
                        requestBuilder.addFormDataPart("q_" + questionAnswers.get(i).getId(),
                                "" + questionAnswers.get(i).getAnswer());
                    }
                    MultipartBody requestParams = requestBuilder.build();
                    apiManager.saveQueAnswers(requestParams, new ResponseHandler(this, 4));
                } else {
                    Toast.makeText(context, "" + getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 737) {
            if (resultCode == RESULT_OK) {
                // MyBDSMProfileActivity opened this screen with code 414 and finishes on
                // RESULT_OK, so both screens close together.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
