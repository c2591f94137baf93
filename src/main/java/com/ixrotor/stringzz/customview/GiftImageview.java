package com.ixrotor.stringzz.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of a gift card in the gift card lists.
 */
public class GiftImageview extends AppCompatImageView {
    public GiftImageview(Context context) {
        super(context);
    }

    public GiftImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
