package com.evnorix.orange.base;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类（MyApp 继承它）。Java code reaches the application context through
 * MyApp.getContext(), which resolves to the static getter here.
 */
public class BaseApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate runs, so getContext returns null if called before the application
        // starts.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
