package gallalix;

import android.content.Context;
import android.content.SharedPreferences;

import com.duapps.cleanmaster.DCApp;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the remote config service, which can't be had here. Each channel's value is kept
 * in the SharedPreferences "remote_config" under the channel's name; a run or a test feeds a
 * config by writing it there, as the service would, and the channel's listeners are told.
 */
public class yt {
    private static final Map<String, Set<yv>> listeners = new HashMap<String, Set<yv>>();
    private static SharedPreferences watched;

    private static final SharedPreferences.OnSharedPreferenceChangeListener changeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String channel) {
                    Set<yv> channelListeners;
                    synchronized (yt.class) {
                        channelListeners = listeners.get(channel);
                        if (channelListeners == null)
                            return;
                        channelListeners = new LinkedHashSet<yv>(channelListeners);
                    }
                    for (yv listener : channelListeners)
                        listener.a(channel, prefs.getString(channel, null));
                }
            };

    private static SharedPreferences prefs() {
        return DCApp.a().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public static synchronized void a(String channel, yv listener) {
        SharedPreferences prefs = prefs();
        if (watched != prefs) {
            watched = prefs;
            prefs.registerOnSharedPreferenceChangeListener(changeListener);
        }
        Set<yv> channelListeners = listeners.get(channel);
        if (channelListeners == null) {
            channelListeners = new LinkedHashSet<yv>();
            listeners.put(channel, channelListeners);
        }
        channelListeners.add(listener);
    }

    public static String b(String channel) {
        return prefs().getString(channel, null);
    }
}
