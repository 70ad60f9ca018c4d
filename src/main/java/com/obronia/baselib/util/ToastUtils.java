/*
 * Shows short toasts through the application context, so CLApplication.onCreate must have run
 * first. showTip behaves exactly like show.
 */
package com.obronia.baselib.util;

import android.widget.Toast;

import com.obronia.cashload.navigation.base.CLApplication;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(CLApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showTip(String text) {
        show(text);
    }
}
