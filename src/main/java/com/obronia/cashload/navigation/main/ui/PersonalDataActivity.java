/*
 * Two-step personal data form whose steps are the children of a ViewFlipper. The activity is the
 * view for three presenters: the SimplePresenter given to the base class, and two step presenters
 * that it attaches itself. onSubmit posts the current step's field, together with the saved token,
 * to that step's endpoint.
 */
package com.obronia.cashload.navigation.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.config.AppConfig;
import com.obronia.cashload.navigation.http.HttpClient;
import com.obronia.cashload.navigation.main.presenter.PersonalDataPresenter;
import com.obronia.cashload.navigation.main.presenter.PersonalInfoPresenter;
import com.obronia.cashload.navigation.main.presenter.SimplePresenter;

public class PersonalDataActivity extends BaseCoreActivity<SimplePresenter> implements SimplePresenter.SimpleView,
        PersonalInfoPresenter.PersonalInfoView, PersonalDataPresenter.PersonalDataView {
    private static final String API = "https://api.lender.example/v1.1.9/api/my/";
    private final PersonalInfoPresenter infoPresenter = new PersonalInfoPresenter();
    private final PersonalDataPresenter dataPresenter = new PersonalDataPresenter();
    /**
     * Set in onCreate and null before then, so showStep and onSubmit need the activity to be
     * created.
     */
    private ViewFlipper steps;

    public PersonalDataActivity() {
        super(new SimplePresenter(), R.layout.activity_personal_data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        steps = findViewById(R.id.personal_steps);
        // The step presenters are attached here because BaseCoreActivity attaches and detaches
        // only the presenter passed to its constructor.
        infoPresenter.onAttach(this, this);
        dataPresenter.onAttach(this, this);
    }

    public void showStep(int step) {
        // The step index is the flipper child index: 0 for personal info, 1 for company data.
        steps.setDisplayedChild(step);
    }

    public void onSubmit(View button) {
        // Child 0 sends the name to personalInfo; any other child sends the company to
        // personalData. Field text goes through String.valueOf.
        if (steps.getDisplayedChild() == 0) {
            infoPresenter.submitFirstStep(HttpClient.newRequest().url(API + "personalInfo")
                    .param("token", AppConfig.token).param("name", ((TextView) findViewById(R.id.personal_et_name)).getText()).build());
        } else {
            dataPresenter.submitSecondStep(HttpClient.newRequest().url(API + "personalData")
                    .param("token", AppConfig.token).param("company", ((TextView) findViewById(R.id.personal_et_company)).getText()).build());
        }
    }
}
