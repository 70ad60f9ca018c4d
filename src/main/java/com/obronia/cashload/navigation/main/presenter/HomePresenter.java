/*
 * Drives the home screen. Once attached to an activity and view, it fetches banners from the
 * server, builds a local list of notice lines and starts a paged strategy list; a pull from the
 * top of that list calls back into this presenter and reloads the banners. Server replies reach
 * handler methods inside anonymous callbacks, and those methods check the response code with
 * ResponseChecker before they touch the view. loadProductTabs only logs the first tab it receives.
 * onInquireClick is a static helper that maps a clicked view id to a query type for LmzxSdkImpl.
 * The view, activity and resources come from BaseModel, so every load depends on onAttach having
 * run first.
 */
package com.obronia.cashload.navigation.main.presenter;

import android.content.Context;
import android.view.View;

import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.net.request.RequestParams;
import com.obronia.baselib.util.DeviceInfo;
import com.obronia.baselib.util.Logger;
import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.baselib.mvp.BaseModel;
import com.obronia.baseviews.textview.marqueetextview.MarqueeClickListener;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.ListCallback;
import com.obronia.cashload.navigation.http.ListResponse;
import com.obronia.cashload.navigation.http.ResultResponse;
import com.obronia.cashload.navigation.page.PageConverter;
import com.obronia.cashload.navigation.page.PageInfo;
import com.obronia.cashload.navigation.page.PageRequest;
import com.obronia.cashload.navigation.page.PageRequestBuilder;
import com.obronia.cashload.navigation.page.PageView;
import com.obronia.cashload.navigation.util.ApiClient;
import com.obronia.cashload.navigation.util.ResponseChecker;
import com.obronia.cashload.navigation.main.bean.BannerListResponse;
import com.obronia.cashload.navigation.main.bean.CashProduct;
import com.obronia.cashload.navigation.main.bean.CashProductListResponse;
import com.obronia.cashload.navigation.main.bean.ProdutTabListBean;
import com.obronia.cashload.navigation.main.bean.Strategy;
import com.obronia.cashload.navigation.main.bean.StrategyListResponse;
import com.obronia.cashload.navigation.view.banner.Banner;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import kangcheng.com.lmzx_android_sdk_v10.util.NetworkUtil;

public class HomePresenter extends BaseModel<HomePresenter.HomeView> implements PageRequest.OnRefreshListener {


    /**
     * Contract the home screen implements. It extends PageView, so the same object is also passed
     * to PageRequestBuilder as the view of the paged strategy list.
     */
    public interface HomeView extends PageView {
        /**
         * The listener may be null, and loadNotices always passes null.
         */
        void showNotices(ArrayList<String> notices, MarqueeClickListener marqueeClickListener);

        void showBanners(List<Banner> banners);

        int getPageType();
    }

    /**
     * Only a pull from the top does anything, and it reloads only the banners. Any other direction
     * matches no case and is ignored.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction){
            case TOP:
                loadBanners();
                break;
        }
    }

    public HomePresenter() {
        super();
    }

    @Override
    public void onAttach(BaseCoreActivity baseActivity, HomeView view) {
        super.onAttach(baseActivity, view);

        loadBanners();
        loadNotices();
        loadStrategies();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Asks the banner endpoint for type 2. The view is updated only when the code passes
     * ResponseChecker and the list is non-null and non-empty, so a failed or empty reply leaves
     * the current banners on screen.
     */
    private void loadBanners() {

        RequestParams params = new RequestParams.Builder<>()
                .url("https://api.lender.example/v1.1.9/api/banner")
                .param("type", "2")
                .build();


        // onSuccess and onResult both forward to handleBanners, which casts the reply to
        // BannerListResponse. Whichever of the two the executor calls, the reply goes through the
        // same handling.
        HttpExecutor.getInstance().execute(params, BannerListResponse.class, new HttpCallback() {
            @Override
            public void onSuccess(Object result){
                handleBanners((BannerListResponse) result);
            }

            @Override
            public void onResult(ResultResponse result) {
                handleBanners((BannerListResponse) result);
            }

            public void handleBanners(BannerListResponse bannerListResponse) {
                // The base onResult runs before any check, so the callback's shared handling
                // happens for every reply, whatever its code.
                super.onResult(bannerListResponse);
                if (ResponseChecker.isSuccess(bannerListResponse.getCode())){
                    List<Banner> banners = bannerListResponse.getBanners();
                    if (banners != null && !banners.isEmpty()){
                        getView().showBanners(banners);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Builds exactly 100 identical entries. For each entry, the notice format string is filled
     * with the device brand and then the model, in that order. Because every entry is the same
     * text, the marquee shows one message repeated 100 times.
     */
    private void loadNotices(){

        ArrayList<String>  noticeList =   new ArrayList<String>();
        for(int i=0;i<100;i++){

            String noticeString = this.getResources().getString(R.string.string_home_notice);
            noticeString = String.format(noticeString, DeviceInfo.getBrand(),DeviceInfo.getModel());
            noticeList.add(noticeString);
        }

        getView().showNotices(noticeList, null);
    }

    /**
     * This is not called from onAttach, so the tab list is fetched only when an outside caller
     * asks for it.
     */
    public void loadProductTabs() {

        RequestParams params = new RequestParams.Builder<>()
                .url("https://api.lender.example/v1.1.9/api/loan/product/tabList")
                .param("appId", 1)
                .build();

        ApiClient.getInstance().execute(params, ProdutTabListBean.class, new ListCallback<ProdutTabListBean>() {
            @Override
            public void onSuccess(ListResponse<ProdutTabListBean> tabListResponse) {
                super.onSuccess(tabListResponse);

                // The isEmpty check protects the get(0) below, so an empty tab list logs nothing
                // even when the code passes.
                if ( ResponseChecker.isSuccess(tabListResponse.getCode()) && !tabListResponse.getData().isEmpty()){
                    // Only the first tab is read, and it is only logged.
                    ProdutTabListBean tabListBean = tabListResponse.getData().get(0);
                    Logger.error("getProductTabList()",
                            "name:"+tabListBean.getName()+"  id:"+tabListBean.getId()+
                            "  appid:"+tabListBean.getAppId()+"  sort:"+tabListBean.getSort() +
                                    "  isShow:"+tabListBean.isShow()+"  iconrl:"+tabListBean.getIconUrl());
                }


            }

            @Override
            public void onComplete() {
                super.onComplete();
            }


        });
    }


    /**
     * Sets up a paged request on the strategy endpoint. "page" is the name of the page-number
     * parameter. A converter turns each StrategyListResponse into paging info plus the item list
     * the page view displays.
     */
    private void loadStrategies(){

        RequestParams params = new RequestParams.Builder<>()
                .url("https://api.lender.example/v1.1.9/api/gonglue/list")
                .build();

        PageRequest<CashProductListResponse, CashProduct> strategyPageRequest = new PageRequestBuilder< CashProductListResponse, CashProduct>()
                .setView(getView())
                .setPageParam("page")
                .setContext(getActivity())
                .setRequest(params)
                .setResponseClass(StrategyListResponse.class)
                .setCallback(new HttpCallback<StrategyListResponse>() {
                    @Override
                    public void onSuccess(StrategyListResponse strategyListResponse) {
                        super.onSuccess(strategyListResponse);
                    }

                    @Override
                    public void onError(StrategyListResponse result, Throwable e) {
                        super.onError(result, e);
                    }
                })
                .setConverter(new PageConverter() {

                    @Override
                    public PageInfo toPageInfo(Object response) {
                        return extractPageInfo((StrategyListResponse) response);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public List toList(Object response) {
                        return extractList((StrategyListResponse)response);
                    }

                    public List<Strategy> extractList(StrategyListResponse response) {
                        return response.getGonglueList();
                    }

                    public PageInfo extractPageInfo(StrategyListResponse response) {
                        // PageInfo is built from the current page, the total count and the page
                        // count, in that order, exactly as the reply reports them.
                        return new PageInfo(response.getPage(), response.getTotalCount(), response.getPages());
                    }
                })
                .build();

        // Auto-load is switched off, and the first page is requested explicitly by load(params)
        // below. The refresh listener is this presenter, so a top pull on this list runs
        // onRefresh.
        strategyPageRequest.setAutoLoad(false);
        strategyPageRequest.setRefreshListener(this);
        strategyPageRequest.load(params);


    }


    /**
     * Static, so it needs no presenter instance. When no network is available it does nothing.
     * Otherwise the clicked id picks the SDK type: the fund row or the circle image starts type 1,
     * the credit row starts 9 and the securities row starts 10. Any other id starts nothing.
     */
    public static void onInquireClick(View v, Context context, String searchType, String callback) {//查询认证接口调用
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (R.id.home_ll_fund_inquire == v.getId()||R.id.home_iv_circle == v.getId()) {//查基金
                LmzxSdkImpl.getInstance().start(context, 1, searchType, callback);
            }
            if (R.id.home_ll_credit_inquire == v.getId()) {//查征信
                LmzxSdkImpl.getInstance().start(context, 9, searchType, callback);
            }
            if (R.id.home_ll_security_inquire == v.getId()) {//查证券
                LmzxSdkImpl.getInstance().start(context, 10, searchType, callback);
            }
        }
    }

}
