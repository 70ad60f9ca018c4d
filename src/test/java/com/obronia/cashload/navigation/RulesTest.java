package com.obronia.cashload.navigation;

import android.widget.Button;

import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.net.request.RequestParams;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.ResultResponse;
import com.obronia.cashload.navigation.util.SmsCodeSender;
import com.obronia.cashload.navigation.validator.FormValidator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTestBase {

    @Test
    public void formValidatorNamesTheFirstWrongField() {
        FormValidator validator = new FormValidator();
        assertFalse(validator.validate("2380000000", "123456", 1, "secret1"));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.validate("13800000001", "", 1, "secret1"));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.validate("13800000001", "123456", 1, "12345"));
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.validate("13800000001", "123456", 1, "secret1", "secret2"));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(validator.validate("13800000001", "123456", 1, "secret1", "secret1"));
    }

    @Test
    public void httpCallbackShowsARefusalOrANetworkErrorAndAlwaysCompletes() throws Exception {
        List<String> events = new ArrayList<>();
        HttpCallback<ResultResponse> callback = new HttpCallback<ResultResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                events.add("error");
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        };
        execute("https://api.lender.example/v1.1.9/api/my/userinfo", callback);
        await(() -> events.size() == 1);
        assertEquals("[complete]", events.toString());
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());

        execute("https://api.lender.example/img/banner.png", callback);
        await(() -> events.size() == 3);
        assertEquals("[complete, error, complete]", events.toString());
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeSenderGivesTheButtonBackWhenTheCodeIsRefused() throws Exception {
        Button button = new Button(RuntimeEnvironment.getApplication());
        SmsCodeSender sender = new SmsCodeSender(null, button);
        List<String> events = new ArrayList<>();
        sender.sendCode(button, "12", "https://api.lender.example/v1.1.9/api/my/sendPwdUpdateCode");
        sender.setListener(new SmsCodeSender.Listener() {
            @Override
            public void onCodeSent(String key) {
                events.add("sent");
            }

            @Override
            public void onCodeFailed() {
                events.add("failed");
            }
        });
        assertFalse(button.isEnabled());
        await(() -> !events.isEmpty());
        assertEquals("[failed]", events.toString());
        assertTrue(button.isEnabled());
    }

    private static void execute(String url, HttpCallback<ResultResponse> callback) {
        HttpExecutor.getInstance().execute(new RequestParams.Builder<>().url(url).build(), ResultResponse.class, callback);
    }
}
