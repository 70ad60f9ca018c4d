package com.obronia.baselib.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "cashload";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
