/*
 * Tracks which row of a DiagnoseAdapter is being edited: gaining focus stores this row's position
 * as the adapter's selection and shows its clear button, and losing focus only hides the button.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;
import android.widget.ImageView;

final class AdapterFocusChangeListener implements View.OnFocusChangeListener {

    public AdapterFocusChangeListener(DiagnoseActivity.DiagnoseAdapter adapter, int position, ImageView clearButton) {
        this.adapter = adapter;
        this.position = position;
        this.clearButton = clearButton;
    }

    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            // Selection is left as it is on focus loss; the clear button's click is what sets it
            // back to -1.
            adapter.selection = position;
            clearButton.setVisibility(View.VISIBLE);
        } else
            clearButton.setVisibility(View.INVISIBLE);
    }

    private DiagnoseActivity.DiagnoseAdapter adapter;
    private int position;
    private ImageView clearButton;
}
