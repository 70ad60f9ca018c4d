/*
 * Reply envelope carrying Banner items in its banners field, which Gson fills through reflection.
 */
package com.obronia.cashload.navigation.main.bean;

import com.obronia.cashload.navigation.http.ResultResponse;
import com.obronia.cashload.navigation.view.banner.Banner;

import java.util.List;

public class BannerListResponse extends ResultResponse {
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }
}
