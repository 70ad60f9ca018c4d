/*
 * Keeps at most one static progress dialog. show dismisses any earlier dialog before creating a
 * new indeterminate one, and dismiss clears the reference, so repeated dismiss calls are harmless.
 */
package com.obronia.cashload.navigation.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String title, String message, boolean cancelable) {
        dismiss();
        dialog = ProgressDialog.show(context, title, message, true, cancelable);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
