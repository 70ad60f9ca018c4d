/*
 * Reply envelope with a user id and a phone number, the two values that AppConfig.saveUserInfo
 * stores.
 */
package com.obronia.cashload.navigation.main.bean;

import com.obronia.cashload.navigation.http.ResultResponse;

public class UserInfoBean extends ResultResponse {
    public String userId;
    public String phone;
}
