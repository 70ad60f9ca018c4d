/*
 * Handles changing the bound phone number. onAttach creates an SMS code sender tied to the view's
 * send-code button, plus a form validator. Both public methods and onDestroy use these fields, so
 * none of them may run before attach. sendNewPhoneCode asks for a code for the new number and
 * starts the view's countdown once the code is sent. updatePhone validates the form, shows a
 * loading dialog, posts the token, code, validation type, new phone and encoded password, and
 * closes the activity on success.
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
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.HttpClient;
import com.obronia.cashload.navigation.http.ResultResponse;
import com.obronia.cashload.navigation.util.LoadingDialog;
import com.obronia.cashload.navigation.util.PasswordEncoder;
import com.obronia.cashload.navigation.util.ResponseChecker;
import com.obronia.cashload.navigation.util.SmsCodeSender;

public class PhoneUpdatePresenter extends BaseActivityPresenter<PhoneUpdatePresenter.PhoneUpdateView> {


    SmsCodeSender sender;
    FormValidator validator;

    public void updatePhone(Button submitButton, String identifyCode, int validateType, String password, String newPhone){

        // If validation fails, the method returns before the dialog, the button change or the
        // request, so nothing is shown or sent.
        if(!validator.validate(newPhone, identifyCode, validateType, password)) return;
        LoadingDialog.show(
                getActivity(),
                null,
                getString(R.string.string_please_wait),
                true);
        // Marks the submit button as selected while the request is pending. Nothing here clears
        // that state again.
        submitButton.setSelected(true);

        // The password is sent only after PasswordEncoder.encode; the code, type and phone are
        // sent as typed. The token is read from AppConfig when the request is built.
        BaseRequest params =
                HttpClient.newRequest()
                        .url("https://api.lender.example/v1.1.9/api/my/phoneUpdate")
                        .param("token", AppConfig.token)
                        .param("newVerifyCode", identifyCode)
                        .param("validateType", validateType)
                        .param("newPhone", newPhone)
                        .param("pwd", PasswordEncoder.encode(password))
                        .build();

        HttpExecutor.getInstance().execute(params, ResultResponse.class, new HttpCallback<ResultResponse>() {
            @Override
            public void onSuccess(ResultResponse resultResponse) {
                super.onSuccess(resultResponse);
                // The toast needs a passing code, but the activity is finished after every
                // onSuccess call, whatever the code.
                if (ResponseChecker.isSuccess(resultResponse.getCode())){
                    ToastUtils.show("手机号码绑定成功");
                }
                getActivity().finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The dialog is dismissed in onComplete rather than in onSuccess, so it closes
                // whenever the callback's completion step runs.
                LoadingDialog.dismiss();
            }
        });
    }


    public void sendNewPhoneCode(String phone, Button sendButton){

        // The endpoint argument selects the new-phone code route. The listener starts the view's
        // countdown when a code is sent and does nothing when sending fails.
        sender.sendCode(sendButton, phone, "https://api.lender.example/v1.1.9/api/my/sendPhoneUpdateNewCode");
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
    public void onAttach(BaseCoreActivity activity, PhoneUpdateView phoneUpdateView) {
        super.onAttach(activity, phoneUpdateView);
        sender = new SmsCodeSender(phoneUpdateView, phoneUpdateView.getSendCodeButton());
        validator = new FormValidator();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before base teardown. sender is created only in onAttach, so
        // destroying without an attach throws NullPointerException here.
        sender.stopCountDown(true);
        super.onDestroy();
    }



    public interface PhoneUpdateView extends BaseView {
        Intent getIntent();

        TextView getSendCodeButton();

        String getNewPhone();

        String getPassword();

        String getIdentifyCode();

        void clearInput();

        void startCountDown();

    }
}
