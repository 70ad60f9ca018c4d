/*
 * Single-instance front for HttpExecutor that chooses the Gson target type from the kind of
 * callback.
 */
package com.obronia.cashload.navigation.util;

import com.google.gson.reflect.TypeToken;
import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.net.request.RequestParams;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.ListCallback;
import com.obronia.cashload.navigation.http.ListResponse;

import java.lang.reflect.Type;

public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void execute(RequestParams request, Class<?> responseClass, HttpCallback callback) {
        // For a ListCallback the reply is parsed as ListResponse of responseClass; for example,
        // Strategy.class gives ListResponse<Strategy>. Any other callback gets responseClass
        // itself.
        Type type = callback instanceof ListCallback
                ? TypeToken.getParameterized(ListResponse.class, responseClass).getType() : responseClass;
        HttpExecutor.getInstance().execute(request, type, callback);
    }
}
