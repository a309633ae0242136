/*
 * Holds the indicator image and label text of one category row, stored as that row's tag by
 * ChoiceCategoryAdapter.
 */
package com.cn.galrivio.ehealth.adapter.consultation;

import android.widget.ImageView;
import android.widget.TextView;

final class ChoiceCategoryHolder {
    final ChoiceCategoryAdapter adapter;

    public ImageView indicator;
    public TextView label;

    ChoiceCategoryHolder(ChoiceCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
