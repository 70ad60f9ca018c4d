/*
 * jumpToLogin opens nothing and at once reports failure to the callback with a fixed reason
 * string.
 */
package com.obronia.cashload.navigation.util;

import android.app.Activity;

public class PageJumpUtils {

    public interface LoginCallback {
        void onLoggedIn();

        void onFailed(String reason);
    }

    public static void jumpToLogin(Activity activity, LoginCallback callback) {
        callback.onFailed("请先登录");
    }
}
