/*
 * Bean whose toString returns its title, so list rows built from toString display the title.
 */
package com.obronia.cashload.navigation.main.bean;

public class Strategy {
    private String title;

    @Override
    public String toString() {
        return title;
    }
}
