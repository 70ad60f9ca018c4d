/*
 * Empty subclass of UserInfoBean with the same fields and no added behaviour.
 */
package com.obronia.cashload.navigation.bean;

import com.obronia.cashload.navigation.main.bean.UserInfoBean;

public class UserInfo extends UserInfoBean {
}
