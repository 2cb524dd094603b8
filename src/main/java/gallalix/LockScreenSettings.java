/*
 * Wraps SharedPreferences "lock_screen" with two boolean switches, lock_screen_enabled and
 * locker_enabled, both written in the background with apply.
 */
package gallalix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The charging lock screen's settings: whether it is on, and the locker switch from the remote
 * locker config.
 */
public class LockScreenSettings {
    private final SharedPreferences prefs;

    private LockScreenSettings(Context context) {
        prefs = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE);
    }

    public static LockScreenSettings getInstance(Context context) {
        // Builds a new object on each call. All of them read and write the same preferences file,
        // so no state is lost between them.
        return new LockScreenSettings(context);
    }

    public boolean isLockScreenEnabled() {
        // Off until something turns it on.
        return prefs.getBoolean("lock_screen_enabled", false);
    }

    public void setLockScreenEnabled(boolean enabled) {
        prefs.edit().putBoolean("lock_screen_enabled", enabled).apply();
    }

    public void setLockerEnabled(boolean enabled) {
        prefs.edit().putBoolean("locker_enabled", enabled).apply();
    }
}
