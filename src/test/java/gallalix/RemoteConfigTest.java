/*
 * Robolectric tests that write config strings into the "remote_config" preferences under each auv
 * key, idle the main looper so the handling runs, and then read the preferences, AdPipeManager
 * getters, alarms, notifications and windows that the handling is expected to change. The app's
 * singletons and listener maps are static, so a @Before step clears them by reflection and reruns
 * the application's onCreate, with a wait on ace before and after. Every test therefore starts
 * with freshly registered handling and no pending background work. Audit defaults to true, so
 * tests that need the other branch set it themselves.
 */
package gallalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.duapps.cleanmaster.DCApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Feeds each config channel as the config service would, through yt's SharedPreferences, and reads
 * where each job stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric keeps static state from one test to the next: the app's singletons are made
     * anew and the app started again, as a new process would.
     */
    @Before
    public void startAsANewProcess() throws Exception {
        // The first wait lets work queued by the previous test finish before the statics it might
        // touch are reset.
        drainBackground();
        // Nulling these static fields and clearing yt's listeners and watched removes what the
        // previous start registered, so the fresh onCreate registers its handling only once.
        ReflectionHelpers.setStaticField(AdConfigManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AdPipeManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AdPipeManager.class, "prefs", null);
        ReflectionHelpers.setStaticField(ava.class, "instance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(yt.class, "listeners").clear();
        ReflectionHelpers.setStaticField(yt.class, "watched", null);
        ((DCApp) app).onCreate();
        // The second wait lets startup work queued by onCreate finish before the test feeds
        // values.
        drainBackground();
    }

    private static void drainBackground() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // Queues a runnable through ace.a and waits up to five seconds for it to run; the test
        // treats that as a sign that earlier queued work is done.
        ace.a(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private void feed(String channel, String value) {
        // commit writes synchronously, so the value is stored before the looper is idled, and
        // idling then runs handling posted to the main thread.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString(channel, value).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void setAdAudit(boolean audit) {
        prefs("app_state").edit().putBoolean("ad_audit", audit).commit();
    }

    private void setInstalledHoursAgo(int hours) {
        // Sets the install time to now minus the given hours; for example, 3 hours gives now minus
        // 10,800,000 ms.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - hours * 3600000L;
    }

    private List<View> windows() {
        shadowOf(Looper.getMainLooper()).idle();
        // Pending work runs first, then the windows added through the window manager are read from
        // its shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void cardConfigStoresLimitsAndPageLists() {
        // The JSON uses single quotes, which the parsing is expected to accept.
        String config = "{'sdk_total_dis_limit':5,'total_dis_limit':6,'result_page':[{'page_key':'cleaner','cards':"
                + "{'ad':{'sdk_dis_limit':2,'dis_limit':3,'detail':[{'seq':0,'key':'ad'}]},'func':{'detail':[{'seq':1,'key':'rate'}]}}}]}";
        feed(auv.a, config);
        SharedPreferences cards = prefs("card_config");
        assertEquals(config, cards.getString("raw", null));
        // Asserted mapping: sdk_total_dis_limit 5 goes to "ad_total_limit" and total_dis_limit 6
        // to the other total key; per page, sdk_dis_limit and dis_limit go to "<page>_ad_limit"
        // and the matching second key.
        assertEquals(5, cards.getInt("ad_total_limit", 0));
        assertEquals(6, cards.getInt("mopubad_total_limit", 0));
        assertEquals(2, cards.getInt("cleaner_ad_limit", 0));
        assertEquals(3, cards.getInt("cleaner_mopubad_limit", 0));
        // Parsed card lists are kept in static maps on CardConfigParser, keyed by page_key and
        // read here by reflection.
        Map<String, List<axo>> adCards = ReflectionHelpers.getStaticField(CardConfigParser.class, "adCards");
        Map<String, List<axo>> funcCards = ReflectionHelpers.getStaticField(CardConfigParser.class, "funcCards");
        assertEquals("ad", adCards.get("cleaner").get(0).key);
        assertEquals("rate", funcCards.get("cleaner").get(0).key);
    }

    @Test
    public void cardConfigStopsAtAMissingRequiredField() {
        // p1 lacks dis_limit, and parsing is expected to stop there, keeping the writes made
        // before the gap and skipping page p2 entirely.
        feed(auv.a, "{'result_page':[{'page_key':'p1','cards':{'ad':{'sdk_dis_limit':2,'detail':[]}}},"
                + "{'page_key':'p2','cards':{'ad':{'sdk_dis_limit':4,'dis_limit':4,'detail':[]}}}]}");
        SharedPreferences cards = prefs("card_config");
        // With no top-level total given, ad_total_limit is expected to be 30.
        assertEquals(30, cards.getInt("ad_total_limit", 0));
        assertEquals(2, cards.getInt("p1_ad_limit", 0));
        assertFalse(cards.contains("p1_mopubad_limit"));
        assertFalse(cards.contains("p2_ad_limit"));
    }

    @Test
    public void trashConfigAppliesOnlyTheCleanerPage() {
        // Only the page keyed "cleaner" is applied, so landing's trashSize of 1 must not overwrite
        // 300.
        feed(auv.b, "{'result_page':[{'page_key':'cleaner','trash':{'switch':false},'rate':{'trashSize':300},"
                + "'ad':{'firstShowTime':4},'phone_state':{}},{'page_key':'landing','rate':{'trashSize':1}}]}");
        SharedPreferences cards = prefs("card_config");
        // Expected results: trash is off as sent, and rate and phone_state are on because a
        // section present without a switch reads as on. time_interval is 3 when absent, and
        // first_show_time is 4, taken from the ad section.
        assertFalse(cards.getBoolean("trash_switch", true));
        assertTrue(cards.getBoolean("rate_switch", false));
        assertTrue(cards.getBoolean("phone_state_switch", false));
        assertEquals(300, cards.getInt("trash_size", 0));
        assertEquals(3, cards.getInt("time_interval", 0));
        assertEquals(4, cards.getInt("first_show_time", 0));
    }

    @Test
    public void dataAndSpChannelsReachAhl() {
        // Each raw value is expected to land in its own config_a to config_d entry in "ad_pipe",
        // and the fourth value is also parsed for sp_switch.
        feed(auv.j, "A");
        feed(auv.k, "B");
        feed(auv.l, "C");
        feed(auv.m, "{'sp_switch':true}");
        SharedPreferences pipe = prefs("ad_pipe");
        assertEquals("A", pipe.getString("config_a", null));
        assertEquals("B", pipe.getString("config_b", null));
        assertEquals("C", pipe.getString("config_c", null));
        assertEquals("{'sp_switch':true}", pipe.getString("config_d", null));
        assertTrue(AdPipeManager.isSpSwitchOn());
        // No sp show time was fed, so 1500 is the expected default.
        assertEquals(1500, AdPipeManager.getSpShowTime());
    }

    @Test
    public void frontConfigKeepsEarlierValuesForMissingOrNegativeOnes() {
        // The first feed sets all three values.
        feed(auv.n, "{'front_switch':true,'front_interval':5,'front_threshold':80}");
        assertTrue(AdPipeManager.isFrontSwitchOn());
        // This feed omits the switch and threshold and sends a negative interval; the switch is
        // expected to read false, while interval 5 and threshold 80 stay.
        feed(auv.n, "{'front_interval':-1}");
        assertFalse(AdPipeManager.isFrontSwitchOn());
        assertEquals(5, AdPipeManager.getFrontInterval());
        assertEquals(80, AdPipeManager.getFrontThreshold());
    }

    @Test
    public void lockerConfigUnderAuditPostsTheNoticeOrTurnsTheLockScreenOff() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Under audit, switches missing from the JSON are expected to be stored as on and given
        // ones stored as sent; the locker is then disabled and the lock-screen notice posted.
        feed(auv.p, "{'no_ad_switch':false,'ls_locker_switch':false}");
        assertFalse(prefs("data_callback").getBoolean("no_ad_switch", true));
        assertTrue(prefs("data_callback").getBoolean("fr_ad_switch", false));
        assertFalse(prefs("ad_pipe").getBoolean("no_ad", true));
        assertTrue(prefs("ad_pipe").getBoolean("exit_ad", false));
        assertFalse(prefs("lock_screen").getBoolean("locker_enabled", true));
        assertNotNull(shadowOf(nm).getNotification("LockScreenNotification", 10001));

        // A later ls_switch of false is expected to turn an enabled lock screen off.
        LockScreenSettings.getInstance(app).setLockScreenEnabled(true);
        feed(auv.p, "{'ls_switch':false}");
        assertFalse(LockScreenSettings.getInstance(app).isLockScreenEnabled());
    }

    @Test
    public void lockerConfigOutsideAuditIsOnlyStored() {
        // Outside audit, the value is only recorded under "data_callback", and "ad_pipe",
        // "lock_screen" and the notice are left untouched.
        setAdAudit(false);
        feed(auv.p, "{'ex_ad_switch':false}");
        assertFalse(prefs("data_callback").getBoolean("ex_ad_switch", true));
        assertFalse(prefs("ad_pipe").contains("exit_ad"));
        assertFalse(prefs("lock_screen").contains("locker_enabled"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification("LockScreenNotification", 10001));
    }

    @Test
    public void generalConfigSetsTheNewUserAlarmOnceThenShowsTheWindow() {
        // nptime 2 is expected to schedule one alarm about 2 × 3,600,000 ms ahead, within a minute
        // of tolerance, and to show no window yet; the nested es and hw objects are stored back as
        // double-quoted JSON strings.
        feed(auv.r, "{'general':{'fwswitch':true,'sfwswitch':true,'nptime':2},'es':{'e':1},'hw':{'h':2}}");
        assertTrue(AdPipeManager.isFwSwitchOn());
        assertTrue(AdPipeManager.isSfwSwitchOn());
        assertEquals(2, AdPipeManager.getNpTime());
        assertEquals("{\"e\":1}", prefs("general_sections").getString("es", null));
        assertEquals("{\"h\":2}", prefs("general_sections").getString("hw", null));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(System.currentTimeMillis() + 2 * 3600000L, alarm.triggerAtTime, 60000);
        assertTrue(windows().isEmpty());

        // A second feed is expected to set no new alarm and to show the window once.
        feed(auv.r, "{'general':{'fwswitch':true,'sfwswitch':true,'nptime':3}}");
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals(1, windows().size());
    }

    @Test
    public void alarmShowsTheWindowOnceTheNewUserPeriodIsOver() throws Exception {
        // Installed 1 hour ago with nptime 2, the app is still inside the new-user period, so the
        // window is not due yet.
        setInstalledHoursAgo(1);
        feed(auv.r, "{'general':{'sfwswitch':true,'nptime':2}}");
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertFalse(AdPipeManager.shouldShowFw());

        // Moving the install time to 3 hours ago and firing the alarm's PendingIntent by hand
        // should show one window at the stored helper x position.
        setInstalledHoursAgo(3);
        alarm.operation.send();
        List<View> shown = windows();
        assertEquals(1, shown.size());
        assertEquals(AdPipeManager.getHelperViewX(), ((android.view.WindowManager.LayoutParams) shown.get(0).getLayoutParams()).x);
    }

    @Test
    public void newUserPeriodHidesTheWindowUnlessOpenedBeforeOrOutsideAudit() {
        setInstalledHoursAgo(1);
        feed(auv.r, "{'general':{'sfwswitch':true,'nptime':2}}");
        // During the period, shouldShowFw is false under audit.
        assertFalse(AdPipeManager.shouldShowFw());
        // Turning audit off, or marking the window as opened before, is each expected to make
        // shouldShowFw return true.
        setAdAudit(false);
        assertTrue(AdPipeManager.shouldShowFw());
        setAdAudit(true);
        AdPipeManager.markFwHasOpen();
        assertTrue(AdPipeManager.shouldShowFw());
    }

    @Test
    public void userSfwChoiceStopsLaterRemoteOverwrites() {
        feed(auv.r, "{'general':{'sfwswitch':true}}");
        // A user choice of false is expected to hide the window and to hold even when a later feed
        // sends true.
        AdPipeManager.setSfwSwitch(false);
        assertTrue(windows().isEmpty());
        feed(auv.r, "{'general':{'sfwswitch':true,'nptime':0}}");
        assertFalse(AdPipeManager.isSfwSwitchOn());
    }
}
