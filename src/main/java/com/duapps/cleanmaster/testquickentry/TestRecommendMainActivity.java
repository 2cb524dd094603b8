/*
 * Provides a manual test screen for recommendation scenes, with buttons that open the language and
 * app-selection screens, start downloads, and launch dialog, notification and shortcut flows.
 * onCreate builds a fixed table of eight candidate apps and wires the buttons that do not depend
 * on the selection. onResume rereads the saved app index, relabels the buttons, rebinds the
 * per-app buttons to the matching entry, and then wires the scenery buttons. appNames, the list
 * from buildAppList and the index stored by AppSelectPrefs share one numbering. The scenery
 * buttons go through createSceneIntent, which targets ShellDialogActivity with a scene name extra.
 */
package com.duapps.cleanmaster.testquickentry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.clean.speed.cleaner.booster.master.device.R;
import com.dl.shell.reflux.silentdownload.SilentDownloadAppInfo;
import com.dl.shell.reflux.ui.RefluxDialogActivity;
import com.dl.shell.scenerydispatcher.ui.ShellDialogActivity;
import com.duapps.cleanmaster.DCApp;
import com.duapps.cleanmaster.language.LanguageSettingsActivity;

import gallalix.AppConstants;
import gallalix.AppDownloadListener;
import gallalix.AppDownloadManager;
import gallalix.ApkDownloadHelper;
import gallalix.AppSelectPrefs;
import gallalix.DownloadResult;
import gallalix.LanguageUtils;
import gallalix.RefluxNotificationUtils;
import gallalix.ShortcutUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TestRecommendMainActivity extends Activity {
    Executor executor = Executors.newFixedThreadPool(3);

    /**
     * Filled once in onCreate and only read by bindAppButtons, whose first call comes from
     * onResume, so the list always exists before it is indexed.
     */
    private List<SilentDownloadAppInfo> appList;
    private Button appTypeButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.test_quick_entryshell_recommend);

        Button goingBtn = (Button) findViewById(R.id.caller_going_btn);
        // The language label is set here and again in onResume, so it is right on first show and
        // also after returning from LanguageSettingsActivity.
        goingBtn.setText(LanguageUtils.getCurrentLanguageName());
        goingBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestRecommendMainActivity.this, LanguageSettingsActivity.class);
                startActivity(intent);
            }
        });

        appTypeButton = (Button) findViewById(R.id.apptype_btn);
        // The saved index must lie in 0..7, since appNames has eight entries; any other value
        // throws ArrayIndexOutOfBoundsException while the screen is still being built.
        appTypeButton.setText(appNames[AppSelectPrefs.getSelectedIndex(this)]);
        appTypeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestRecommendMainActivity.this, AppSelectActivity.class);
                startActivity(intent);
            }
        });

        // Built here rather than in onResume so the table is created once per activity instance,
        // not on every return to the screen.
        appList = buildAppList();

        Button downloadApkBtn = (Button) findViewById(R.id.download_apk_btn);
        downloadApkBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Takes no app entry, so this button does not follow the selected app index.
                ApkDownloadHelper.downloadApk();
            }
        });
        
        findViewById(R.id.caller_dialog).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TestRecommendMainActivity.this, CallerActivity.class));
            }
        });
    }

    /**
     * Position here is the app index used everywhere else. buildAppList passes the same number as
     * the last constructor argument (0 for "Du Caller" up to 7 for "Network Manager"), and
     * AppSelectPrefs stores a position into this array. Reordering or inserting entries shifts every
     * saved selection.
     */
    public static final String[] appNames = new String[]{"Du Caller", "Energy Saver", "Ram Optimizer", "Trash Manager",
            "top antivirus", "cooler Master", "Lock Screen Master", "Network Manager"};

    private List<SilentDownloadAppInfo> buildAppList() {
        List<SilentDownloadAppInfo> appList = new ArrayList<SilentDownloadAppInfo>();

        // 加载下载信息
        // duCaller
        String duCallerPkgName = "com.whosthat.callerid";
        String duCallerName = appNames[0];
        String downloadUrl = "http://apk-test.example:8080/duCaller.apk";
        String apkPic = "http://apk-test.example:8080/duCaller.png";
        // The last argument is this app's index and matches its position in appNames; the seven
        // entries below follow the same pattern with 1 through 7.
        SilentDownloadAppInfo duCaller = new SilentDownloadAppInfo(duCallerPkgName, duCallerName, downloadUrl, apkPic, 0);
        appList.add(duCaller);

        // energySaver
        String energyPkgName = "batterysaver.cleaner.speedbooster.taskkiller.phonecooler";
        String energyName = appNames[1];
        downloadUrl = "http://apk-test.example:8080/energySaver.apk.apk";
        apkPic = "http://apk-test.example:8080/energySaver.png.png";
        SilentDownloadAppInfo energySaver = new SilentDownloadAppInfo(energyPkgName, energyName, downloadUrl, apkPic, 1);
        appList.add(energySaver);

        // ramOptimizer
        String ramPkgName = "ramoptimizer.phonecleaner.memorycleaner.speedbooster";
        String ramName = appNames[2];
        downloadUrl = "http://apk-test.example:8080/ramOptimizer.apk.apk";
        apkPic = "http://apk-test.example:8080/ramOptimizer.png.png";
        SilentDownloadAppInfo ramOptimizer = new SilentDownloadAppInfo(ramPkgName, ramName, downloadUrl, apkPic, 2);
        appList.add(ramOptimizer);

        // trashManager
        String trashPkgName = "com.clean.speed.cleaner.booster.master.device";
        String trashName = appNames[3];
        downloadUrl = "http://apk-test.example:8080/trashManager.apk.apk";
        apkPic = "http://apk-test.example:8080/trashManager.png.png";
        SilentDownloadAppInfo trashManager = new SilentDownloadAppInfo(trashPkgName, trashName, downloadUrl, apkPic, 3);
        appList.add(trashManager);

        // topAntivirus
        String topPkgName = "antivirus.mobilesecurity.antivirusfree.antivirusandroid";
        String topName = appNames[4];
        downloadUrl = "http://apk-test.example:8080/topAntivirus.apk.apk";
        apkPic = "http://apk-test.example:8080/topAntivirus.png.png";
        SilentDownloadAppInfo topAntivirus = new SilentDownloadAppInfo(topPkgName, topName, downloadUrl, apkPic, 4);
        appList.add(topAntivirus);

        // coolerMaster
        String coolerPkgName = "com.coolermaster.cpucooler.cooldown.free";
        String coolerName = appNames[5];
        downloadUrl = "http://apk-test.example:8080/coolerMaster.apk.apk";
        apkPic = "http://apk-test.example:8080/coolerMaster.png.png";
        SilentDownloadAppInfo coolerMaster = new SilentDownloadAppInfo(coolerPkgName, coolerName, downloadUrl, apkPic, 5);
        appList.add(coolerMaster);

        // lockScreen
        String lockPkgName = "com.locker.lockscreen.security";
        String lockName = appNames[6];
        downloadUrl = "http://apk-test.example:8080/lockScreen.apk.apk";
        apkPic = "http://apk-test.example:8080/lockScreen.png.png";
        SilentDownloadAppInfo lockScreen = new SilentDownloadAppInfo(lockPkgName, lockName, downloadUrl, apkPic, 6);
        appList.add(lockScreen);

        // networkManager
        String networkPkgName = "speedtest.networksecurity.internetbooster";
        String networkName = appNames[7];
        downloadUrl = "http://apk-test.example:8080/networkManager.apk";
        apkPic = "http://apk-test.example:8080/networkManager.png";
        SilentDownloadAppInfo networkManager = new SilentDownloadAppInfo(networkPkgName, networkName, downloadUrl, apkPic, 7);
        appList.add(networkManager);

        // Reorders the list by SilentDownloadAppInfo's natural ordering, so the position that
        // bindAppButtons reads is the position after this sort, not the order in which the entries
        // were added.
        Collections.sort(appList);
        return appList;
    }

    /**
     * Binds the six per-app buttons to the entry at appLocation. Each listener captures that one
     * entry, so a changed selection takes effect only when this method runs again, as it does on
     * every onResume. appLocation must be below the list size of 8.
     */
    private void bindAppButtons(int appLocation) {
        final SilentDownloadAppInfo appInfo = appList.get(appLocation);
        Button createShortcutBtn = (Button) findViewById(R.id.createshortcut_btn);
        createShortcutBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ShortcutUtils.createShortcut(TestRecommendMainActivity.this, appInfo);
            }
        });

        Button notificationBtn = (Button) findViewById(R.id.notification_btn);
        notificationBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The notification is built for the captured entry, with the scene name passed as
                // a plain string.
                RefluxNotificationUtils.showNotification(TestRecommendMainActivity.this, "scene_shownotification", appInfo);
            }
        });

        Button switchappBtn = (Button) findViewById(R.id.switchapp_btn);
        switchappBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch-app, screen-on and download buttons all open RefluxDialogActivity and
                // differ only in the scene name extra. The app entry travels as a second extra,
                // which compiles only because SilentDownloadAppInfo can be stored in an Intent.
                Intent i = new Intent(TestRecommendMainActivity.this, RefluxDialogActivity.class);
                i.putExtra("scene_name_extra", "scene_switchapp");
                i.putExtra("scene_appinfo_extra", appInfo);
                startActivity(i);
            }
        });

        Button screenOn = (Button) findViewById(R.id.screen_on_btn);
        screenOn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TestRecommendMainActivity.this, RefluxDialogActivity.class);
                i.putExtra("scene_name_extra", "scene_screenon");
                i.putExtra("scene_appinfo_extra", appInfo);
                startActivity(i);
            }
        });

        Button downloadBtn = (Button) findViewById(R.id.download_btn);
        downloadBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(TestRecommendMainActivity.this, RefluxDialogActivity.class);
                i.putExtra("scene_name_extra", "scene_showdialog");
                i.putExtra("scene_appinfo_extra", appInfo);
                startActivity(i);
            }
        });

        Button install = (Button) findViewById(R.id.install_btn);
        install.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The install intent is built from the entry's package name and download URL and
                // started through DCApp.a(). This activity then finishes, so pressing this button
                // leaves the test screen.
                DCApp.a().startActivity(ShortcutUtils.getInstallIntent(appInfo.packageName, appInfo.downloadUrl));
                finish();
            }
        });
    }

    /**
     * Runs after onCreate and after each return to this screen, so the language label, the app
     * label and the per-app bindings are refreshed from the current saved values every time.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 设置语言
        Button goingBtn = (Button) findViewById(R.id.caller_going_btn);
        goingBtn.setText(LanguageUtils.getCurrentLanguageName());

        // The same 0..7 range rule as in onCreate applies, and this one index picks both the label
        // and the list entry.
        int currentAppLocation = AppSelectPrefs.getSelectedIndex(this);
        appTypeButton.setText(appNames[currentAppLocation]);
        bindAppButtons(currentAppLocation);
        
        // These listeners are replaced on every resume. setOnClickListener keeps only the newest
        // listener, so repeated resumes do not stack handlers.
        findViewById(R.id.caller_download).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDownloadManager downloadManager = AppDownloadManager.getInstance(TestRecommendMainActivity.this);
                // All three callbacks are empty, so the screen gives no feedback when this
                // download starts, fails or finishes.
                downloadManager.download(AppConstants.CALLER_APP, 1, new AppDownloadListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(int id, String message) {
                    }

                    @Override
                    public void onResult(int id, DownloadResult result) {
                    }
                });   
            }
        });

        Button batterySharpDec = (Button) findViewById(R.id.battery_sharpdec);
        batterySharpDec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createSceneIntent(TestRecommendMainActivity.this, "scenery_battery_sharpdec");
                startActivity(intent);
            }
        });

        Button uninstall = (Button) findViewById(R.id.uninstall);
        uninstall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createSceneIntent(TestRecommendMainActivity.this, "scenery_uninstall");
                startActivity(intent);
            }
        });

        Button memoryoccupy = (Button) findViewById(R.id.memoryoccupy);
        memoryoccupy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createSceneIntent(TestRecommendMainActivity.this, "scenery_memoryusage");
                // A fixed 85 is sent under the memory-percent extra instead of a measured value.
                intent.putExtra("scenery_extra_memorypercent", 85);
                startActivity(intent);
            }
        });

        Button phonetemp = (Button) findViewById(R.id.phonetemp);
        phonetemp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createSceneIntent(TestRecommendMainActivity.this, "scenery_phonetemperture");
                // A fixed 40 is sent under the phone-temperature extra instead of a measured
                // value.
                intent.putExtra("scenery_extra_phonetemperature", 40);
                startActivity(intent);
            }
        });

        Button flashlight = (Button) findViewById(R.id.flashlight);
        flashlight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createSceneIntent(TestRecommendMainActivity.this, "scenery_flashlight");
                startActivity(intent);
            }
        });

        // This is a different button from install_btn in bindAppButtons. It opens the
        // scenery_install scene through createSceneIntent and does not finish the activity.
        Button install = (Button) findViewById(R.id.install);
        install.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createSceneIntent(TestRecommendMainActivity.this, "scenery_install");
                startActivity(intent);
            }
        });

        Button netSafe = (Button) findViewById(R.id.netsafe);
        netSafe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createSceneIntent(TestRecommendMainActivity.this, "scenery_netsafe");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the base intent for every scenery button: ShellDialogActivity with the scene name
     * under scenery_extra_name. The method is static and accepts any Context, so
     * FLAG_ACTIVITY_NEW_TASK is set for callers whose Context is not an Activity, although this
     * screen passes itself. Scene-specific values are added by the caller afterwards, as the
     * memory and temperature buttons do.
     */
    public static Intent createSceneIntent(Context context, String scene) {
        Intent intent = new Intent(context, ShellDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("scenery_extra_name", scene);
        return intent;
    }
}
