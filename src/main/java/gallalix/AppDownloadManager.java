/*
 * A single shared downloader. download() reports onStart at once; a new thread then streams the
 * response body into the file that getFile maps the address to, and ends with exactly one of
 * onResult or onError. ShortcutUtils uses getFile to find the apk later.
 */
package gallalix;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches apks over HTTP, each on a thread of its own, into AppConstants.externalDir.
 */
public class AppDownloadManager {
    private static final AppDownloadManager instance = new AppDownloadManager();

    /**
     * The context is not used; every call returns the same instance.
     */
    public static AppDownloadManager getInstance(Context context) {
        return instance;
    }

    /**
     * Where the apk at this address is kept: its last path segment under AppConstants.externalDir.
     */
    public static File getFile(String url) {
        // For example, an address ending in "/files/app.apk" maps to externalDir/app.apk, so two
        // addresses with the same last segment share one file.
        return new File(AppConstants.externalDir, Uri.parse(url).getLastPathSegment());
    }

    public void download(final String url, final int id, final AppDownloadListener listener) {
        // Runs on the caller's thread before the worker starts.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = getFile(url);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // Any status other than 200 ends with onError and writes no file; the
                        // outer finally still disconnects.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            listener.onError(id, "HTTP " + connection.getResponseCode() + " for " + url);
                            return;
                        }
                        // Creates missing parent folders. An existing file of the same name is
                        // overwritten.
                        file.getParentFile().mkdirs();
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            // Copies up to 8192 bytes at a time until read returns -1 at the end
                            // of the stream.
                            while ((n = in.read(buffer)) != -1)
                                out.write(buffer, 0, n);
                        } finally {
                            // Both streams close even when a read or write throws.
                            out.close();
                            in.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    listener.onResult(id, new DownloadResult(file));
                } catch (IOException e) {
                    // Any IOException, from connecting through writing, removes the partly written
                    // file before the error is reported.
                    file.delete();
                    listener.onError(id, e.toString());
                }
            }
        }).start();
    }
}
