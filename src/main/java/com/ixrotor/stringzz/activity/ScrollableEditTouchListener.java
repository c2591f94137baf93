/*
 * Touch listener that lets a focused message field scroll inside a scrolling parent. Mode 0 checks
 * NewRequestDetailActivity's tvProposalMessage, mode 1 checks ProposeDetailActivity's
 * etProposalMessage, and any other mode checks UpdateProfileActivity's etAboutMe.
 */
package com.ixrotor.stringzz.activity;

import android.view.MotionEvent;
import android.view.View;

// Keeps the parent from intercepting touches while the focused multi-line field scrolls.
public final class ScrollableEditTouchListener implements View.OnTouchListener {
    public final int mode;
    public final BaseActivity host;

    public ScrollableEditTouchListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the touched view handle the event as usual. The listener returns
        // true only for a scroll action while the field has focus.
        boolean b = false;
        switch (mode) {
            case 0:
                boolean hasFocus = ((NewRequestDetailActivity) host).tvProposalMessage.hasFocus();
                b = false;
                if (hasFocus) {
                    // While the field has focus, the parent is told not to intercept, so the touch
                    // gesture stays with the field.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with 255 drops the pointer-index bits, and action 8 is
                    // MotionEvent.ACTION_SCROLL. On that event the parent may intercept again, and
                    // the event is consumed.
                    boolean onTouchEvent2 = (event.getAction() & 255) == 8;

                    if (onTouchEvent2) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        b = true;
                    }
                }
                return b;
            case 1:
                boolean hasFocus2 = ((ProposeDetailActivity) host).etProposalMessage.hasFocus();
                b = false;
                if (hasFocus2) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    boolean onTouchEvent3 = (event.getAction() & 255) == 8;

                    if (onTouchEvent3) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        b = true;
                    }
                }
                return b;
            default:
                boolean hasFocus3 = ((UpdateProfileActivity) host).etAboutMe.hasFocus();
                b = false;
                if (hasFocus3) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    boolean onTouchEvent4 = (event.getAction() & 255) == 8;
                    if (onTouchEvent4) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        b = true;
                    }
                }
                return b;
        }
    }
}
