/*
 * RequestParams subclass with no added members; it is the type that HttpClient builders produce.
 */
package com.obronia.cashload.navigation.http;

import com.obronia.baselib.net.request.RequestParams;

public class HttpRequest extends RequestParams {
}
