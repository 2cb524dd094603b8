/*
 * Callbacks of AppDownloadManager.download: onStart runs on the caller's thread, the other two on
 * the worker thread.
 */
package gallalix;

/**
 * Told of a download's progress: onStart first, then onResult or onError with the download's id.
 */
public interface AppDownloadListener {
    void onStart();

    void onResult(int id, DownloadResult result);

    void onError(int id, String message);
}
