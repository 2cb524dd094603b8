/*
 * Passed to AppDownloadListener.onResult once the whole body is on disk.
 */
package gallalix;

import java.io.File;

/**
 * A finished download: the file it was written to.
 */
public class DownloadResult {
    public final File file;

    public DownloadResult(File file) {
        this.file = file;
    }
}
