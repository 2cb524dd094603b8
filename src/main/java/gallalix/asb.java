/*
 * Each call replaces one string, "hw" or "es", in its prefs file and saves it in the background;
 * the other key stays as it was.
 */
package gallalix;

import android.content.Context;

/**
 * Keeps the "hw" and "es" sections of the general config in SharedPreferences "general_sections".
 */
public class asb {
    public static void a(Context context, String hwJson) {
        context.getSharedPreferences("general_sections", Context.MODE_PRIVATE).edit().putString("hw", hwJson).apply();
    }

    public static void b(Context context, String esJson) {
        context.getSharedPreferences("general_sections", Context.MODE_PRIVATE).edit().putString("es", esJson).apply();
    }
}
