// Stand-in for the credit-inquiry SDK's network check: it asks Android's ConnectivityManager.
package kangcheng.com.lmzx_android_sdk_v10.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
