/*
 * Common reply envelope holding a numeric status code, where 200 means success, and a message.
 */
package com.obronia.cashload.navigation.http;

public class ResultResponse {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }
}
