/*
 * Turns each call to onDebouncedClick, the hook it overrides from ClickDebounceListener, into a
 * call to FeedbackActivity.submit with the same view, on the activity given to the constructor.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class FeedbackSubmitListener extends ClickDebounceListener {
    public final int caseId;
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity feedbackActivity, int caseId) {
        this.caseId = caseId;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        int caseId = this.caseId;
        FeedbackActivity feedbackActivity = this.activity;
        // Case 0 and the default branch both call submit with the view, so every caseId gives the
        // same result.
        switch (caseId) {
            case 0:
                feedbackActivity.submit(view);
                return;
            default:
                feedbackActivity.submit(view);
                return;
        }
    }
}
