/*
 * Holds the activity and view that a presenter is attached to. onAttach sets both, and onDetach
 * clears both to null.
 */
package com.obronia.baselib.mvp;

import android.content.res.Resources;

public class BaseModel<V> {
    private BaseCoreActivity activity;
    private V view;

    public void onAttach(BaseCoreActivity activity, V view) {
        this.activity = activity;
        this.view = view;
    }

    public void onDetach() {
        activity = null;
        view = null;
    }

    public V getView() {
        return view;
    }

    public BaseCoreActivity getActivity() {
        return activity;
    }

    /**
     * Throws NullPointerException if called before onAttach or after onDetach, because activity is
     * null at those times.
     */
    public Resources getResources() {
        return activity.getResources();
    }
}
