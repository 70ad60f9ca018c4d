/*
 * Runs the main activity. On attach it configures LmzxSdkImpl with colours and with the user id
 * and environment taken from the view. Other callers then use it to fetch user info, switch
 * fragments in the main content container and handle a double back press that exits the app. Each
 * fragment is tagged with its class's simple name, so showFragment keeps one instance per class:
 * it hides all fragments, then shows the one it found or adds a new one. The back-key logic shares
 * a flag and a delayed task posted on the view's content view; together they form a 1.5-second
 * window.
 */
package com.obronia.cashload.navigation.main.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.obronia.baselib.net.request.RequestParams;
import com.obronia.baselib.util.EventTracker;
import com.obronia.baselib.util.Logger;
import com.obronia.baselib.util.ToastUtils;
import com.obronia.baselib.mvp.BaseActivityPresenter;
import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.ResultResponse;
import com.obronia.cashload.navigation.page.MainRefresh;
import com.obronia.cashload.navigation.page.PageView;
import com.obronia.cashload.navigation.util.ApiClient;
import com.obronia.cashload.navigation.util.ResponseChecker;
import com.obronia.cashload.navigation.main.bean.UserInfoBean;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSDK;
import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;

public class MainPresenter extends BaseActivityPresenter<MainPresenter.MainView> implements MainRefresh.OnRefreshListener {

    /**
     * Contract for the main screen. Its content view hosts the exit timer, and the user id and
     * environment it supplies feed the SDK setup.
     */
    public interface MainView extends PageView {
        View getContentView();

        String getUserId();
        String getEnvironment();


        void setMainTab(int position);
    }

    /**
     * The switch has no cases, so a refresh in any direction does nothing here.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction){
        }
    }

    @Override
    public void onAttach(BaseCoreActivity baseActivity, MainView view) {
        // initLmzxSdk reads getActivity(), getResources() and getView(), so it is called only
        // after the base attach.
        super.onAttach(baseActivity, view);

        initLmzxSdk();

    }

    /**
     * Sends the AppConfig token to the user-info endpoint. Both success paths end in
     * handleUserInfo, which casts the reply to UserInfoBean.
     */
    public void loadUserInfo() {
        RequestParams params = new RequestParams.Builder<>()
                .url("https://api.lender.example/v1.1.9/api/my/userinfo")
                .param("token", AppConfig.token)
                .build();


        ApiClient.getInstance().execute(params, UserInfoBean.class, new HttpCallback() {
            @Override
            public void onSuccess(Object result){
                handleUserInfo((UserInfoBean) result);
            }

            @Override
            public void onResult(ResultResponse result) {
                handleUserInfo((UserInfoBean) result);
            }

            public void handleUserInfo(UserInfoBean userInfoBean) {
                // Only a success answer is saved.
                super.onResult(userInfoBean);
                if (ResponseChecker.isSuccess(userInfoBean.getCode())){
                    AppConfig.saveUserInfo(userInfoBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The banner colour and button style are set before init. The environment, agreement address,
     * result-page flag and event registration are set after it. The user id and environment both
     * come from the attached view.
     */
    public void initLmzxSdk(){
        LmzxSDK sdk = LmzxSdkImpl.getInstance();
        //设置原生界面 banner 背景色
        sdk.setBannerColor(getActivity(), getResources().getColor(R.color.color1));
        //设置原生界面按钮样式
        sdk.setButtonStyle(getActivity(), getResources().getColor(R.color.color_btn));

        sdk.init(getActivity(), getView().getUserId(),"u123","http://www.sina.com.cocmmcmc");

        sdk.setEnv(getActivity(), getView().getEnvironment());
        //设置授权书地址
        sdk.setAgreeAddr(getActivity(), "https://api.limuzhengxin.com/static/h5/agreement.html");
        //设置检测完是否跳转到自定义结果页面
        sdk.showResult(getActivity(), false);
        sdk.registEvent(getActivity());
    }




    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Looks up an existing fragment by the class's simple name and hides every fragment the
     * manager holds. It then either builds the class with arg and adds it to main_content under
     * that tag, or shows the fragment it found. arg is used only when a new fragment is built, so
     * a reused fragment keeps its earlier arguments.
     */
    public void showFragment(Class cls, Bundle arg){

        Logger.debug(cls.getName());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment targetFragment = fm.findFragmentByTag(cls.getSimpleName());

        List<Fragment> activityFragments = fm.getFragments();

        FragmentTransaction ft = fm.beginTransaction();

        //hide all fragment
        if (activityFragments != null) {
            for (Fragment frg : activityFragments) {
                ft.hide(frg);
            }
        }



        // Because every fragment, the target included, was hidden above, the add or show below
        // leaves only the target visible.
        if (targetFragment == null) {
            Logger.debug("Fragment not in Activity. Build it!");
            targetFragment = Fragment.instantiate(getActivity(), cls.getName(), arg);
            ft.add(R.id.main_content, targetFragment,
                    cls.getSimpleName()).commitAllowingStateLoss();//add 将 Fragment 添加到容器

        } else {

            ft.show(targetFragment).commitAllowingStateLoss(); //重显 fragment
        }




    }

    /**
     * True during the 1.5 seconds after a first back press. exitTask resets it when that window
     * ends.
     */
    private boolean exiting = false;
    private Runnable exitTask = new Runnable() {
        @Override
        public void run() {
            exiting = false;
        }
    };

    // 1.5 秒内连按两次返回键退出应用
    public boolean handleBackKey(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(exiting){
                // Removes the pending reset so it cannot run after the activity finishes. The
                // app_exit event is tracked, then the activity finishes and System.exit(0) ends
                // the process.
                getView().getContentView().removeCallbacks(exitTask);

                EventTracker.track("app_exit", 1);
                getActivity().finish();
                System.exit(0);
                return true;
            }else{
                exiting = true;
                ToastUtils.showTip(getActivity().getResources().getString(R.string.string_tips_exit));

                getView().getContentView().postDelayed(exitTask, 1500L);

                return true;
            }
        }

        return false;
    }




}
