/*
 * Marker callback type. ApiClient checks for it to parse replies as a ListResponse of the given
 * class.
 */
package com.obronia.cashload.navigation.http;

public class ListCallback<T> extends HttpCallback<ListResponse<T>> {
}
