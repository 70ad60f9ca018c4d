// Stand-in for the third-party credit-inquiry SDK: it keeps what it is set up with, and start opens the
// inquiry flow as an Intent that carries those settings and the chosen function.
package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LmzxSDK {
    public static final String ACTION_START = "kangcheng.lmzx.action.START";
    private final Bundle settings = new Bundle();

    public void setBannerColor(Context context, int color) {
        settings.putInt("bannerColor", color);
    }

    public void setButtonStyle(Context context, int color) {
        settings.putInt("buttonColor", color);
    }

    public void init(Context context, String userId, String appId, String callbackUrl) {
        settings.putString("userId", userId);
        settings.putString("appId", appId);
        settings.putString("callbackUrl", callbackUrl);
    }

    public void setEnv(Context context, String environment) {
        settings.putString("environment", environment);
    }

    public void setAgreeAddr(Context context, String address) {
        settings.putString("agreement", address);
    }

    public void showResult(Context context, boolean show) {
        settings.putBoolean("showResult", show);
    }

    public void registEvent(Context context) {
        settings.putBoolean("events", true);
    }

    public void start(Context context, int function, String searchType, String callback) {
        context.startActivity(new Intent(ACTION_START).putExtras(settings).putExtra("function", function)
                .putExtra("searchType", searchType).putExtra("callback", callback));
    }
}
