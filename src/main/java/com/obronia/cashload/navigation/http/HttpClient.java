/*
 * Starts a builder whose build returns an HttpRequest, the request subclass used by the app.
 */
package com.obronia.cashload.navigation.http;

import com.obronia.baselib.net.request.RequestParams;

public class HttpClient {

    public static RequestParams.Builder<HttpRequest> newRequest() {
        return new RequestParams.Builder<>(new HttpRequest());
    }
}
