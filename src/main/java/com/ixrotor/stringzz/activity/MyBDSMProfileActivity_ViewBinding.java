/*
 * Connects the questionnaire screen's views to its activity. Ten required views are looked up in
 * source and stored in the target's fields. Save, next and previous share one debounced listener
 * that passes the tapped view to the target's submit, so submit can tell them apart by id. unbind
 * clears the listener on exactly those three views.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the questionnaire; save, next and previous go to submit.
 */
public class MyBDSMProfileActivity_ViewBinding implements Unbinder {
    /**
     * The three views given the listener, kept so unbind clears the same set. A view added to the
     * listener elsewhere would not be released by unbind.
     */
    public final View[] clickViews;

    public MyBDSMProfileActivity_ViewBinding(final MyBDSMProfileActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_questions, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
        target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tvQuestionNumber'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave' and method 'submit'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious' and method 'submit'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext' and method 'submit'", TextView.class);
        target.tvSelectedNumber = Utils.findRequiredViewAsType(source, R.id.tv_selected_number, "field 'tvSelectedNumber'", TextView.class);
        // A single listener instance serves all three views. Only the view argument tells submit
        // which one was tapped.
        ClickDebounceListener listener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        };
        // Their order here does not matter to submit, which receives the tapped view itself.
        clickViews = new View[]{target.tvSave, target.tvNext, target.tvPrevious};
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
