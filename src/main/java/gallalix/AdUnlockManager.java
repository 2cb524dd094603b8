/*
 * Stores unlocked scenes as booleans in SharedPreferences "ad_unlock", keyed by AdUnlockScene.key.
 */
package gallalix;

import android.content.Context;
import android.widget.Toast;

import com.clean.speed.cleaner.booster.master.device.R;

/**
 * Unlocks a scene's function. Forced, it unlocks at once; otherwise the unlock waits for the ad,
 * which this app does not show.
 */
public class AdUnlockManager {

    public static void unlock(Context context, AdUnlockScene scene, boolean force) {
        // Without force, nothing is stored and no toast is shown.
        if (!force)
            return;
        context.getSharedPreferences("ad_unlock", Context.MODE_PRIVATE).edit()
                .putBoolean(scene.key, true).apply();
        // Confirms with a toast that fills the scene's key into ad_unlock_done.
        Toast.makeText(context, context.getString(R.string.ad_unlock_done, scene.key), Toast.LENGTH_SHORT).show();
    }
}
