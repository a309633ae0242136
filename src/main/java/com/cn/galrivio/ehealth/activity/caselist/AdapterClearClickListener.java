/*
 * Handles a click on a row's clear button: it sets the adapter's selection to -1, meaning no row,
 * hides the button and asks the list to redraw.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;
import android.widget.ImageView;

final class AdapterClearClickListener implements View.OnClickListener {

    public AdapterClearClickListener(DiagnoseActivity.DiagnoseAdapter adapter, ImageView clearButton) {
        this.adapter = adapter;
        this.clearButton = clearButton;
    }

    public final void onClick(View v) {
        adapter.selection = -1;
        clearButton.setVisibility(View.INVISIBLE);
        adapter.notifyDataSetChanged();
    }

    private DiagnoseActivity.DiagnoseAdapter adapter;
    private ImageView clearButton;
}
