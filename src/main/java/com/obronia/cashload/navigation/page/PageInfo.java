/*
 * Immutable page position made of the current page, the total item count and the page count; the
 * fields are package-visible for PageRequest.
 */
package com.obronia.cashload.navigation.page;

public class PageInfo {
    final int page, totalCount, pages;

    public PageInfo(int page, int totalCount, int pages) {
        this.page = page;
        this.totalCount = totalCount;
        this.pages = pages;
    }
}
