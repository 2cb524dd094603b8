/*
 * Receives seven config channels and either forwards them to ahl or parses them as JSON into the
 * "data_callback" shared preferences, which the static getters read back with their own defaults.
 * registerCallbacks subscribes with yt and replays the current values through ace.a. a(...) logs
 * and drops empty values, and dispatchData picks a handler by channel. Several settings depend on
 * ayf.z: locker values are pushed out only when it holds, and two getters report true whenever it
 * does not. The general config also drives the "fwswitch", "sfwswitch" and "nptime" keys and
 * schedules a one-shot alarm that sends a new-user-protect broadcast nptime hours later.
 */
package gallalix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.duapps.cleanmaster.DCApp;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPipeManager implements yv {
    private volatile static AdPipeManager instance;

    private AdPipeManager() {
    }

    /**
     * Lazy singleton; synchronization ensures concurrent first calls share a single instance.
     */
    public static synchronized AdPipeManager getInstance() {
        if (instance == null)
            instance = new AdPipeManager();

        return instance;
    }

    public void registerCallbacks() {
        yt.a(auv.j, this);
        yt.a(auv.k, this);
        yt.a(auv.l, this);
        yt.a(auv.n, this);
        yt.a(auv.m, this);
        yt.a(auv.p, this);
        yt.a(auv.r, this);

        // The replay calls dispatchData directly without a(...)'s empty check, so empty values
        // reach the ahl calls; the save methods skip empty values themselves.
        ace.a(new Runnable() {
            @Override
            public void run() {
                dispatchData(auv.j, yt.b(auv.j));
                dispatchData(auv.k, yt.b(auv.k));
                dispatchData(auv.l, yt.b(auv.l));
                dispatchData(auv.n, yt.b(auv.n));
                dispatchData(auv.m, yt.b(auv.m));
                dispatchData(auv.p, yt.b(auv.p));
                dispatchData(auv.r, yt.b(auv.r));
            }
        });
    }

    @Override
    public void a(String channel, String value) {
        if (TextUtils.isEmpty(value))
            bei.b("AdPipeManager", "数据通道 " + channel + " 数据配置为空");
        else
            dispatchData(channel, value);
    }

    /**
     * Channel m is both saved to preferences and forwarded to ahl; a channel that matches none of
     * the branches is ignored.
     */
    final void dispatchData(String channel, String value) {
        if (auv.j.equals(channel)) {
            ahl.a().a(value);
        } else if (auv.k.equals(channel)) {
            ahl.a().b(value);
        } else if (auv.l.equals(channel)) {
            ahl.a().c(value);
        } else if (auv.n.equals(channel)) {
            saveFrontConfig(value);
        } else if (auv.m.equals(channel)) {
            saveSpConfig(value);
            ahl.a().d(value);
        } else if (auv.p.equals(channel)) {
            saveLockerConfig(value);
        } else if (auv.r.equals(channel)) {
            saveGeneralConfig(value);
        }
    }

    /**
     * Created on the first getPrefs() call from DCApp.a()'s context, so DCApp.a() must be ready by
     * then.
     */
    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs == null)
            prefs = DCApp.a().getSharedPreferences("data_callback", Context.MODE_PRIVATE);

        return prefs;
    }

    /**
     * -1 marks a value that is missing or not a number; negative values are skipped too, leaving
     * any stored value in place. For example, {"front_interval":0} stores 0, while
     * {"front_interval":-5} keeps the previous value or the getter's default.
     */
    private static void putIntIfValid(JSONObject config, String key, SharedPreferences.Editor editor) {
        int value = config.optInt(key, -1);
        if (value >= 0)
            editor.putInt(key, value);
    }

    private static void saveFrontConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            SharedPreferences.Editor editor = getPrefs().edit();
            try {
                JSONObject configObj = new JSONObject(config);
                // A missing switch is written as false, so a config that leaves the key out turns
                // the front switch off.
                boolean enable = configObj.optBoolean(KEY_FRONT_SWITCH, false);
                editor.putBoolean(KEY_FRONT_SWITCH, enable);

                putIntIfValid(configObj, KEY_FRONT_INTERVAL, editor);
                putIntIfValid(configObj, KEY_FRONT_THRESHOLD, editor);

                // Reached only if parsing succeeded; on a JSONException nothing is applied, so the
                // stored values stay as they were.
                editor.apply();
            } catch (JSONException e) {
                bei.d("AdPipeManager", e.getMessage());
            }
        }
    }

    static final String KEY_FRONT_SWITCH = "front_switch";

    public static boolean isFrontSwitchOn() {
        return getPrefs().getBoolean(KEY_FRONT_SWITCH, false);
    }

    private static final String KEY_FRONT_INTERVAL = "front_interval";

    public static int getFrontInterval() {
        return getPrefs().getInt(KEY_FRONT_INTERVAL, 12);
    }

    private static final String KEY_FRONT_THRESHOLD = "front_threshold";

    public static int getFrontThreshold() {
        return getPrefs().getInt(KEY_FRONT_THRESHOLD, 70);
    }

    private static void saveSpConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            SharedPreferences.Editor editor = getPrefs().edit();
            try {
                JSONObject configObj = new JSONObject(config);
                boolean enable = configObj.optBoolean(KEY_SP_SWITCH, false);
                editor.putBoolean(KEY_SP_SWITCH, enable);

                // Unlike the front integers, this one is always written, as 1500 when the key is
                // absent.
                int showTime = configObj.optInt(KEY_SP_SHOW_TIME, 1500);
                editor.putInt(KEY_SP_SHOW_TIME, showTime);

                editor.apply();
            } catch (JSONException e) {
                bei.d("AdPipeManager", e.getMessage());
            }
        }
    }

    static final String KEY_SP_SHOW_TIME = "sp_show_time";

    public static int getSpShowTime() {
        return getPrefs().getInt(KEY_SP_SHOW_TIME, 1500);
    }

    private static final String KEY_SP_SWITCH = "sp_switch";

    public static boolean isSpSwitchOn() {
        return getPrefs().getBoolean(KEY_SP_SWITCH, false);
    }

    private static final String KEY_NO_AD_SWITCH = "no_ad_switch";
    private static final String KEY_EX_AD_SWITCH = "ex_ad_switch";
    private static final String KEY_LS_SWITCH = "ls_switch";
    private static final String KEY_FREE_AD_SWITCH = "fr_ad_switch";
    private static final String KEY_LOCKER_SWITCH = "ls_locker_switch";

    private static void saveLockerConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            SharedPreferences.Editor editor = getPrefs().edit();

            try {
                JSONObject configObj = new JSONObject(config);

                // Here a missing switch defaults to true, the opposite of the front and sp
                // switches.
                boolean isNoAd = configObj.optBoolean(KEY_NO_AD_SWITCH, true);
                boolean isExitAd = configObj.optBoolean(KEY_EX_AD_SWITCH, true);
                boolean isFreeAd = configObj.optBoolean(KEY_FREE_AD_SWITCH, true);
                boolean isLsOpen = configObj.optBoolean(KEY_LS_SWITCH, true);
                boolean isLs = configObj.optBoolean(KEY_LOCKER_SWITCH, true);

                editor.putBoolean(KEY_NO_AD_SWITCH, isNoAd);
                editor.putBoolean(KEY_EX_AD_SWITCH, isExitAd);
                editor.putBoolean(KEY_FREE_AD_SWITCH, isFreeAd);
                editor.putBoolean(KEY_LS_SWITCH, isLsOpen);
                editor.putBoolean(KEY_LOCKER_SWITCH, isLs);

                editor.apply();

                Context context = DCApp.a();
                // Values are always persisted, but are pushed to ahl, LockScreenSettings and bcg only when
                // ayf.z(context) holds.
                if (ayf.z(context)) {
                    ahl.a().b(isExitAd);
                    ahl.a().a(isNoAd);

                    LockScreenSettings locker = LockScreenSettings.getInstance(context);
                    locker.setLockerEnabled(isLs);

                    // Turning the switch on calls bcg.a(context).b(); turning it off disables the
                    // lock screen directly.
                    if (isLsOpen)
                        bcg.a(context).b();
                    else
                        locker.setLockScreenEnabled(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isLsSwitchOn() {
        // Returns true whenever ayf.z is false, whatever is stored; otherwise it returns the
        // stored value, which defaults to true.
        return !ayf.z(DCApp.a()) || getPrefs().getBoolean(KEY_LS_SWITCH, true);
    }

    public static boolean isFrAdSwitchOn() {
        return !ayf.z(DCApp.a()) || getPrefs().getBoolean(KEY_FREE_AD_SWITCH, true);
    }

    private static void saveGeneralConfig(String value) {
        if (!TextUtils.isEmpty(value)) {
            bei.a("AdPipeManager", value);
            SharedPreferences.Editor editor = getPrefs().edit();
            try {
                JSONObject valueObj = new JSONObject(value);
                // Each section is optional, but getJSONObject throws if a key is present and its
                // value is not an object, which skips the sections after it.
                if (valueObj.has("general")) {
                    JSONObject generalObj = valueObj.getJSONObject("general");
                    boolean isFwOpen = generalObj.optBoolean("fwswitch", false);
                    boolean isSfwOpen = generalObj.optBoolean("sfwswitch", false);
                    int showTime = generalObj.optInt("nptime", 12);

                    editor.putBoolean("fwswitch", isFwOpen);
                    // Once fws_has_open is set by setSfwSwitch, remote config no longer overwrites
                    // the stored sfwswitch.
                    if (!isFwHasOpen())
                        editor.putBoolean("sfwswitch", isSfwOpen);

                    editor.putInt("nptime", showTime);
                    editor.apply();

                    // apply() has already updated the in-memory preferences, so getNpTime() inside
                    // sees the new nptime.
                    rescheduleFwAlarm();
                }
                if (valueObj.has("es")) {
                    JSONObject esObj = valueObj.getJSONObject("es");
                    asb.b(DCApp.a(), esObj.toString());
                }
                if (valueObj.has("hw")) {
                    JSONObject hwObj = valueObj.getJSONObject("hw");
                    asb.a(DCApp.a(), hwObj.toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isFwSwitchOn() {
        return getPrefs().getBoolean("fwswitch", false);
    }

    private static void rescheduleFwAlarm() {
        Context context = DCApp.a();
        boolean isAdAudit = ayf.z(context);

        boolean isArrive = isNucfHasArrive();
        // The alarm is scheduled only while the arrive flag is still true (its default), ayf.z
        // holds and nptime is non-zero; the flag is cleared first, so a later config will not
        // schedule it again.
        if (isArrive && isAdAudit && getNpTime() != 0) {
            resetNucfArrive();

            Intent intent = new Intent(AppConstants.newUserProtectAction);
            intent.putExtra("a_f", 6);

            // Request code 0 and flags 0 give the same PendingIntent for an equal intent, so each
            // set() replaces the alarm left by the previous call.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(DCApp.a(), 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) DCApp.a().getSystemService(Context.ALARM_SERVICE);
            // The hours are multiplied in int before being added to the long time: 12 gives
            // 43,200,000 ms, and values above 596 overflow int.
            alarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + getNpTime() * 60 * 60 * 1000,
                    pendingIntent);
        } else if (shouldShowFw()) {
            ava.a(DCApp.a()).c();
        }
    }

    public static int getNpTime() {
        return getPrefs().getInt("nptime", 12);
    }

    public static boolean isSfwSwitchOn() {
        return getPrefs().getBoolean("sfwswitch", false);
    }

    /**
     * Marks the switch as opened before storing it, so later general configs leave the user's
     * choice alone.
     */
    public static void setSfwSwitch(Boolean sfw) {
        markFwHasOpen();

        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("sfwswitch", sfw);
        editor.apply();

        ava.a(DCApp.a()).c();
    }

    public static boolean shouldShowFw() {
        Context context = DCApp.a();
        boolean isAdAudit = ayf.z(context);
        long lastInstallTime = avb.a(context);
        // The same int arithmetic as the alarm: with nptime 12, a user who installed fewer than
        // 43,200,000 ms ago is still in the new-user period.
        boolean isNewUserPeriod = System.currentTimeMillis() - lastInstallTime < getNpTime() * 3600000;
        // Showing is allowed if the user has opened it before, if ayf.z is false, or if the
        // new-user period is over; the stored sfwswitch then decides.
        boolean shouldShow = isFwHasOpen() || !isAdAudit || !isNewUserPeriod;
        if (shouldShow)
            return getPrefs().getBoolean("sfwswitch", false);
        else
            return false;
    }

    public static void markFwHasOpen() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("fws_has_open", true);
        editor.apply();
    }

    public static boolean isFwHasOpen() {
        return getPrefs().getBoolean("fws_has_open", false);
    }

    public static void setHelperViewX(int x){
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt("helper_view_x", x);
        editor.apply();
    }

    public static int getHelperViewX(){
        // When nothing is stored, X falls back to bfi.a(DCApp.a()) and Y falls back to half of
        // bfi.b(DCApp.a()).
        return getPrefs().getInt("helper_view_x", bfi.a(DCApp.a()));
    }

    public static void setHelperViewY(int y){
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt("helper_view_y", y);
        editor.apply();
    }

    public static int getHelperViewY(){
        return getPrefs().getInt("helper_view_y", bfi.b(DCApp.a()) / 2);
    }

    public static  void  resetNucfArrive(){
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("nucf_has_arrive", false);
        editor.apply();
    }

    public static boolean isNucfHasArrive() {
        // Defaults to true, so the first qualifying rescheduleFwAlarm schedules the alarm; only
        // resetNucfArrive writes this key, and it writes false.
        return getPrefs().getBoolean("nucf_has_arrive", true);
    }
}
