/*
 * Controls the push notification setting. verifyLogin makes sure the user is logged in, going
 * through the login page when needed, and then calls the view's onLoginChecked. setPushEnabled
 * starts or stops the push service to match the switch. It then reports the choice to the server,
 * 1 for on and 0 for off, and saves that value locally through AppConfig once a reply reaches
 * onResult.
 */
package com.obronia.cashload.navigation.main.presenter;

import com.baidu.android.pushservice.PushManager;
import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.mvp.BaseModel;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.config.AppConstants;
import com.obronia.cashload.navigation.base.BaseView;
import com.obronia.cashload.navigation.base.CLApplication;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.HttpClient;
import com.obronia.cashload.navigation.http.HttpRequest;
import com.obronia.cashload.navigation.http.ResultResponse;
import com.obronia.cashload.navigation.util.PageJumpUtils;

public class PushSettingPresenter extends BaseModel<PushSettingPresenter.PushSettingView> {


    public interface PushSettingView extends BaseView {
        void onLoginChecked();
    }


    /**
     * A failed login does nothing, so onLoginChecked is never called in that case.
     */
    public void verifyLogin(){

        // Logged-in users are checked at once, others through the login page.
        if (!AppConfig.isLoggedIn()){

            PageJumpUtils.jumpToLogin(getActivity(), new PageJumpUtils.LoginCallback() {

                @Override
                public void onLoggedIn() {
                    getView().onLoginChecked();
                }

                @Override
                public void onFailed(String reason) {

                }
            });
        }else{
            getView().onLoginChecked();
        }
    }


    /**
     * The push service is toggled only when its state differs from the switch. Checked starts work
     * only if push is off; unchecked stops it only if push is on.
     */
    public void setPushEnabled(boolean isChecked){


        int notify = 0;

        if (isChecked){

            notify = 1;

            if (!PushManager.isPushEnabled(getActivity())) {
                PushManager.startWork(getActivity(), 0,
                        AppConstants.PUSH_API_KEY);
            }
        }else{
            notify = 0;

            if(PushManager.isPushEnabled(getActivity())){
                PushManager.stopWork(CLApplication.getAppContext());
            }
        }



        // Copied into a final local so the anonymous callback below can read it.
        final int pushStatus = notify;

        HttpRequest params =
                HttpClient.newRequest()
                        .url("https://api.lender.example/v1.1.9/api/my/msg/setting")
                        .param("notify", notify)
                        .build();

        HttpExecutor.getInstance().execute(params, ResultResponse.class, new HttpCallback() {
            @Override
            public void onSuccess(Object result){
                onResult((ResultResponse) result);
            }

            @Override
            public void onResult(ResultResponse resultResponse) {
                super.onResult(resultResponse);
                // Saved for every reply that reaches onResult; the response code is not checked
                // first.
                AppConfig.savePushStatus(pushStatus);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
}
