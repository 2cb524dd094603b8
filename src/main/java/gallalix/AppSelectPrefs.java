/*
 * Reads and writes one int under "selected_index" in SharedPreferences "test_app_select". Before
 * any write it reads 0, the first entry.
 */
package gallalix;

import android.content.Context;

/**
 * The index in TestRecommendMainActivity.appNames of the app picked for the test buttons.
 */
public class AppSelectPrefs {
    private static final String PREFS_NAME = "test_app_select";
    private static final String KEY_SELECTED_INDEX = "selected_index";

    public static int getSelectedIndex(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_SELECTED_INDEX, 0);
    }

    public static void setSelectedIndex(Context context, int index) {
        // apply writes to disk in the background, yet the next getSelectedIndex already sees the
        // new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_SELECTED_INDEX, index).apply();
    }
}
