/*
 * Treats the title as a two-state button: normally it opens PartListActivity at position 18, which
 * becomes row 17 there, with the current crowd; when the title reads 返回 it restores the figure and
 * the hidden controls.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.content.Intent;
import android.view.View;

final class DiagnoseButtonListener implements View.OnClickListener {
    final GuideDiagnoseActivity activity;

    DiagnoseButtonListener(GuideDiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (!"返回".equals(this.activity.title.getText().toString())) {
            Intent localIntent = new Intent(activity, PartListActivity.class);
            localIntent.putExtra("position", 18);
            localIntent.putExtra("crowd", activity.crowd);
            activity.startActivity(localIntent);
        } else {
            activity.bodyView.setHead(false);
            // Any text other than 返回 sends the next click back to the list-opening branch.
            activity.title.setText("选择其他症状");
            activity.crowdGroup.setVisibility(View.VISIBLE);
            activity.backCheckBox.setVisibility(View.VISIBLE);
        }
    }
}
