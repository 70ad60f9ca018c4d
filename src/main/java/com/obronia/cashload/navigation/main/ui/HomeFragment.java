/*
 * Home tab fragment that acts as the view for a HomePresenter. In onCreateView it inflates its
 * layout, attaches the presenter to the host activity and to itself, and asks the presenter to
 * load product tabs. The presenter then pushes data back through showNotices, showBanners and
 * showList. Each of those rebuilds its own part of the layout from the root saved in onCreateView.
 */
package com.obronia.cashload.navigation.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.baseviews.textview.marqueetextview.MarqueeClickListener;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.main.presenter.HomePresenter;
import com.obronia.cashload.navigation.view.banner.Banner;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements HomePresenter.HomeView {
    /**
     * Created with the fragment, so each fragment instance has its own presenter.
     */
    private final HomePresenter presenter = new HomePresenter();
    /**
     * Set in onCreateView; the show methods use it, so they must not be called before the view
     * exists.
     */
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_home, container, false);
        // Casts the host to BaseCoreActivity, so hosting this fragment in any other activity
        // throws ClassCastException.
        presenter.onAttach((BaseCoreActivity) getActivity(), this);
        presenter.loadProductTabs();
        return root;
    }

    @Override
    public void showNotices(ArrayList<String> notices, MarqueeClickListener marqueeClickListener) {
        TextView notice = root.findViewById(R.id.home_tv_notice);
        // Notices are joined with four spaces into one line; setSelected(true) lets a marquee
        // TextView start scrolling.
        notice.setText(TextUtils.join("    ", notices));
        notice.setSelected(true);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        ViewGroup strip = root.findViewById(R.id.home_banners);
        // Removing the old views first makes repeated calls replace the banner row rather than add
        // to it.
        strip.removeAllViews();
        for (Banner banner : banners) {
            ImageView image = new ImageView(getActivity());
            // Each image is tagged with its URL, and Picasso then loads it asynchronously.
            image.setTag(banner.getImageUrl());
            strip.addView(image);
            Picasso.with(getActivity()).load(banner.getImageUrl()).into(image);
        }
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public SwipyRefreshLayout getRefreshLayout() {
        return root.findViewById(R.id.home_refresh);
    }

    @Override
    public void showList(List items) {
        ViewGroup list = root.findViewById(R.id.home_strategies);
        // Cleared first, so each call shows exactly the given items, one TextView per item's
        // toString.
        list.removeAllViews();
        for (Object item : items) {
            TextView row = new TextView(getActivity());
            row.setText(item.toString());
            list.addView(row);
        }
    }
}
