/*
 * Confirmation callback for deleting one symptom row: of the six dialog buttons only the first
 * acts, removing the stored position and redrawing.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

final class DeleteConfirmListener implements DialogInterface {

    DeleteConfirmListener(DeleteItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public final void OnFiveClick() {
    }

    public final void OnFourClick() {
    }

    public final void OnOneClick() {
        // The position was captured at long-press time, so it must still index symptoms when the
        // user confirms.
        parent.activity.symptoms.remove(position);
        parent.activity.adapter.notifyDataSetChanged();
    }

    public final void OnSixClick() {
    }

    public final void OnThreeClick() {
    }

    public final void OnTwoClick() {
    }

    final DeleteItemLongClickListener parent;
    final int position;
}
