/*
 * Handles the button beside the search box, which does one of two jobs depending on whether the
 * input is empty. The choice matches the icon that SearchTextWatcher shows.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    private final DoctorSearchActivity activity;

    ClearClickListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }
    /**
     * 输入框为空时切换到语音，否则清除输入框中的数据
     */
    public final void onClick(View paramView) {
        if (this.activity.searchInput.getText().toString().length() == 0) {
            this.activity.switchToVoiceMode();
        }
        else {
            this.activity.searchInput.setText("");
        }
    }
}
