/*
 * Returns the display width and height in pixels, read afresh from the context's resource display
 * metrics on every call.
 */
package gallalix;

import android.content.Context;

/**
 * The screen's size in pixels: a width, b height.
 */
public class bfi {
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
