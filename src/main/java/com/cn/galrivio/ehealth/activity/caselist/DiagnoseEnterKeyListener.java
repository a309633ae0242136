/*
 * Editor-action listener for DiagnoseActivity that consumes the action only for a key event with
 * code 66; null events pass through.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.KeyEvent;
import android.widget.TextView;

final class DiagnoseEnterKeyListener implements TextView.OnEditorActionListener {

    public DiagnoseEnterKeyListener(DiagnoseActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == 66;
    }

    final DiagnoseActivity activity;
}
