/*
 * Starts one download of AppConstants.CALLER_APP with id 0 through AppDownloadManager and only
 * logs its progress.
 */
package gallalix;

import android.util.Log;

import com.duapps.cleanmaster.DCApp;

/**
 * Downloads the caller app's apk and logs the outcome.
 */
public class ApkDownloadHelper {
    private static final String TAG = "ApkDownloadHelper";

    public static void downloadApk() {
        // Needs DCApp to have been created, since its instance is the context. onResult and
        // onError run on the download's worker thread, which is why they only log.
        AppDownloadManager.getInstance(DCApp.a()).download(AppConstants.CALLER_APP, 0, new AppDownloadListener() {
            @Override
            public void onStart() {
                Log.i(TAG, "downloading " + AppConstants.CALLER_APP);
            }

            @Override
            public void onResult(int id, DownloadResult result) {
                Log.i(TAG, "downloaded " + result.file);
            }

            @Override
            public void onError(int id, String message) {
                Log.e(TAG, "download failed: " + message);
            }
        });
    }
}
