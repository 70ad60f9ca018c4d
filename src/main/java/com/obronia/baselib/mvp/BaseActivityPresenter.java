/*
 * Adds string lookup through the attached activity's resources, and detaches activity and view
 * when destroyed.
 */
package com.obronia.baselib.mvp;

public class BaseActivityPresenter<V> extends BaseModel<V> {

    public String getString(int id) {
        return getResources().getString(id);
    }

    public void onDestroy() {
        onDetach();
    }
}
