// Stand-in for the credit-inquiry SDK's entry point.
package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

public class LmzxSdkImpl extends LmzxSDK {
    private static final LmzxSdkImpl INSTANCE = new LmzxSdkImpl();

    public static LmzxSdkImpl getInstance() {
        return INSTANCE;
    }
}
