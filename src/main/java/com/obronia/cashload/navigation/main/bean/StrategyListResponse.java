/*
 * Paged reply envelope. The gonglueList field holds one page of Strategy items, next to the
 * current page number, the total item count and the page count, which a PageConverter can turn
 * into a PageInfo.
 */
package com.obronia.cashload.navigation.main.bean;

import com.obronia.cashload.navigation.http.ResultResponse;

import java.util.List;

public class StrategyListResponse extends ResultResponse {
    private List<Strategy> gonglueList;
    private int page;
    private int totalCount;
    private int pages;

    public List<Strategy> getGonglueList() {
        return gonglueList;
    }

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPages() {
        return pages;
    }
}
