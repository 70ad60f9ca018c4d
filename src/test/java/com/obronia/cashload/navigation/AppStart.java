/*
 * Opens the main screen, waits for banners and strategies to load from the test server, then
 * prints the notice's first segment and each loaded item: the text of text views, or the tag of
 * other views. Nothing is asserted beyond the load completing.
 */
package com.obronia.cashload.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obronia.cashload.navigation.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banners = activity.findViewById(R.id.home_banners);
        ViewGroup strategies = activity.findViewById(R.id.home_strategies);
        await(() -> banners.getChildCount() > 0 && strategies.getChildCount() > 0);
        // Splitting on four spaces keeps only the part before the first gap.
        System.out.println("notice: " + ((TextView) activity.findViewById(R.id.home_tv_notice)).getText().toString().split("    ")[0]);
        for (ViewGroup list : new ViewGroup[] {banners, strategies}) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                System.out.println(item instanceof TextView ? ((TextView) item).getText() : item.getTag());
            }
        }
    }
}
