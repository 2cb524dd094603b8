/*
 * An ImageView whose picture is a RoundedBitmapDrawable built from the bitmap passed to a().
 */
package com.duapps.cleanmaster.card.adview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import gallalix.RoundedBitmapDrawable;

/**
 * An ImageView that shows a bitmap with chosen corners rounded.
 */
public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * cornerFlags as in RoundedBitmapDrawable: 0x01 top-left, 0x02 top-right, 0x04 bottom-left,
     * 0x08 bottom-right.
     */
    public void a(Bitmap bitmap, int radius, int cornerFlags) {
        // Each call replaces the old drawable with a new one. Flags combine with OR, so 0x01 |
        // 0x02 = 0x03 rounds only the two top corners.
        setImageDrawable(new RoundedBitmapDrawable(bitmap, radius, cornerFlags));
    }
}
