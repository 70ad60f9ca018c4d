/*
 * Reply envelope whose data field holds a list of items filled in by Gson.
 */
package com.obronia.cashload.navigation.http;

import java.util.List;

public class ListResponse<T> extends ResultResponse {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
