/*
 * Shows the charging settings screen, where a switch reads and writes the lock-screen flag kept in
 * LockScreenSettings, and tapping the click area opens ChargingSettingDialogActivity in its place.
 * When the intent carries "extra.from" equal to 0, onCreate turns the flag on and reports an
 * event. onBackPressed then also starts MainActivity. onCreate also cancels the lock-screen
 * notification, and onResume reloads the flag and reattaches the switch listener.
 */
package com.duapps.cleanmaster.screensaver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.cleanmaster.MainActivity;
import com.duapps.cleanmaster.view.DxPreference;

import gallalix.BaseActivity;
import gallalix.EventReporter;
import gallalix.LockScreenSettings;
import gallalix.PreferenceChangeListener;

public class ChargingSettingsActivity extends BaseActivity {
    boolean lockScreenEnabled = false;
    private DxPreference lockScreenSwitch;
    private boolean launchedFromNotice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_setting_view);
        findViewById(R.id.click_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChargingSettingsActivity.this, ChargingSettingDialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // This activity closes as soon as the dialog activity is started, so the dialog
                // replaces it rather than stacking on top of it.
                finish();
            }
        });
        // A missing extra yields -1, so only an explicit 0 marks a launch from the notification.
        int from = getIntent().getIntExtra("extra.from", -1);
        launchedFromNotice = from == 0;
        if (launchedFromNotice) {
            LockScreenSettings.getInstance(getApplicationContext()).setLockScreenEnabled(true);
            EventReporter.getInstance(getApplicationContext()).reportEvent("ls_g", "ls_n_c", 1);
        }

        lockScreenSwitch = (DxPreference) findViewById(R.id.lockscreen_notice_switch);
        lockScreenSwitch.setName( R.string.lock_screen_switch);
        lockScreenSwitch.setNameColor(getResources().getColor(R.color.charging_setting_switch_name));
        cancelLockScreenNotice();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reread on every resume so the switch shows changes made while this screen
        // was hidden.
        lockScreenEnabled = LockScreenSettings.getInstance(getApplicationContext()).isLockScreenEnabled();
        lockScreenSwitch.setChecked(lockScreenEnabled);
        lockScreenSwitch.setOnPreferenceChangeListener(new PreferenceChangeListener(){
            @Override
            public void onPreferenceChange(DxPreference pref, Object newValue) {
                // The new state is taken by flipping the field, not from newValue, so the field
                // must match the switch as set at onResume.
                lockScreenEnabled = !lockScreenEnabled;
                pref.setChecked(lockScreenEnabled);
                LockScreenSettings.getInstance(getApplicationContext()).setLockScreenEnabled(lockScreenEnabled);
            }
        });

    }

    /**
     * The tag and id must match the ones used when the notification was posted, or nothing is
     * removed.
     */
    private void cancelLockScreenNotice(){
        NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel("LockScreenNotification", 10001);
    }

    public void onBackPressed () {
        // super finishes this activity first; MainActivity is then started so the user does not
        // fall out of the app.
        super.onBackPressed();
        if (launchedFromNotice) {
            // 从通知栏过来的，点返回的时候要返回主界面
            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            // NEW_TASK is needed because the start goes through the application context, which has
            // no task of its own.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(mainIntent);
        }
    }

}
