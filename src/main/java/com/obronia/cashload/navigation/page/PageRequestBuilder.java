/*
 * Fluent setup for a PageRequest that writes the request's package-visible fields directly. build
 * registers the request as the refresh listener of the view's layout. So setView must be called
 * before build, and the view must return a non-null layout.
 */
package com.obronia.cashload.navigation.page;

import android.content.Context;

import com.obronia.baselib.net.request.RequestParams;
import com.obronia.cashload.navigation.http.HttpCallback;

public class PageRequestBuilder<R, T> {
    private final PageRequest<R, T> request = new PageRequest<>();

    public PageRequestBuilder<R, T> setView(PageView view) {
        request.view = view;
        return this;
    }

    public PageRequestBuilder<R, T> setPageParam(String pageParam) {
        request.pageParam = pageParam;
        return this;
    }

    public PageRequestBuilder<R, T> setContext(Context context) {
        return this;
    }

    public PageRequestBuilder<R, T> setRequest(RequestParams params) {
        request.request = params;
        return this;
    }

    public PageRequestBuilder<R, T> setResponseClass(Class<?> responseClass) {
        request.responseClass = responseClass;
        return this;
    }

    public PageRequestBuilder<R, T> setCallback(HttpCallback callback) {
        request.callback = callback;
        return this;
    }

    public PageRequestBuilder<R, T> setConverter(PageConverter converter) {
        request.converter = converter;
        return this;
    }

    public PageRequest<R, T> build() {
        // Throws NullPointerException if setView was not called first.
        request.view.getRefreshLayout().setOnRefreshListener(request);
        return request;
    }
}
