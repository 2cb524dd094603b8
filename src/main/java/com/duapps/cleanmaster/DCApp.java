/*
 * Sets up process-wide state when the app starts, before any activity or receiver runs.
 */
package com.duapps.cleanmaster;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import gallalix.AdConfigManager;
import gallalix.AdPipeManager;

/**
 * The application: started first, it sets up the image loader and the config listeners.
 */
public class DCApp extends Application {
    private static DCApp instance;

    public static DCApp a() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, because DCApp.a() returns null until this line, and helpers such as ahl
        // and LanguageUtils get their context through it.
        instance = this;
        // The loader must be initialized before any card uses ImageLoader.getInstance() to show
        // images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        AdConfigManager.getInstance(this).registerCallbacks();
        AdPipeManager.getInstance().registerCallbacks();
    }
}
