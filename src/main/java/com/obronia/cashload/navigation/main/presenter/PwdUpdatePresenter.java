/*
 * Handles changing the account password. onAttach creates an SMS code sender tied to the view's
 * send-code button, plus a form validator, and later calls depend on both. sendPwdUpdateCode sends
 * a code to the phone number stored in AppConfig and starts the view's countdown once it is sent.
 * updatePassword validates the form, shows a loading dialog, posts the token, code, validation
 * type and encoded new password, and closes the activity on success.
 */
package com.obronia.cashload.navigation.main.presenter;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.net.request.BaseRequest;
import com.obronia.baselib.util.ToastUtils;
import com.obronia.baselib.mvp.BaseActivityPresenter;
import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.validator.FormValidator;
import com.obronia.cashload.navigation.base.BaseView;
import com.obronia.cashload.navigation.bean.UserInfo;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.HttpClient;
import com.obronia.cashload.navigation.util.LoadingDialog;
import com.obronia.cashload.navigation.util.PasswordEncoder;
import com.obronia.cashload.navigation.util.ResponseChecker;
import com.obronia.cashload.navigation.util.SmsCodeSender;

public class PwdUpdatePresenter extends BaseActivityPresenter<PwdUpdatePresenter.PwdUpdateView> {

    SmsCodeSender sender;
    FormValidator validator;

    public void updatePassword(Button submitButton, String identifyCode, int validateType, String password, String newPassword){

        // The validator checks the stored phone, the code, the type and both passwords. A failure
        // returns before any dialog or request is made.
        if(!validator.validate(AppConfig.phone, identifyCode, validateType, password, newPassword)) return;
        LoadingDialog.show(
                getActivity(),
                null,
                getString(R.string.string_please_wait),
                true);
        submitButton.setSelected(true);

        // Only the new password is sent, encoded by PasswordEncoder; the current password is not
        // part of this request.
        BaseRequest params =
                HttpClient.newRequest()
                        .url("https://api.lender.example/v1.1.9/api/my/pwdUpdate")
                        .param("token", AppConfig.token)
                        .param("verifyCode", identifyCode)
                        .param("validateType", validateType)
                        .param("newPwd", PasswordEncoder.encode(newPassword))
                        .build();

        // The reply is parsed as UserInfo, but only its code is read, to decide on the toast. The
        // activity finishes after every onSuccess call.
        HttpExecutor.getInstance().execute(params, UserInfo.class, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                super.onSuccess(userInfo);
                if (ResponseChecker.isSuccess(userInfo.getCode())){
                    ToastUtils.show("密码修改成功");
                }
                getActivity().finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The dialog is dismissed in onComplete, so it closes whenever the callback's
                // completion step runs.
                LoadingDialog.dismiss();
            }
        });
    }


    public void sendPwdUpdateCode( Button sendButton){

        // The code goes to the phone number stored in AppConfig, not to a number typed on this
        // screen.
        sender.sendCode(sendButton, AppConfig.phone, "https://api.lender.example/v1.1.9/api/my/sendPwdUpdateCode");
        sender.setListener(new SmsCodeSender.Listener() {
            @Override
            public void onCodeSent(String key) {
                getView().startCountDown();
            }

            @Override
            public void onCodeFailed() {

            }
        });
    }




    @Override
    public void onAttach(BaseCoreActivity activity, PwdUpdateView pwdUpdateView) {
        super.onAttach(activity, pwdUpdateView);
        sender = new SmsCodeSender(pwdUpdateView, pwdUpdateView.getSendCodeButton());
        validator = new FormValidator();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // sender exists only after onAttach, so destroying without an attach throws
        // NullPointerException here.
        sender.stopCountDown(true);
        super.onDestroy();
    }



    public interface PwdUpdateView extends BaseView {
        Intent getIntent();

        TextView getSendCodeButton();

        String getNewPassword();

        String getPassword();

        String getIdentifyCode();

        void clearInput();

        void startCountDown();


    }
}
