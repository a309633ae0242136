/*
 * Click handler that cancels the config dialog it holds and runs no confirm callback.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class ConfigCancelListener implements View.OnClickListener {
    final ConfigDialog configDialog;

    ConfigCancelListener(ConfigDialog configDialog) {
        this.configDialog = configDialog;
    }

    @Override
    public final void onClick(View view) {
        this.configDialog.cancel();
    }
}
