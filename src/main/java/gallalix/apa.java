/*
 * Sends a debug-level message to Log under the given tag.
 */
package gallalix;

import android.util.Log;

/**
 * Log helper of the ad views.
 */
public class apa {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}
