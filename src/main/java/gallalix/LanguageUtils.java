/*
 * Stores the picked language code in SharedPreferences "language" and turns codes into display
 * names. getCurrentLanguage is what both the settings list and getCurrentLanguageName read.
 */
package gallalix;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.duapps.cleanmaster.DCApp;

import java.util.Locale;

/**
 * The app's language: the one picked in the language settings, else the device's.
 */
public class LanguageUtils {
    private static final String PREFS_NAME = "language";
    private static final String KEY_LANGUAGE = "language_code";

    public static String getCurrentLanguage(Context context) {
        // With nothing stored, it falls back to the device locale's language code, for example
        // "en", and does not write that code back.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * The name of a language in that language, e.g. "español" for "es".
     */
    public static String getLanguageName(String code) {
        Locale locale = new Locale(code);
        return locale.getDisplayLanguage(locale);
    }

    public static String getCurrentLanguageName() {
        // Reads through DCApp.a(), so it works only once the application has been created.
        return getLanguageName(getCurrentLanguage(DCApp.a()));
    }

    /**
     * Stores the picked language and applies it to the app's configuration.
     */
    public static void setLanguage(Context context, String code) {
        // Stored before it is applied, so getCurrentLanguage returns the new code at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, code).apply();
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        // Changes the locale on the application resources' own configuration object, then applies
        // it with updateConfiguration.
        config.locale = new Locale(code);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
