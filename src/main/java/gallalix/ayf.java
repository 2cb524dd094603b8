/*
 * Reads the boolean "ad_audit" from the private "app_state" preferences and returns true when
 * nothing has been stored under that key yet.
 */
package gallalix;

import android.content.Context;

/**
 * App state settings.
 */
public class ayf {
    /**
     * Whether the app is under ad audit; true until the stored "ad_audit" says otherwise.
     */
    public static boolean z(Context context) {
        return context.getSharedPreferences("app_state", Context.MODE_PRIVATE).getBoolean("ad_audit", true);
    }
}
