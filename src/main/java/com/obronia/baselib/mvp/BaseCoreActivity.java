/*
 * Base activity that owns the presenter passed to its constructor, inflates the given layout, and
 * ties the presenter's lifetime to its own. onCreate attaches the presenter only after
 * setContentView, so views exist by the time the presenter runs. onDestroy detaches the presenter
 * before the superclass tears the activity down.
 */
package com.obronia.baselib.mvp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseCoreActivity<P extends BaseActivityPresenter> extends FragmentActivity {
    protected final P presenter;
    private final int layoutId;

    protected BaseCoreActivity(P presenter, int layoutId) {
        this.presenter = presenter;
        this.layoutId = layoutId;
    }

    /**
     * Subclasses override this to give the presenter a view object other than the activity itself.
     */
    protected Object getMvpView() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        presenter.onAttach(this, getMvpView());
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
