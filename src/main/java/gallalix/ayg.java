/*
 * Writes result-page card settings into the private "card_config" preferences, one key per
 * setting, with key names built from card and page keys. Each setter opens its own editor and
 * calls apply(), which updates the in-memory values at once and writes to disk in the background.
 * Writes from separate calls are independent, so call order matters only when two calls write the
 * same key.
 */
package gallalix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the result page card config in SharedPreferences "card_config".
 */
public class ayg {
    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("card_config", Context.MODE_PRIVATE).edit();
    }

    /** The raw config. */
    public static void a(Context context, String raw) {
        edit(context).putString("raw", raw).apply();
    }

    public static void a(Context context, String cardKey, int totalLimit) {
        // The key is the card key plus "_total_limit"; for example, card "ad" with 5 stores
        // "ad_total_limit" = 5.
        edit(context).putInt(cardKey + "_total_limit", totalLimit).apply();
    }

    public static void a(Context context, String pageKey, String cardKey, int limit) {
        // Page and card keys are joined with underscores; for example, page "cleaner" with card
        // "ad" gives "cleaner_ad_limit".
        edit(context).putInt(pageKey + "_" + cardKey + "_limit", limit).apply();
    }

    public static void a(Context context, int trashSize) {
        edit(context).putInt("trash_size", trashSize).apply();
    }

    public static void b(Context context, int interval) {
        edit(context).putInt("time_interval", interval).apply();
    }

    public static void c(Context context, int firstShowTime) {
        edit(context).putInt("first_show_time", firstShowTime).apply();
    }

    /** A card's switch. */
    public static void a(Context context, String cardKey, boolean on) {
        // For example, card "trash" gives "trash_switch".
        edit(context).putBoolean(cardKey + "_switch", on).apply();
    }
}
