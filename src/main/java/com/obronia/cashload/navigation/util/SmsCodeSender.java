/*
 * Requests an SMS code and, on success, locks the button into a 60-second countdown. sendCode
 * posts the phone number to the given URL. A reply with code 200 disables the button and starts a
 * timer that shows the seconds left and re-enables the button at the end; the reply key then goes
 * to the listener. A non-200 reply or a network error calls onCodeFailed instead, so setListener
 * must run before sendCode.
 */
package com.obronia.cashload.navigation.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.net.request.RequestParams;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.base.BaseView;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.ResultResponse;

public class SmsCodeSender {
    private final TextView button;
    private Listener listener;
    /**
     * Holds the latest timer so that stopCountDown can cancel it.
     */
    private CountDownTimer timer;

    public interface Listener {
        void onCodeSent(String key);

        void onCodeFailed();
    }

    static class CodeResponse extends ResultResponse {
        /**
         * Filled by Gson from the reply's key field.
         */
        String key;
    }

    public SmsCodeSender(BaseView view, TextView button) {
        this.button = button;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void sendCode(TextView sendButton, String phone, String url) {
        RequestParams request = new RequestParams.Builder<>().url(url).param("phone", phone).build();
        HttpExecutor.getInstance().execute(request, CodeResponse.class, new HttpCallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse response) {
                // The base handling shows the server message as a toast for a non-200 code before
                // the listener is told.
                super.onSuccess(response);
                if (!ResponseChecker.isSuccess(response.getCode())) {
                    listener.onCodeFailed();
                    return;
                }
                button.setEnabled(false);
                timer = new CountDownTimer(60_000, 1_000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // For example, 59000 ms left shows "59s", because integer division rounds
                        // down.
                        button.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        stopCountDown(true);
                    }
                }.start();
                listener.onCodeSent(response.key);
            }

            @Override
            public void onError(Throwable e) {
                // Shows the base error toast and then reports failure, so the button keeps its
                // label and stays enabled.
                super.onError(e);
                listener.onCodeFailed();
            }
        });
    }

    /**
     * reset true restores the send label and re-enables the button; false only cancels the timer
     * and leaves the current text in place.
     */
    public void stopCountDown(boolean reset) {
        if (timer != null) {
            timer.cancel();
        }
        if (reset) {
            button.setText(R.string.string_send_code);
            button.setEnabled(true);
        }
    }
}
