package com.duapps.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's button, which can't be had here: a plain TextView.
 */
public class CommonRippleTextView extends TextView {
    public CommonRippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
