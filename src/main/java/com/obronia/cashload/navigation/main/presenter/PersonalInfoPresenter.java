/*
 * Submits the first step of the personal info form. The caller's HttpRequest is sent through
 * HttpExecutor unchanged. onSuccess forwards to onResult, so the base result handling always runs
 * first. Only a non-null reply whose code passes ResponseChecker then tells the host
 * PersonalDataActivity to show step 1.
 */
package com.obronia.cashload.navigation.main.presenter;

import com.obronia.baselib.net.HttpExecutor;
import com.obronia.baselib.mvp.BaseModel;
import com.obronia.cashload.navigation.base.BaseView;
import com.obronia.cashload.navigation.http.HttpCallback;
import com.obronia.cashload.navigation.http.HttpRequest;
import com.obronia.cashload.navigation.http.ResultResponse;
import com.obronia.cashload.navigation.util.ResponseChecker;
import com.obronia.cashload.navigation.main.ui.PersonalDataActivity;

public class PersonalInfoPresenter extends BaseModel<PersonalInfoPresenter.PersonalInfoView> {


    public PersonalInfoPresenter() {
        super();
    }

    public void submitFirstStep(HttpRequest params){

        HttpExecutor.getInstance().execute(params, ResultResponse.class, new HttpCallback() {

            @Override
            public void onSuccess(Object result){
                onResult((ResultResponse) result);
            }

            @Override
            public void onResult(ResultResponse result) {
                super.onResult(result);
                // The cast requires the attached activity to be a PersonalDataActivity; any other
                // host throws ClassCastException. A null reply or a failed code skips the step
                // change.
                if (result != null && ResponseChecker.isSuccess(result.getCode())){
                    ((PersonalDataActivity)getActivity()).showStep(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    public interface PersonalInfoView extends BaseView {

    }
}
