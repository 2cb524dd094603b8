package com.dl.shell.reflux.silentdownload;

import java.io.Serializable;

/**
 * Stand-in for the app-recommend SDK's app entry, which can't be had here: an app to recommend,
 * ordered by its index.
 */
public class SilentDownloadAppInfo implements Serializable, Comparable<SilentDownloadAppInfo> {
    public String packageName;
    public String name;
    public String downloadUrl;
    public String apkPic;
    public int index;

    public SilentDownloadAppInfo(String packageName, String name, String downloadUrl, String apkPic, int index) {
        this.packageName = packageName;
        this.name = name;
        this.downloadUrl = downloadUrl;
        this.apkPic = apkPic;
        this.index = index;
    }

    @Override
    public int compareTo(SilentDownloadAppInfo other) {
        return index - other.index;
    }
}
