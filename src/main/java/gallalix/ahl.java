/*
 * A process-wide singleton. Each setter writes one key to SharedPreferences and saves it in the
 * background with apply.
 */
package gallalix;

import android.content.Context;
import android.content.SharedPreferences;

import com.duapps.cleanmaster.DCApp;

/**
 * Keeps the data pipe's ad configs and the no-ad and exit-ad switches in SharedPreferences
 * "ad_pipe".
 */
public class ahl {
    private static final ahl instance = new ahl();

    public static ahl a() {
        return instance;
    }

    private SharedPreferences.Editor edit() {
        // Opens the prefs through DCApp.a() on every write, so the application must already exist.
        // Each call gets a fresh editor that commits only its own key.
        return DCApp.a().getSharedPreferences("ad_pipe", Context.MODE_PRIVATE).edit();
    }

    public void a(String config) {
        edit().putString("config_a", config).apply();
    }

    public void b(String config) {
        edit().putString("config_b", config).apply();
    }

    public void c(String config) {
        edit().putString("config_c", config).apply();
    }

    public void d(String config) {
        edit().putString("config_d", config).apply();
    }

    public void a(boolean noAd) {
        edit().putBoolean("no_ad", noAd).apply();
    }

    public void b(boolean exitAd) {
        edit().putBoolean("exit_ad", exitAd).apply();
    }
}
