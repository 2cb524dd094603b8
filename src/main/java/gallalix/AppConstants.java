/*
 * Process-wide constants: action strings prefixed with the app's package name, paths on external
 * storage, a download address and a CPU count. The static finals are computed when the class first
 * loads, so DCApp.a() must already return a context at that moment.
 */
package gallalix;

import android.os.Environment;

import com.duapps.cleanmaster.DCApp;

/**
 * App constants.
 *
 */
public class AppConstants {
	/**
	 * Stays 1 until updateCpuCount() stores Runtime.availableProcessors().
	 */
	public static int cpuCount = 1;

	public static final String packageName = DCApp.a().getPackageName();

	public static final String updateAction = packageName + ".action.UPDATE";
	public static final String pkgChangeAction = packageName + ".action.PKG_CHANGE";
	public static final String dcmrAction = packageName + ".action.DCMR";
	public static final String newUserProtectAction = packageName + ".action.NewUserProtect";

	/**
	 * Resolved once at class load from the external storage root; logDir adds "du_logs/" to it.
	 */
	public static final String externalDir = Environment.getExternalStorageDirectory().getPath() + "/" +
			"AndroidCleanMaster" + "/";

	public static final String updateTrackerStateAction = packageName + ".action.UPDATE_TRACKER_STATE";

	public static final String logDir = externalDir + "du_logs/";

	public static void updateCpuCount() {
		cpuCount = Runtime.getRuntime().availableProcessors();
	}

	/**
	 * The caller app's apk, the same address buildAppList gives "Du Caller".
	 */
	public static final String CALLER_APP = "http://apk-test.example:8080/duCaller.apk";

	public static final String singAppAction = packageName + ".action.SING_APP";
}
