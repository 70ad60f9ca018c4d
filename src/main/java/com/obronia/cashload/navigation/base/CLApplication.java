/*
 * Application subclass that keeps a static reference to itself for helpers that need a context,
 * such as ToastUtils. At startup it loads the saved settings into AppConfig.
 */
package com.obronia.cashload.navigation.base;

import android.app.Application;
import android.content.Context;

import com.obronia.cashload.navigation.config.AppConfig;

public class CLApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppConfig.load(this);
    }
}
