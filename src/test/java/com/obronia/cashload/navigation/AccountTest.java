/*
 * Tests the phone-change, password-change and push-setting screens under Robolectric against the
 * local lender server. Each test sets AppConfig.token before building its activity, since the
 * server finds users by token. changeWithCode is the shared code flow: request a code, wait for
 * the countdown, see a submit without a code refused, type the code the server recorded for the
 * phone, then expect the screen to finish with the given toast.
 */
package com.obronia.cashload.navigation;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.main.ui.PhoneUpdateActivity;
import com.obronia.cashload.navigation.main.ui.PushSettingActivity;
import com.obronia.cashload.navigation.main.ui.PwdUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lender.LenderApiServer;

import static org.junit.Assert.*;

public class AccountTest extends AppTestBase {
    private Activity activity;

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewNumber() throws Exception {
        AppConfig.token = "token-2";
        activity = Robolectric.buildActivity(PhoneUpdateActivity.class).setup().get();
        type(R.id.update_et_phone, "13900000009");
        type(R.id.update_et_password, "123456");
        // The code is read for the new number, so it must have been sent there.
        changeWithCode("13900000009", "手机号码绑定成功");
    }

    @Test
    public void passwordIsChangedWithTheCodeSentToTheKeptPhone() throws Exception {
        AppConfig.token = "token-1";
        AppConfig.phone = "13800000001";
        activity = Robolectric.buildActivity(PwdUpdateActivity.class).setup().get();
        type(R.id.update_et_code, "000000");
        type(R.id.update_et_password, "654321");
        type(R.id.update_et_repeat, "654320");
        submit("两次输入的密码不一致");
        type(R.id.update_et_repeat, "654321");
        // Clearing the code makes the next submit fail the code check, which changeWithCode
        // expects before it types the real code.
        type(R.id.update_et_code, "");
        changeWithCode("13800000001", "密码修改成功");
    }

    @Test
    public void pushIsTurnedOnThenOffAndKept() throws Exception {
        AppConfig.token = "token-1";
        activity = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        CompoundButton push = activity.findViewById(R.id.push_switch);
        push.performClick();
        assertTrue(PushManager.isPushEnabled(activity));
        // The push service must be running at once, but pushStatus changes asynchronously, so it
        // is polled.
        await(() -> AppConfig.pushStatus == 1);
        push.performClick();
        assertFalse(PushManager.isPushEnabled(activity));
        // The off state must reach the app_config preferences; the default of 1 keeps a missing
        // key from passing.
        await(() -> activity.getSharedPreferences("app_config", 0).getInt("pushStatus", 1) == 0);
    }

    private void changeWithCode(String phone, String toast) throws Exception {
        TextView send = activity.findViewById(R.id.update_btn_send);
        send.performClick();
        await(() -> send.getText().toString().endsWith("s") && !send.isEnabled());
        submit("请输入验证码");
        type(R.id.update_et_code, LenderApiServer.smsCode(phone));
        activity.findViewById(R.id.update_btn_submit).performClick();
        await(activity::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void submit(String refusal) {
        activity.findViewById(R.id.update_btn_submit).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    private void type(int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }
}
