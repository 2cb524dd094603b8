package gallalix;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the stats server's reporter, which is not here: each event goes to the log
 * (tag "EventReporter") instead.
 */
public class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance(Context context) {
        return instance;
    }

    public void reportEvent(String category, String action, Object value) {
        Log.i("EventReporter", category + " " + action + " " + value);
    }
}
