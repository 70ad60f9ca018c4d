/*
 * Thin wrapper over android.util.Log; debug messages always use the fixed tag cashload.
 */
package com.obronia.baselib.util;

import android.util.Log;

public class Logger {
    public static void debug(String message) {
        Log.d("cashload", message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
