/*
 * Holds one banner's image URL, exposed read-only through its getter.
 */
package com.obronia.cashload.navigation.view.banner;

public class Banner {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
