/*
 * Namespace interface whose nested listener only re-exposes PageRequest's refresh listener.
 */
package com.obronia.cashload.navigation.page;

public interface MainRefresh {

    interface OnRefreshListener extends PageRequest.OnRefreshListener {
    }
}
