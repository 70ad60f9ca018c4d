/*
 * Paged list loader tied to a SwipyRefreshLayout. Pulling from the top reloads page 1, and pulling
 * from the bottom fetches the next page until the last one. PageRequestBuilder fills the fields,
 * and load sets the request and starts from page 1. Each reply goes first to the outer callback;
 * then the converter updates the page counters and the item list, which the view displays.
 */
package com.obronia.cashload.navigation.page;

import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.net.request.RequestParams;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PageRequest<R, T> implements SwipyRefreshLayout.OnRefreshListener {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    PageView view;
    String pageParam;
    RequestParams request;
    Class<?> responseClass;
    HttpCallback callback;
    PageConverter converter;
    private OnRefreshListener refreshListener;
    /**
     * Accumulates items across pages and is cleared when a page-1 reply arrives.
     */
    private final List items = new ArrayList();
    /**
     * page and pages come from the server's reply, not from the number requested; both are 0 until
     * the first reply.
     */
    private int page;
    private int pages;

    public void setAutoLoad(boolean autoLoad) {
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void load(RequestParams params) {
        request = params;
        loadPage(1);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The external listener is told about every pull before any loading starts.
        if (refreshListener != null) {
            refreshListener.onRefresh(direction);
        }
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            loadPage(1);
        } else if (page < pages) {
            loadPage(page + 1);
        } else {
            view.getRefreshLayout().setRefreshing(false);
        }
    }

    private void loadPage(int number) {
        // Writes the page number into the shared request params, replacing the previous value
        // before sending.
        request.params.put(pageParam, String.valueOf(number));
        HttpExecutor.getInstance().execute(request, responseClass, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The outer callback sees the raw reply before the list is updated.
                callback.onSuccess(response);
                PageInfo info = converter.toPageInfo(response);
                page = info.page;
                pages = info.pages;
                // A page-1 reply replaces the list, and other pages are appended, so page 2's
                // items follow page 1's.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(converter.toList(response));
                view.showList(items);
            }

            @Override
            public void onError(Object response, Throwable e) {
                callback.onError(response, e);
            }

            @Override
            public void onComplete() {
                // Stops the spinner after both success and failure, because onComplete follows
                // either.
                view.getRefreshLayout().setRefreshing(false);
                callback.onComplete();
            }
        });
    }
}
