/*
 * Hosts an AlertDialog and has no layout of its own. Each button writes the lock screen switch,
 * and any dismissal ends the activity.
 */
package com.duapps.cleanmaster.screensaver;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.clean.speed.cleaner.booster.master.device.R;

import gallalix.BaseActivity;
import gallalix.LockScreenSettings;

/**
 * The charging lock screen setting as a dialog: turns it on or off, then closes.
 */
public class ChargingSettingDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A button press dismisses the dialog, and so do back and an outside touch. All of these
        // reach onDismiss, so the activity always finishes, and the setting stays unchanged when
        // no button was pressed.
        new AlertDialog.Builder(this)
                .setTitle(R.string.lock_screen_switch)
                .setPositiveButton(R.string.turn_on, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes through the application context; LockScreenSettings only opens
                        // its SharedPreferences file with it.
                        LockScreenSettings.getInstance(getApplicationContext()).setLockScreenEnabled(true);
                    }
                })
                .setNegativeButton(R.string.turn_off, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LockScreenSettings.getInstance(getApplicationContext()).setLockScreenEnabled(false);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
