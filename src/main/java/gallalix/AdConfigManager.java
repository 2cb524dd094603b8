/*
 * Process-wide singleton that routes two config channels, auv.a and auv.b. registerCallbacks
 * subscribes this object with yt and, through ace.a, replays each channel's current value from
 * yt.b. Each non-empty value first goes to bee.a. Values on auv.a then go to ayg.a and
 * CardConfigParser.parseConfig, and values on auv.b go to CardConfigParser.applyTrashConfig.
 */
package gallalix;

import android.content.Context;
import android.text.TextUtils;

public class AdConfigManager implements yv {
    private volatile static AdConfigManager instance;
    private Context appContext;

    private AdConfigManager(Context context) {
        // Keeps the application context, so the long-lived singleton holds no reference to an
        // Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized on the class, so only one instance is ever made; the context of the first call
     * is kept and later ones are ignored.
     */
    public static synchronized AdConfigManager getInstance(Context context) {
        if (instance == null)
            instance = new AdConfigManager(context);

        return instance;
    }

    public void registerCallbacks() {
        yt.a(auv.a, this);
        yt.a(auv.b, this);

        ace.a(new Runnable() {
            @Override
            public void run() {
                dispatchConfig(auv.a, yt.b(auv.a));
                dispatchConfig(auv.b, yt.b(auv.b));
            }
        });
    }

    @Override
    public void a(String channel, String value) {
        if (!TextUtils.isEmpty(value))
            dispatchConfig(channel, value);
    }

    /**
     * Empty or null values are dropped here too, so the replay path cannot push blank config.
     */
    final void dispatchConfig(String channel, String value) {
        if (!TextUtils.isEmpty(value)) {
            bee.a(channel, value);

            if (auv.a.equals(channel)) {
                ayg.a(appContext, value);
                CardConfigParser.parseConfig(appContext, value);
            } else if (auv.b.equals(channel)) {
                CardConfigParser.applyTrashConfig(appContext, value);
            }
        }
    }
}
