/*
 * Opens the test screens. Each button in main_activity starts its activity through one shared
 * helper.
 */
package com.duapps.cleanmaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.cleanmaster.screensaver.ChargingSettingsActivity;
import com.duapps.cleanmaster.testquickentry.SceneTestActivity;
import com.duapps.cleanmaster.testquickentry.TestRecommendMainActivity;

/**
 * Launcher screen: one button for each test screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Each id must exist in main_activity; otherwise findViewById returns null and setting the
        // listener throws.
        openOnClick(R.id.recommend_btn, TestRecommendMainActivity.class);
        openOnClick(R.id.scene_btn, SceneTestActivity.class);
        openOnClick(R.id.charging_btn, ChargingSettingsActivity.class);
    }

    /**
     * Binds one button to one screen. screen is final so the anonymous listener can capture it,
     * and each tap starts a new instance of that activity.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
