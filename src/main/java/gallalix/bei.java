/*
 * Thin wrappers over android.util.Log that pass tag and message through unchanged at info, warning
 * and error level.
 */
package gallalix;

import android.util.Log;

/**
 * Log helper: a info, b warning, d error.
 */
public class bei {
    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.e(tag, msg);
    }
}
