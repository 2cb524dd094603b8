/*
 * Robolectric tests for the charging settings screen. They check that its lock-screen switch row
 * mirrors and writes LockScreenSettings, and that opening the screen from bcg's notice turns the
 * lock screen on, logs an event and makes back return to MainActivity. They also check that the
 * click area hands over to a dialog activity that changes the setting. Stored settings persist
 * within a test, so each test sets what it depends on.
 */
package com.duapps.cleanmaster.screensaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.cleanmaster.MainActivity;
import com.duapps.cleanmaster.view.DxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import gallalix.LockScreenSettings;
import gallalix.bcg;

@RunWith(RobolectricTestRunner.class)
public class ChargingSettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The row's second child is expected to be the CompoundButton showing the state; a change to
     * the DxPreference layout would break this cast.
     */
    private static boolean isChecked(ChargingSettingsActivity activity) {
        DxPreference row = (DxPreference) activity.findViewById(R.id.lockscreen_notice_switch);
        return ((CompoundButton) row.getChildAt(1)).isChecked();
    }

    @Test
    public void switchShowsStoredValueAndEachTapFlipsAndStoresIt() {
        // Storing true before the activity is built shows that the initial switch state is read
        // from the setting rather than from a default.
        LockScreenSettings.getInstance(app).setLockScreenEnabled(true);
        ChargingSettingsActivity activity = Robolectric.buildActivity(ChargingSettingsActivity.class).setup().get();
        assertTrue(isChecked(activity));

        // Clicking the whole row, not the inner switch, is expected to flip the view and also
        // write the new value.
        activity.findViewById(R.id.lockscreen_notice_switch).performClick();
        assertFalse(isChecked(activity));
        assertFalse(LockScreenSettings.getInstance(app).isLockScreenEnabled());

        activity.findViewById(R.id.lockscreen_notice_switch).performClick();
        assertTrue(isChecked(activity));
        assertTrue(LockScreenSettings.getInstance(app).isLockScreenEnabled());
    }

    @Test
    public void noticeOpensScreenThatTurnsLockScreenOnAndBackOpensMain() {
        // Posts the notice exactly as the app does, then takes the intent saved inside its
        // PendingIntent, so the activity starts with the same extras, including "extra.from" = 0.
        bcg.a(app).b();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent fromNotice = shadowOf(shadowOf(nm).getNotification("LockScreenNotification", 10001).contentIntent).getSavedIntent();

        ActivityController<ChargingSettingsActivity> controller =
                Robolectric.buildActivity(ChargingSettingsActivity.class, fromNotice).setup();
        // Arriving through the notice is expected to enable the lock screen, even though nothing
        // enabled it earlier in this test.
        assertTrue(isChecked(controller.get()));
        assertTrue(LockScreenSettings.getInstance(app).isLockScreenEnabled());
        // The first EventReporter log entry is expected to record this arrival.
        assertTrue(ShadowLog.getLogsForTag("EventReporter").get(0).msg.contains("ls_g ls_n_c 1"));
        // Starting the activity directly bypasses the tap's auto-cancel, so the screen itself is
        // expected to cancel the notice.
        assertNull(shadowOf(nm).getNotification("LockScreenNotification", 10001));

        // Back from this entry path should start MainActivity, and the test reads that start from
        // the application's shadow.
        controller.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheNoticeExtraBackOpensNothing() {
        ChargingSettingsActivity activity = Robolectric.buildActivity(ChargingSettingsActivity.class).setup().get();
        // With neither the notice extra nor a stored value, the switch is expected to show off.
        assertFalse(isChecked(activity));
        activity.onBackPressed();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void clickAreaOpensDialogThatChangesTheSetting() {
        ChargingSettingsActivity activity = Robolectric.buildActivity(ChargingSettingsActivity.class).setup().get();
        // The click area is expected to start the dialog activity and finish this screen.
        activity.findViewById(R.id.click_area).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargingSettingDialogActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ChargingSettingDialogActivity dialogActivity = Robolectric.buildActivity(ChargingSettingDialogActivity.class, next).setup().get();
        // The dialog activity shows an AlertDialog, and pressing its positive button should enable
        // the lock screen and finish the host.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LockScreenSettings.getInstance(app).isLockScreenEnabled());
        assertTrue(dialogActivity.isFinishing());
    }
}
