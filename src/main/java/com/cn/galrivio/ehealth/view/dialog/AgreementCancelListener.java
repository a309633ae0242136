/*
 * Click handler that cancels the agreement dialog it holds and passes no result back to any
 * caller.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class AgreementCancelListener implements View.OnClickListener {
    final AgreementDialog agreementDialog;

    AgreementCancelListener(AgreementDialog dialog) {
        agreementDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        agreementDialog.cancel();
    }
}
