/*
 * Turns a recommended app's info into intents: a launcher shortcut that opens or installs the app,
 * and an install intent that prefers an apk downloaded by AppDownloadManager.
 */
package gallalix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.clean.speed.cleaner.booster.master.device.R;
import com.dl.shell.reflux.silentdownload.SilentDownloadAppInfo;

import java.io.File;

/**
 * Home-screen shortcuts and install intents for the recommended apps.
 */
public class ShortcutUtils {

    /**
     * Asks the launcher for a shortcut named after the app: it opens the app where it is
     * installed, else installs it.
     */
    public static void createShortcut(Context context, SilentDownloadAppInfo appInfo) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null selects the install path.
        Intent target = context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
        if (target == null)
            target = getInstallIntent(appInfo.packageName, appInfo.downloadUrl);

        // A broadcast to the launcher. Only launchers that listen for this action add the
        // shortcut, and the default notification icon stands for the app.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, appInfo.name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, R.drawable.defualt_notification_icon));
        context.sendBroadcast(shortcut);
    }

    /**
     * Installs the apk that AppDownloadManager fetched from downloadUrl, or, while there is none,
     * opens the download address.
     */
    public static Intent getInstallIntent(String packageName, String downloadUrl) {
        Intent intent;
        File apk = AppDownloadManager.getFile(downloadUrl);
        // AppDownloadManager.getFile maps the same address to the same file, so an apk downloaded
        // from downloadUrl is found here by its last path segment. With no such file, the address
        // itself is opened in a viewer such as a browser.
        if (apk.exists()) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        }
        // Set in both branches so that a context outside any activity can start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
