/*
 * Robolectric tests for the recommend test screen. An app picker decides which app the per-app
 * buttons act on, and those buttons post shortcut broadcasts, notifications, install intents,
 * scenery dialogs, call cards and downloads. The download tests start a local HTTP server and
 * point the JVM's HTTP proxy at it, so http fetches made through that proxy are answered there,
 * and only one APK path returns content. The @After hook stops the server and clears the proxy so
 * that later tests never reach a stale port.
 */
package com.duapps.cleanmaster.testquickentry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.clean.speed.cleaner.booster.master.device.R;
import com.dl.shell.reflux.silentdownload.SilentDownloadAppInfo;
import com.dl.shell.reflux.ui.RefluxDialogActivity;
import com.dl.shell.scenerydispatcher.ui.ShellDialogActivity;
import com.ducaller.callmonitor.component.CallCardActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import gallalix.AppConstants;
import gallalix.AppDownloadListener;
import gallalix.AppDownloadManager;
import gallalix.DownloadResult;
import gallalix.ShortcutUtils;

@RunWith(RobolectricTestRunner.class)
public class TestRecommendMainActivityTest {
    /**
     * Fixed payload that the server returns, compared byte for byte with the downloaded file.
     */
    private static final byte[] APK = "caller apk bytes".getBytes();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /** Serves APK at /duCaller.apk and nothing else, reached through the proxy setting. */
    private void startApkServer() throws IOException {
        // Port 0 asks the system for a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only the path is checked: requests arrive through the proxy, so the host in the
                // requested URL is ignored, which is why the made-up host in
                // missingFileReachesOnError still reaches this server.
                boolean found = exchange.getRequestURI().getPath().equals("/duCaller.apk");
                // A length of -1 means no body, and a 200 reply carries exactly APK.length bytes.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? APK.length : -1);
                if (found) {
                    OutputStream out = exchange.getResponseBody();
                    out.write(APK);
                    out.close();
                }
                // Closing the exchange ends the reply in both branches.
                exchange.close();
            }
        });
        server.start();
        // These are JVM-wide proxy properties, so clients that honor them, as HttpURLConnection
        // does, send their http requests to this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Deleting the target first stops a file left over from an earlier run from satisfying the
        // length wait.
        AppDownloadManager.getFile(AppConstants.CALLER_APP).delete();
    }

    @After
    public void stopApkServer() {
        // server is null in tests that never start it.
        if (server != null)
            server.stop(0);
        // Clearing the properties stops later tests in the same JVM from proxying to a stopped
        // port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Each call removes and returns one start recorded on the application, or null once none is
     * left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pickedAppNamesTheButtonAndDrivesThePerAppButtons() {
        ActivityController<TestRecommendMainActivity> controller = Robolectric.buildActivity(TestRecommendMainActivity.class).setup();
        TestRecommendMainActivity activity = controller.get();
        Button appType = (Button) activity.findViewById(R.id.apptype_btn);
        // The default pick is expected to label the button with the first app's name.
        assertEquals("Du Caller", appType.getText().toString());

        appType.performClick();
        Intent pick = nextStarted();
        assertEquals(AppSelectActivity.class.getName(), started(pick));
        AppSelectActivity picker = Robolectric.buildActivity(AppSelectActivity.class, pick).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.language_list);
        // The picker is expected to check the current choice, row 0, and leave row 2 unchecked.
        assertTrue(((CompoundButton) list.getChildAt(0)).isChecked());
        assertFalse(((CompoundButton) list.getChildAt(2)).isChecked());
        // Choosing row 2 should store the new pick and finish the picker.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(picker.isFinishing());

        // On resume, the label and the per-app buttons read the pick again.
        controller.pause().resume();
        assertEquals("Ram Optimizer", appType.getText().toString());
        activity.findViewById(R.id.switchapp_btn).performClick();
        Intent dialog = nextStarted();
        assertEquals(RefluxDialogActivity.class.getName(), started(dialog));
        // The switch-app button is expected to open the dialog activity with a scene name and the
        // picked app's info as extras.
        assertEquals("scene_switchapp", dialog.getStringExtra("scene_name_extra"));
        SilentDownloadAppInfo app2 = (SilentDownloadAppInfo) dialog.getSerializableExtra("scene_appinfo_extra");
        assertEquals("ramoptimizer.phonecleaner.memorycleaner.speedbooster", app2.packageName);
    }

    @Test
    public void perAppButtonsShortcutNotificationAndInstall() {
        // With no downloaded file, the install intent is expected to carry the remote address as
        // its data; once the file exists, callerDownloadWritesTheServedApkThatInstallThenOpens
        // expects a file URI instead.
        AppDownloadManager.getFile(AppConstants.CALLER_APP).delete();
        TestRecommendMainActivity activity = Robolectric.buildActivity(TestRecommendMainActivity.class).setup().get();

        activity.findViewById(R.id.createshortcut_btn).performClick();
        // Shortcut creation is observed as the first broadcast sent on the application, with the
        // name and target intent carried as extras.
        Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("Du Caller", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Uri.parse(AppConstants.CALLER_APP), target.getData());

        activity.findViewById(R.id.notification_btn).performClick();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is expected, so the first one is the notice just posted.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Du Caller", shadowOf(notification).getContentTitle().toString());
        // The saved intent is what a tap on the notification would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RefluxDialogActivity.class.getName(), started(tap));
        assertEquals("scene_shownotification", tap.getStringExtra("scene_name_extra"));

        activity.findViewById(R.id.install_btn).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.parse(AppConstants.CALLER_APP), install.getData());
        // Install is expected to finish the screen as well as start the view intent.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callerDownloadWritesTheServedApkThatInstallThenOpens() throws Exception {
        // The server must be up before the click; the test then polls for the file, so the
        // download is expected to run off the test thread.
        startApkServer();
        TestRecommendMainActivity activity = Robolectric.buildActivity(TestRecommendMainActivity.class).setup().get();
        activity.findViewById(R.id.caller_download).performClick();
        File apk = AppDownloadManager.getFile(AppConstants.CALLER_APP);
        // Polls up to 100 times at 50 ms, about five seconds, until the file reaches the payload
        // length.
        for (int i = 0; i < 100 && apk.length() < APK.length; i++)
            Thread.sleep(50);
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));

        // Once the file exists, the install intent is expected to point at that local file with
        // the package-archive MIME type.
        Intent install = ShortcutUtils.getInstallIntent("com.whosthat.callerid", AppConstants.CALLER_APP);
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadApkButtonLogsTheOutcome() throws Exception {
        startApkServer();
        TestRecommendMainActivity activity = Robolectric.buildActivity(TestRecommendMainActivity.class).setup().get();
        activity.findViewById(R.id.download_apk_btn).performClick();
        // Waits for a second log line under ApkDownloadHelper, which is expected to report the
        // outcome starting with "downloaded ".
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ApkDownloadHelper").size() < 2; i++)
            Thread.sleep(50);
        assertTrue(ShadowLog.getLogsForTag("ApkDownloadHelper").get(1).msg.startsWith("downloaded "));
    }

    @Test
    public void missingFileReachesOnError() throws Exception {
        startApkServer();
        // The latch and one-slot array carry the callback's result from whichever thread runs it
        // back to the test thread.
        final CountDownLatch done = new CountDownLatch(1);
        final String[] error = new String[1];
        // Id 5 is passed so the test can check that the error carries the id back.
        AppDownloadManager.getInstance(app).download("http://apk-test.example:8080/none.apk", 5, new AppDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int id, DownloadResult result) {
                done.countDown();
            }

            @Override
            public void onError(int id, String message) {
                error[0] = id + " " + message;
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The message is expected to be the id, a space, then "HTTP 404", and the failed download
        // must leave no file behind.
        assertTrue(error[0], error[0].startsWith("5 HTTP 404"));
        assertFalse(AppDownloadManager.getFile("http://apk-test.example:8080/none.apk").exists());
    }

    @Test
    public void sceneryButtonOpensShellDialogWithItsExtras() {
        TestRecommendMainActivity activity = Robolectric.buildActivity(TestRecommendMainActivity.class).setup().get();
        // The memory-usage button is expected to open the shell dialog with its scenery name and
        // 85 as the percentage extra.
        activity.findViewById(R.id.memoryoccupy).performClick();
        Intent scenery = nextStarted();
        assertEquals(ShellDialogActivity.class.getName(), started(scenery));
        assertEquals("scenery_memoryusage", scenery.getStringExtra("scenery_extra_name"));
        assertEquals(85, scenery.getIntExtra("scenery_extra_memorypercent", 0));
    }

    @Test
    public void callerDialogButtonsShowCallCards() {
        TestRecommendMainActivity activity = Robolectric.buildActivity(TestRecommendMainActivity.class).setup().get();
        // This button opens CallerActivity, whose first strange-number button is expected to start
        // a call card with type 3 and fixed number and location extras.
        activity.findViewById(R.id.caller_dialog).performClick();
        Intent caller = nextStarted();
        assertEquals(CallerActivity.class.getName(), started(caller));
        CallerActivity callerActivity = Robolectric.buildActivity(CallerActivity.class, caller).setup().get();
        callerActivity.findViewById(R.id.strange_dialog1).performClick();
        Intent card = nextStarted();
        assertEquals(CallCardActivity.class.getName(), started(card));
        assertEquals(3, card.getIntExtra("type", 0));
        assertEquals("+15555550100", card.getStringExtra("number"));
        assertEquals("XXX", card.getStringExtra("location"));
    }
}
