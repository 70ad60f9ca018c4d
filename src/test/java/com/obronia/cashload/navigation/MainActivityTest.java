/*
 * Checks the main screen against the local lender server. It covers tab switching, the back-key
 * exit tip, user info that survives a refused start, the device notice, banner and paged strategy
 * loading with pull-to-refresh, tab logging and the credit-inquiry entries. Each test starts from
 * a fresh MainActivity built with token-1 and user 10001.
 */
package com.obronia.cashload.navigation;

import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.main.ui.MainActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import lender.LenderApiServer;

import static android.os.Looper.getMainLooper;
import static com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {
    private MainActivity activity;

    @Before
    public void startApp() {
        AppConfig.token = "token-1";
        AppConfig.userId = "10001";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsShowHomeOrMineAndHideTheOther() {
        Fragment home = fragment("HomeFragment");
        tab("1");
        // Selecting tab 1 hides the home fragment without removing it, so the same instance can be
        // checked again.
        assertTrue(home.isHidden());
        tab("0");
        assertFalse(home.isHidden());
        assertTrue(fragment("MineFragment").isHidden());
    }

    @Test
    public void backShowsTheTipAgainOnceTheWindowHasPassed() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // Letting 1.5 seconds pass closes the double-press window, so the second press shows the
        // tip again instead of exiting; two toasts in total prove it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void userInfoIsKeptThroughARefusedStartWithNoTabs() throws Exception {
        // Waits until the first start has stored the phone, so the final assert checks a kept
        // value and not a missing one.
        await(() -> "13800000001".equals(activity.getSharedPreferences("app_config", 0).getString("phone", null)));
        // The first tab is removed from the server's static data, read by reflection, and the
        // finally block puts it back so later tests see it.
        var tabs = ReflectionHelpers.<JsonObject>getStaticField(LenderApiServer.class, "data").getAsJsonArray("tabs");
        var tab = tabs.remove(0);
        AppConfig.token = "token-0";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
            // The extra sleep and idle let late callbacks run before AppConfig.phone is checked.
            Thread.sleep(500);
            shadowOf(getMainLooper()).idle();
        } finally {
            tabs.add(tab);
        }
        assertEquals("13800000001", AppConfig.phone);
    }

    @Test
    public void noticeNamesTheDevice() {
        TextView notice = activity.findViewById(R.id.home_tv_notice);
        assertTrue(notice.getText().toString().startsWith(Build.BRAND + " " + Build.MODEL + " "));
    }

    @Test
    public void bannersAndPagedStrategiesAreShownAndAPullFromTheTopReloadsBoth() throws Exception {
        ViewGroup strategies = activity.findViewById(R.id.home_strategies);
        ViewGroup banners = activity.findViewById(R.id.home_banners);
        // Page 1 holds two strategies, because the server returns items page*2-2 to page*2-1, here
        // indices 0 and 1.
        await(() -> strategies.getChildCount() == 2 && banners.getChildCount() == 2);
        assertEquals(System.getProperty("lender.api") + "/img/loan.png", banners.getChildAt(0).getTag());
        SwipyRefreshLayout layout = activity.findViewById(R.id.home_refresh);
        // The listener is read from the layout's private field so refreshes can be fired directly
        // with a direction.
        SwipyRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(layout, "mListener");
        // A bottom pull asks for page 2; a count of three means that page brought one item, index
        // 2.
        pull.onRefresh(BOTTOM);
        await(() -> strategies.getChildCount() == 3);
        layout.setRefreshing(true);
        // With the indicator forced on, another bottom pull must switch it off at once, without
        // waiting for any load.
        pull.onRefresh(BOTTOM);
        assertFalse(layout.isRefreshing());
        banners.removeAllViews();
        // Banners are cleared first so the wait below proves a top pull reloads them, and
        // strategies fall back to page 1's two.
        pull.onRefresh(TOP);
        await(() -> strategies.getChildCount() == 2 && banners.getChildCount() == 2);
    }

    @Test
    public void firstProductTabIsLogged() throws Exception {
        await(() -> ShadowLog.getLogsForTag("getProductTabList()").stream().anyMatch(log -> log.msg.contains("name:热门贷款")));
    }

    @Test
    public void entriesStartTheSetUpSdkOnlyWithANetwork() {
        int[] entries = {R.id.home_ll_fund_inquire, R.id.home_iv_circle, R.id.home_ll_credit_inquire, R.id.home_ll_security_inquire};
        int[] functions = {1, 1, 9, 10};
        for (int i = 0; i < 4; i++) {
            activity.findViewById(entries[i]).performClick();
            var started = shadowOf(activity).getNextStartedActivity();
            assertEquals(functions[i], started.getIntExtra("function", 0));
            // The SDK stub copies userId from init and environment from setEnv into every started
            // intent.
            assertEquals("10001 production", started.getStringExtra("userId") + " " + started.getStringExtra("environment"));
        }
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.home_ll_fund_inquire).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void tab(String position) {
        activity.getWindow().getDecorView().findViewWithTag(position).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
