/*
 * Password change form on the shared code layout, with the phone field hidden. validateType comes
 * from the intent and defaults to 1.
 */
package com.obronia.cashload.navigation.main.ui;

import android.view.View;
import android.widget.Button;

import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.main.presenter.PwdUpdatePresenter;

public class PwdUpdateActivity extends CodeFormActivity<PwdUpdatePresenter> implements PwdUpdatePresenter.PwdUpdateView {

    public PwdUpdateActivity() {
        super(new PwdUpdatePresenter(), R.id.update_et_phone);
    }

    @Override
    public String getNewPassword() {
        // In this form the repeat field holds the new password.
        return text(R.id.update_et_repeat);
    }

    public void onSend(View button) {
        presenter.sendPwdUpdateCode((Button) button);
    }

    public void onSubmit(View button) {
        presenter.updatePassword((Button) button, getIdentifyCode(), getIntent().getIntExtra("validateType", 1), getPassword(), getNewPassword());
    }
}
