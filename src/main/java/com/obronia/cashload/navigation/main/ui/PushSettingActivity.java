/*
 * Push notification settings screen. A separate PushSettingPresenter is attached in onCreate and
 * first checks login. Its onLoginChecked callback reveals the switch, set from the saved push
 * status, and then forwards each toggle to the presenter.
 */
package com.obronia.cashload.navigation.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.main.presenter.PushSettingPresenter;
import com.obronia.cashload.navigation.main.presenter.SimplePresenter;

public class PushSettingActivity extends BaseCoreActivity<SimplePresenter> implements SimplePresenter.SimpleView,
        PushSettingPresenter.PushSettingView {
    private final PushSettingPresenter pushPresenter = new PushSettingPresenter();

    public PushSettingActivity() {
        super(new SimplePresenter(), R.layout.activity_push_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushPresenter.onAttach(this, this);
        pushPresenter.verifyLogin();
    }

    @Override
    public void onLoginChecked() {
        CompoundButton push = findViewById(R.id.push_switch);
        // A saved status of 1 shows the switch on; any other value, including the default 0, shows
        // it off.
        push.setChecked(AppConfig.pushStatus == 1);
        push.setVisibility(View.VISIBLE);
        // The listener is set after setChecked, so the initial state does not trigger a presenter
        // call.
        push.setOnCheckedChangeListener((button, checked) -> pushPresenter.setPushEnabled(checked));
    }
}
