/*
 * Editor-action listener for adapter rows that returns true, consuming the action, only for a key
 * event with code 66; a null event is never consumed.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.KeyEvent;
import android.widget.TextView;

final class AdapterEnterKeyListener implements TextView.OnEditorActionListener {

    public AdapterEnterKeyListener(DiagnoseActivity.DiagnoseAdapter adapter) {
        this.adapter = adapter;
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode()==66;
    }

    private DiagnoseActivity.DiagnoseAdapter adapter;
}
