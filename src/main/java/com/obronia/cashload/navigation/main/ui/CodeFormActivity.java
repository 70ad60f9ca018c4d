/*
 * Shared base for forms that send a verification code and then submit it with a password, all
 * built on one layout. Each subclass names one input to hide in onCreate, so the same layout
 * serves different forms. Every view lookup depends on BaseCoreActivity.onCreate having set the
 * content view first.
 */
package com.obronia.cashload.navigation.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obronia.baselib.mvp.BaseActivityPresenter;
import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.cashload.navigation.R;

public abstract class CodeFormActivity<P extends BaseActivityPresenter> extends BaseCoreActivity<P> {
    private final int hiddenField;

    protected CodeFormActivity(P presenter, int hiddenField) {
        super(presenter, R.layout.activity_code_form);
        this.hiddenField = hiddenField;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the layout is already inflated; before that, findViewById
        // would return null.
        findViewById(hiddenField).setVisibility(View.GONE);
    }

    /**
     * Reads the current text of a field; it throws if the id is missing from the layout or the
     * view is not a TextView.
     */
    protected String text(int field) {
        return ((TextView) findViewById(field)).getText().toString();
    }

    public TextView getSendCodeButton() {
        return findViewById(R.id.update_btn_send);
    }

    public String getPassword() {
        return text(R.id.update_et_password);
    }

    public String getIdentifyCode() {
        return text(R.id.update_et_code);
    }

    public void clearInput() {
        // Clears all four inputs, including the one hidden for this form.
        for (int field : new int[] {R.id.update_et_phone, R.id.update_et_code, R.id.update_et_password, R.id.update_et_repeat}) {
            ((TextView) findViewById(field)).setText("");
        }
    }

    public void startCountDown() {
        // Only moves focus to the code field; no timer starts here.
        findViewById(R.id.update_et_code).requestFocus();
    }
}
