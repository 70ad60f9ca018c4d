/*
 * Static accessors for the device brand and model, read from android.os.Build.
 */
package com.obronia.baselib.util;

import android.os.Build;

public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
