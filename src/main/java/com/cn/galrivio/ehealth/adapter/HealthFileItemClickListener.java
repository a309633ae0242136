/*
 * Toggles the health-file list between selecting one item and resetting all items, using the
 * adapter's shared isChange flag, then redraws the list.
 */
package com.cn.galrivio.ehealth.adapter;

import android.view.View;

import com.cn.galrivio.ehealth.bean.MedicalHistory;

final class HealthFileItemClickListener implements View.OnClickListener {
    final HealthFileAdapter adapter;
    final int position;

    HealthFileItemClickListener(HealthFileAdapter healthFileAdapter, int i) {
        this.adapter = healthFileAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int size = this.adapter.histories.size();
        for (int i = 0; i < size; i++) {
            MedicalHistory home_list_item = this.adapter.histories.get(i);
            // Example with three items, position 1 and isChange false: canClick and isClick both
            // become [false, true, false]. When isChange is true, every item becomes clickable and
            // none is selected.
            home_list_item.setIsCanClick(this.adapter.isChange ? true : i == this.position);
            home_list_item.setIsClick(!this.adapter.isChange && i == this.position);
            this.adapter.histories.set(i, home_list_item);
        }
        // The flag is flipped only after the loop, because the loop must read the old value.
        this.adapter.isChange = this.adapter.isChange ? false : true;
        this.adapter.notifyDataSetChanged();
    }
}
