/*
 * View side of paged loading: it supplies the pull-to-refresh layout and displays the accumulated
 * item list.
 */
package com.obronia.cashload.navigation.page;

import com.obronia.cashload.navigation.base.BaseView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public interface PageView extends BaseView {
    SwipyRefreshLayout getRefreshLayout();

    void showList(List items);
}
