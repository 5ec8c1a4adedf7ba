/*
 * Inflates the support layout and returns it unchanged, keeping a reference to its adView
 * LinearLayout; it makes no network requests and sets no listeners.
 */
package com.quiz.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quiz.app.R;

public class SupportFragment extends Fragment {

    public SupportFragment() {
        /*Required empty public constructor*/
    }

    LinearLayout adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        adView = view.findViewById(R.id.adView);

        return view;
    }
}
