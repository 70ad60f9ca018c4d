package com.obronia.cashload.navigation;

import android.view.ViewGroup;
import android.widget.EditText;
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
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        ViewFlipper steps = activity.findViewById(R.id.personal_steps);

        submit(steps);
        await(() -> "请填写完整".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, steps.getDisplayedChild());

        ((EditText) activity.findViewById(R.id.personal_et_name)).setText("张三");
        submit(steps);
        await(() -> steps.getDisplayedChild() == 1);

        ((EditText) activity.findViewById(R.id.personal_et_company)).setText("星河科技");
        submit(steps);
        await(() -> steps.getDisplayedChild() == 2);
    }

    private static void submit(ViewFlipper steps) {
        ((ViewGroup) steps.getCurrentView()).getChildAt(1).performClick();
    }
}
