package com.obronia.baselib.mvp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseCoreActivity<P extends BaseActivityPresenter> extends FragmentActivity {
    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createPresenter();
        presenter.onAttach(this, this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
