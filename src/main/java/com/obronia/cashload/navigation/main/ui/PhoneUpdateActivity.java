/*
 * Phone change form on the shared code layout, with the repeat field hidden. The send and submit
 * handlers pass the new phone number, the code and the password to the presenter.
 */
package com.obronia.cashload.navigation.main.ui;

import android.view.View;
import android.widget.Button;

import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.main.presenter.PhoneUpdatePresenter;

public class PhoneUpdateActivity extends CodeFormActivity<PhoneUpdatePresenter> implements PhoneUpdatePresenter.PhoneUpdateView {

    public PhoneUpdateActivity() {
        super(new PhoneUpdatePresenter(), R.id.update_et_repeat);
    }

    @Override
    public String getNewPhone() {
        return text(R.id.update_et_phone);
    }

    public void onSend(View button) {
        presenter.sendNewPhoneCode(getNewPhone(), (Button) button);
    }

    public void onSubmit(View button) {
        // validateType comes from the launching intent and defaults to 1 when absent.
        presenter.updatePhone((Button) button, getIdentifyCode(), getIntent().getIntExtra("validateType", 1), getPassword(), getNewPhone());
    }
}
