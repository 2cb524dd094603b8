/*
 * Formats one line and passes it to EventReporter along with "ad_card" and "image_fail".
 */
package gallalix;

import android.content.Context;

/**
 * Reports ad card events.
 */
public class atr {

    /**
     * An ad image that failed to load: after how many ms, why, which ad and at which position.
     */
    public static void a(Context context, long ms, String reason, String adId, int position) {
        // For example, 1200 ms, "timeout", "x1" and position 2 give "ms=1200 reason=timeout id=x1
        // position=2".
        EventReporter.getInstance(context).reportEvent("ad_card", "image_fail",
                "ms=" + ms + " reason=" + reason + " id=" + adId + " position=" + position);
    }
}
