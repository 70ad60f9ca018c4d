/*
 * A presenter with no behaviour of its own. Attach, detach and destroy pass straight to
 * BaseActivityPresenter, and SimpleView adds nothing to BaseView, so a screen that needs only the
 * base lifecycle can use it.
 */
package com.obronia.cashload.navigation.main.presenter;

import com.obronia.baselib.mvp.BaseActivityPresenter;
import com.obronia.baselib.mvp.BaseCoreActivity;
import com.obronia.cashload.navigation.base.BaseView;

public class SimplePresenter extends BaseActivityPresenter<SimplePresenter.SimpleView> {


    public interface SimpleView extends BaseView {


    }



    @Override
    public void onAttach(BaseCoreActivity activity, SimpleView view) {
        super.onAttach(activity, view);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
