/*
 * Test screen with five buttons, each calling CallCardActivity.showCard with the same fixed phone
 * number to bring up one call card variant. The buttons differ only in the first argument, the
 * fourth string and the final boolean.
 */
package com.duapps.cleanmaster.testquickentry;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.clean.speed.cleaner.booster.master.device.R;
import com.ducaller.callmonitor.component.CallCardActivity;

public class CallerActivity extends Activity{

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.caller_activity);

        findViewById(R.id.miss_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five buttons pass the same sample number, so the card variants can be
                // compared for one caller.
                CallCardActivity.showCard(7, "", "+15555550100", "", true);
            }
        });
        findViewById(R.id.spam_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallCardActivity.showCard(2, "", "+15555550100", "", false);
            }
        });
        findViewById(R.id.record_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallCardActivity.showCard(1, "", "+15555550100", "", false);
            }
        });
        findViewById(R.id.strange_dialog1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call and the next both pass 3. This one has a non-empty fourth string and
                // false as the last argument.
                CallCardActivity.showCard(3, "", "+15555550100", "XXX", false);
            }
        });
        findViewById(R.id.strange_dialog2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same first argument as the previous button, but with an empty fourth string and
                // true as the last argument.
                CallCardActivity.showCard(3, "", "+15555550100", "", true);
            }
        });
    }

}
