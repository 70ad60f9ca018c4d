/*
 * Static holder of login and push state, read from the app_config shared preferences by load and
 * written back by the save methods. load must run first, because the save methods use the
 * preferences field that it sets.
 */
package com.obronia.cashload.navigation.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.obronia.cashload.navigation.main.bean.UserInfoBean;

public class AppConfig {
    public static String token;
    public static String phone;
    public static String userId;
    public static int pushStatus;
    private static SharedPreferences preferences;

    public static void load(Context context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        // Missing keys give null for the string fields and 0 for pushStatus.
        token = preferences.getString("token", null);
        phone = preferences.getString("phone", null);
        userId = preferences.getString("userId", null);
        pushStatus = preferences.getInt("pushStatus", 0);
    }

    /**
     * Being logged in means only that token is non-null; neither save method ever writes token.
     */
    public static boolean isLoggedIn() {
        return token != null;
    }

    public static void saveUserInfo(UserInfoBean user) {
        phone = user.phone;
        userId = user.userId;
        // The static fields are updated before apply writes to disk asynchronously, so readers see
        // the new values at once.
        preferences.edit().putString("phone", phone).putString("userId", userId).apply();
    }

    public static void savePushStatus(int status) {
        pushStatus = status;
        preferences.edit().putInt("pushStatus", status).apply();
    }
}
