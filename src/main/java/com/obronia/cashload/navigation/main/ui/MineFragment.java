/*
 * Profile tab fragment that only inflates its layout, with no presenter and no dynamic content;
 * MainActivity shows it as tab 1.
 */
package com.obronia.cashload.navigation.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obronia.cashload.navigation.R;

public class MineFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }
}
