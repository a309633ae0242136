/*
 * Editor-action listener for IllConditionActivity that consumes the action only for a key event
 * with code 66; null events pass through.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.KeyEvent;
import android.widget.TextView;

final class IllConditionEnterKeyListener implements TextView.OnEditorActionListener {

    public IllConditionEnterKeyListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == 66;
    }

    final IllConditionActivity activity;
}
