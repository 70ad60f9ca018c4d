package com.obronia.cashload.navigation.util;

import android.app.Activity;

import com.obronia.cashload.navigation.config.AppConfig;

public class PageJumpUtils {

    public interface LoginCallback {
        void onLoggedIn();

        void onFailed(String reason);
    }

    public static void jumpToLogin(Activity activity, LoginCallback callback) {
        if (AppConfig.isLoggedIn()) {
            callback.onLoggedIn();
        } else {
            callback.onFailed("请先登录");
        }
    }
}
