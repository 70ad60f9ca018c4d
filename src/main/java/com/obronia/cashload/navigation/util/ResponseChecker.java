/*
 * Treats only status code 200 as a successful reply; any other code counts as failure.
 */
package com.obronia.cashload.navigation.util;

public class ResponseChecker {
    public static final int SUCCESS = 200;

    public static boolean isSuccess(int code) {
        return code == SUCCESS;
    }
}
