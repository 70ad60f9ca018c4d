/*
 * Walks the two-step personal data form in a ViewFlipper. An empty first step is refused with the
 * fill-in message and stays shown; then a name and a company each move the flipper on, so it
 * reaches child 2 after both.
 */
package com.obronia.cashload.navigation;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.main.ui.PersonalDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class PersonalDataActivityTest extends AppTestBase {

    @Test
    public void bothStepsAreSubmittedAndARefusedStepStays() throws Exception {
        AppConfig.token = "token-1";
        ViewFlipper steps = Robolectric.buildActivity(PersonalDataActivity.class).setup().get().findViewById(R.id.personal_steps);
        submit(steps, "");
        await(() -> "请填写完整".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, steps.getDisplayedChild());
        submit(steps, "张三");
        await(() -> steps.getDisplayedChild() == 1);
        submit(steps, "星河科技");
        await(() -> steps.getDisplayedChild() == 2);
    }

    /**
     * Assumes each step is a ViewGroup whose first child is the input and whose second is the
     * submit button.
     */
    private static void submit(ViewFlipper steps, String text) {
        ViewGroup form = (ViewGroup) steps.getCurrentView();
        ((TextView) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
    }
}
