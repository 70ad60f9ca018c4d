/*
 * Marker interface with no methods; PageView extends it and SmsCodeSender accepts it.
 */
package com.obronia.cashload.navigation.base;

public interface BaseView {
}
