/*
 * Walks the user through questions one at a time. onCreate requests the questions through
 * apiManager with a ResponseHandler given code 5, and a horizontal adapter offers the answer
 * choices. Next stores the chosen answer and moves on; on the last question it opens
 * MyBDSMCompletionActivity with the whole list. Previous steps back, and the back key acts as
 * Previous while that button is visible. Save is shown only when the screen was opened from
 * "MoreFragment" and goes straight to the completion screen. A RESULT_OK from that screen closes
 * this one.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MyBDMSProfileAdapter;
import com.ixrotor.stringzz.model.QuestionInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.io.Serializable;
import java.util.List;

public class MyBDSMProfileActivity extends BaseActivity {
    public String fromScreen;
    /**
     * Loaded in onCreate from the stored user's question answers.
     */
    public List profileItems;
    /**
     * onCreate does not assign it. It must be set before showQuestion, Next or Save runs.
     */
    public List<QuestionInfo> questions;
    /**
     * Zero-based position in questions. The number shown on screen is this value plus one.
     */
    public int questionIndex;

    public MyBDMSProfileAdapter answerAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_questions)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_question_number)
    TextView tvQuestionNumber;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_selected_number)
    TextView tvSelectedNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bdsm_profile);
        ButterKnife.bind(this);
        profileItems = AppUtils.getUserInfo(this).getListQuestionAnswers();
        if (getIntent() != null)
            if (getIntent().hasExtra("from"))
                fromScreen = getIntent().getStringExtra("from");
        setSupportActionBar(toolbar);

        // The Up arrow appears only when "from" equals "MoreFragment", ignoring case.
        if (fromScreen != null && fromScreen.equalsIgnoreCase("MoreFragment"))
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        else
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.my_bdsm_profile));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(25, this));

        if (fromScreen != null && fromScreen.equalsIgnoreCase("MoreFragment")) {
            tvSave.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps Save's space in the layout.
            tvSave.setVisibility(View.INVISIBLE);
        }

        // mPosition is an index into mList, so index 4 stores answer 5 and index 0 stores answer 1.
        answerAdapter = new MyBDMSProfileAdapter(MyBDSMProfileActivity.this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyBDSMProfileActivity.this, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(answerAdapter);

        apiManager.getBDSMQuestions(new ResponseHandler(this, 5));
    }

    @Override
    public final void onBackPressed() {
        // Once showQuestion has run, Previous is visible at every index past 0. There, back moves
        // one question earlier instead of leaving.
        if (tvPrevious.getVisibility() == View.VISIBLE)
            tvPrevious.performClick();
        else
            super.onBackPressed();
    }

    @OnClick({R.id.tv_save, R.id.tv_next, R.id.tv_previous})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The answer is stored before the index check, so the last question's answer is in
                // the list sent on.
                questions.get(questionIndex).setAnswer(
                        answerAdapter.mList[answerAdapter.mPosition]);
                // With 10 questions, index 9 is the last; Next there opens the completion screen
                // instead of advancing.
                if (questionIndex == questions.size() - 1) {
                    Intent intent = new Intent(MyBDSMProfileActivity.this, MyBDSMCompletionActivity.class);
                    intent.putExtra("LIST_QUE_ANS", (Serializable) questions);
                    intent.putExtra("from", fromScreen);
                    startActivityForResult(intent, 414);
                } else {
                    questionIndex += 1;
                    showQuestion();
                }
                break;
            case R.id.tv_previous:
                // No lower bound is checked here. Previous is hidden at index 0, so neither a tap
                // nor the back key can reach this case there.
                questionIndex -= 1;
                showQuestion();
                break;
            case R.id.tv_save:
                // Save stores only the current answer. Later questions go out with whatever
                // answers they already hold.
                questions.get(questionIndex).setAnswer(
                        answerAdapter.mList[answerAdapter.mPosition]);
                Intent intent = new Intent(MyBDSMProfileActivity.this, MyBDSMCompletionActivity.class);
                intent.putExtra("LIST_QUE_ANS", (Serializable) questions);
                intent.putExtra("from", fromScreen);
                startActivityForResult(intent, 414);
                break;
        }
    }

    public final void showQuestion() {
        // Evaluated left to right, so index 2 gives 3 and then "3", not "21".
        tvQuestionNumber.setText(questionIndex + 1 + "");
        QuestionInfo question = questions.get(questionIndex);
        tvQuestion.setText(question.getQuestion());
        // The stored answer is shown as current; its cell selects itself as it binds.
        answerAdapter.setSelection(question.getAnswer());
        // Next stays visible on the last question, because tapping it there opens the completion
        // screen.
        if (questionIndex == 0) {
            tvPrevious.setVisibility(View.INVISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        } else if (questionIndex == questions.size() - 1) {
            tvPrevious.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvPrevious.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 737 and 414 close this screen on RESULT_OK. Any other result keeps it open.
        if (requestCode == 737) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 414) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * The first call places the label at x and shows it. Later calls animate it from its current
     * spot to x.
     */
    public final void moveSelectedNumber(String number, Float x) {
        tvSelectedNumber.setText(number);
        if (tvSelectedNumber.getVisibility() == View.GONE) {
            tvSelectedNumber.setX(x);
            tvSelectedNumber.invalidate();
            tvSelectedNumber.setVisibility(View.VISIBLE);
        } else {
            tvSelectedNumber.animate().x(x);
        }
    }
}
