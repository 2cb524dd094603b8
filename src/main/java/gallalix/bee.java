/*
 * Writes each received config value to the debug log under tag "config", formatted as "channel:
 * value".
 */
package gallalix;

import android.util.Log;

/**
 * Logs the config values received.
 */
public class bee {
    public static void a(String channel, String value) {
        Log.d("config", channel + ": " + value);
    }
}
