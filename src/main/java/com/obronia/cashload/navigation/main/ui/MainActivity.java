/*
 * Main screen with two tabs, home and mine, driven by a MainPresenter. Through getMvpView the
 * presenter receives an inner view object rather than the activity. onCreate loads user info and
 * then shows the first tab. Click handlers named in the layout switch tabs by tag, start
 * inquiries, and open screens chosen by tag.
 */
package com.obronia.cashload.navigation.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.config.AppConstants;
import com.obronia.cashload.navigation.main.presenter.HomePresenter;
import com.obronia.cashload.navigation.main.presenter.MainPresenter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public class MainActivity extends BaseCoreActivity<MainPresenter> {
    /**
     * A tab's index is its position in this array: 0 is HomeFragment and 1 is MineFragment.
     */
    private static final Class[] TABS = {HomeFragment.class, MineFragment.class};

    // Not the activity: android-all shows Context's hidden int getUserId().
    private final MainPresenter.MainView view = new MainPresenter.MainView() {
        @Override
        public View getContentView() {
            return findViewById(R.id.main_content);
        }

        @Override
        public String getUserId() {
            // Reads the cached id from AppConfig, which is null until user info has been saved.
            return AppConfig.userId;
        }

        @Override
        public String getEnvironment() {
            return AppConstants.LMZX_ENVIRONMENT;
        }

        @Override
        public void setMainTab(int position) {
            presenter.showFragment(TABS[position], null);
        }

        @Override
        public SwipyRefreshLayout getRefreshLayout() {
            // This view has no refresh layout and no list of its own.
            return null;
        }

        @Override
        public void showList(List items) {
        }
    };

    public MainActivity() {
        super(new MainPresenter(), R.layout.activity_main);
    }

    @Override
    protected Object getMvpView() {
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already attached the presenter, so the presenter
        // can use the view.
        presenter.loadUserInfo();
        view.setMainTab(0);
    }

    public void onTabClick(View tab) {
        // Tab views carry their index as a string tag; for example, tag "1" selects MineFragment.
        // A non-numeric tag throws NumberFormatException.
        view.setMainTab(Integer.parseInt((String) tab.getTag()));
    }

    public void onInquireClick(View entry) {
        HomePresenter.onInquireClick(entry, this, AppConstants.LMZX_SEARCH_TYPE, AppConstants.LMZX_CALLBACK);
    }

    public void openScreen(View entry) {
        // The target class name is the app package name followed directly by the view's tag text.
        startActivity(new Intent().setClassName(this, getPackageName() + entry.getTag()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the first chance at each key press; default handling runs only when
        // the presenter returns false.
        return presenter.handleBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
