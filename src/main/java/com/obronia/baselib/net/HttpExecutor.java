/*
 * Sends each request as a form POST on a new background thread, parses the JSON reply with Gson
 * into the given type, and delivers the outcome to the callback on the main thread. A single
 * shared instance serves every caller and keeps no per-request state.
 */
package com.obronia.baselib.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obronia.baselib.net.request.BaseRequest;
import com.obronia.cashload.navigation.http.HttpCallback;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpExecutor {
    private static final HttpExecutor INSTANCE = new HttpExecutor();

    public static HttpExecutor getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void execute(BaseRequest request, Type responseType, HttpCallback callback) {
        // The Handler is built on the calling thread but bound to the main looper, so callbacks
        // run on the UI thread whichever thread calls execute.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // When the lender.api system property is set, its value replaces the fixed API
                // host prefix in the request URL; otherwise the URL is used unchanged.
                String base = System.getProperty("lender.api");
                HttpURLConnection connection = (HttpURLConnection) new URL(base == null ? request.url
                        : request.url.replace("https://api.lender.example", base)).openConnection();
                // setDoOutput makes the connection send a request body, which turns the request
                // into a POST.
                connection.setDoOutput(true);
                // Params are joined as key=value& with URL-encoded values and raw keys. For
                // example, phone "1 2" becomes phone=1+2&, ending with a trailing ampersand.
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> param : request.params.entrySet()) {
                    body.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
                }
                connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
                // Any exception from connecting, writing, reading or parsing goes to the catch
                // block and is reported through onError with a null result.
                Object result = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), responseType);
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onError(null, e));
            }
            // onComplete is posted after onSuccess or onError, so on the main thread it always
            // runs last.
            main.post(callback::onComplete);
        }).start();
    }
}
