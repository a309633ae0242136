/*
 * Long-pressing a diagnosis row opens a confirmation dialog whose DeleteConfirmListener, holding
 * this listener and the row position, removes that row.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;
import android.widget.AdapterView;

import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class DeleteItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public DeleteItemLongClickListener(DiagnoseActivity activity) {
        this.activity = activity;
    }

    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AffirmDialog.showAdmissibilityDialog(activity, "确定删除？", new DeleteConfirmListener(this, position));
        // Returning false leaves the long press unconsumed, so normal click handling may follow.
        return false;
    }

    final DiagnoseActivity activity;
}
