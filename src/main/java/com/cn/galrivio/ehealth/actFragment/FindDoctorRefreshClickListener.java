/*
 * Click handler that forwards every click to the fragment's showSearchTypePopup and keeps no state
 * of its own.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

/**
 * Opens the search type popup when clicked.
 */
final class FindDoctorRefreshClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorRefreshClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v)
    {
        fragment.showSearchTypePopup();
    }
}
