/*
 * Read-only tab bean whose private fields Gson fills through reflection. It has no setters, so
 * values come only from parsed JSON, and missing keys leave 0, false or null.
 */
package com.obronia.cashload.navigation.main.bean;

public class ProdutTabListBean {
    private String name;
    private int id;
    private int appId;
    private int sort;
    private boolean show;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getAppId() {
        return appId;
    }

    public int getSort() {
        return sort;
    }

    public boolean isShow() {
        return show;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
