/*
 * Reads this app's own package info from the package manager.
 */
package gallalix;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's package facts.
 */
public class avb {
    /**
     * When the app was installed, in ms; 0 if the package manager doesn't know it.
     */
    public static long a(Context context) {
        try {
            // Milliseconds since the epoch, as recorded by the package manager.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
