/*
 * Builds one auto-cancelling notification per scene and app. Tapping it starts
 * RefluxDialogActivity with the scene name and the app info as extras.
 */
package gallalix;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.clean.speed.cleaner.booster.master.device.R;
import com.dl.shell.reflux.silentdownload.SilentDownloadAppInfo;
import com.dl.shell.reflux.ui.RefluxDialogActivity;

/**
 * Recommends an app in a notification; its tap opens the recommend dialog for the scene.
 */
public class RefluxNotificationUtils {

    public static void showNotification(Context context, String scene, SilentDownloadAppInfo appInfo) {
        Intent intent = new Intent(context, RefluxDialogActivity.class);
        // Needed because the activity is started from a notification, outside any task of this
        // app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("scene_name_extra", scene);
        intent.putExtra("scene_appinfo_extra", appInfo);
        // The package name's hash serves as the request code, so each app gets its own
        // PendingIntent.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.defualt_notification_icon)
                .setContentTitle(appInfo.name)
                .setContentText(context.getString(R.string.reflux_notification_text, appInfo.name))
                .setContentIntent(PendingIntent.getActivity(context, appInfo.packageName.hashCode(), intent, 0))
                .setAutoCancel(true)
                .build();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag is the scene and the id is the package hash. Posting again for the same scene
        // and app replaces the shown notification; a different scene or app adds a new one.
        nm.notify(scene, appInfo.packageName.hashCode(), notification);
    }
}
