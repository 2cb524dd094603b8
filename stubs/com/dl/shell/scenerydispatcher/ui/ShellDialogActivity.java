package com.dl.shell.scenerydispatcher.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Stand-in for the scenery SDK's dialog, which can't be had here: shows the scenery named by
 * "scenery_extra_name" with the other extras it was given.
 */
public class ShellDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        StringBuilder message = new StringBuilder();
        for (String key : extras.keySet()) {
            if (!key.equals("scenery_extra_name"))
                message.append(key).append(": ").append(extras.get(key)).append('\n');
        }
        new AlertDialog.Builder(this)
                .setTitle(extras.getString("scenery_extra_name"))
                .setMessage(message)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
