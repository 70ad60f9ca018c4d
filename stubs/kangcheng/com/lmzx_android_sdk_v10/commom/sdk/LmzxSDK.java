// Stand-in for the credit-inquiry SDK: start opens the inquiry as an Intent.
package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps only userId and environment; start launches a copy of that Intent with function,
 * searchType and callback added.
 */
public class LmzxSDK {
    private final Intent flow = new Intent("kangcheng.lmzx.action.START");

    public void setBannerColor(Context context, int color) {
    }

    public void setButtonStyle(Context context, int color) {
    }

    public void init(Context context, String userId, String appId, String callbackUrl) {
        flow.putExtra("userId", userId);
    }

    public void setEnv(Context context, String environment) {
        flow.putExtra("environment", environment);
    }

    public void setAgreeAddr(Context context, String address) {
    }

    public void showResult(Context context, boolean show) {
    }

    public void registEvent(Context context) {
    }

    public void start(Context context, int function, String searchType, String callback) {
        context.startActivity(new Intent(flow).putExtra("function", function).putExtra("searchType", searchType)
                .putExtra("callback", callback));
    }
}
