// Stand-in for the push service: it keeps whether it runs.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    private static boolean running;

    public static boolean isPushEnabled(Context context) {
        return running;
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        running = true;
    }

    public static void stopWork(Context context) {
        running = false;
    }
}
