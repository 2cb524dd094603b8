/*
 * Holds what all ad cards share: the context, the single ImageLoader instance, the display options
 * and the view slots that subclasses fill. The constructor sets only a, e and g. f, h, i, j and k
 * stay null or false until the subclass sets them.
 */
package com.duapps.cleanmaster.card.adview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import gallalix.aqj;

/**
 * Base of the ad cards. A subclass inflates its layout in a(), fills it in b() once its own
 * fields are set, and sets k when inflated.
 */
public abstract class BaseCardView extends FrameLayout {
    protected Context a;
    protected ImageLoader e;
    /** Options for the icon, set by the subclass. */
    protected DisplayImageOptions f;
    /** Options for the big image. */
    protected DisplayImageOptions g;
    protected TextView h;
    protected RatingBar i;
    protected ImageView j;
    protected boolean k;

    public BaseCardView(Context context, aqj ad) {
        super(context);
        a = context;
        e = ImageLoader.getInstance();
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 300×250 image takes 150,000 bytes
        // rather than 300,000. Caching in memory and on disk keeps the image from being fetched
        // again when a card is rebuilt.
        g = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    protected abstract void a();

    protected abstract void b();

    protected abstract void a(View view);
}
