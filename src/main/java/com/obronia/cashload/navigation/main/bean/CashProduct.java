/*
 * Empty product bean with no fields and no behaviour.
 */
package com.obronia.cashload.navigation.main.bean;

public class CashProduct {
}
