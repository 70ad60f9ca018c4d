/*
 * Validates phone, code and password in a fixed order, toasts the first failing message and
 * returns true only when every check passed.
 */
package com.obronia.cashload.navigation.validator;

import android.text.TextUtils;

import com.obronia.baselib.util.ToastUtils;

public class FormValidator {

    public boolean validate(String phone, String code, int validateType, String password) {
        // The password doubles as its own confirmation, so the match check cannot fail here.
        return validate(phone, code, validateType, password, password);
    }

    public boolean validate(String phone, String code, int validateType, String password, String confirm) {
        String error = phone == null || !phone.matches("1\\d{10}") ? "请输入正确的手机号码"
                : TextUtils.isEmpty(code) ? "请输入验证码"
                : password == null || password.length() < 6 || password.length() > 16 ? "请输入6-16位密码"
                : !password.equals(confirm) ? "两次输入的密码不一致" : null;
        if (error != null) {
            ToastUtils.show(error);
        }
        return error == null;
    }
}
