/*
 * Posts a notification whose tap starts ChargingSettingsActivity in a new task, with the int extra
 * "extra.from" set to 0. Callers get an instance through the static factory a and then call b.
 * Each call to b builds a fresh notification and posts it under a fixed tag and id, so repeated
 * calls replace the earlier notice instead of adding another.
 */
package gallalix;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.cleanmaster.screensaver.ChargingSettingsActivity;

/**
 * The lock-screen notice: its tap opens the charging settings with "extra.from" = 0.
 */
public class bcg {
    private final Context context;

    private bcg(Context context) {
        this.context = context;
    }

    public static bcg a(Context context) {
        return new bcg(context);
    }

    public void b() {
        Intent intent = new Intent(context, ChargingSettingsActivity.class);
        // The new-task flag is needed because the activity may be started from a non-activity
        // context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra.from", 0);
        // Auto-cancel removes the notice from the shade once it is tapped.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.defualt_notification_icon)
                .setContentTitle(context.getString(R.string.lock_screen_notice_title))
                .setContentText(context.getString(R.string.lock_screen_notice_text))
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
                .setAutoCancel(true)
                .build();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag and id together identify this notice, so a later notify replaces it and the same
        // pair is what the tests look up.
        nm.notify("LockScreenNotification", 10001, notification);
    }
}
