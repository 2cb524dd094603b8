package com.dl.shell.reflux.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dl.shell.reflux.silentdownload.SilentDownloadAppInfo;

/**
 * Stand-in for the app-recommend SDK's dialog, which can't be had here: names the app for the
 * scene, with a button that opens its download address.
 */
public class RefluxDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SilentDownloadAppInfo appInfo = (SilentDownloadAppInfo) getIntent().getSerializableExtra("scene_appinfo_extra");
        new AlertDialog.Builder(this)
                .setTitle(appInfo.name)
                .setMessage(getIntent().getStringExtra("scene_name_extra"))
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.downloadUrl)));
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
