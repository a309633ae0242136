/*
 * Caches a category row's title and icon views between getView calls.
 */
package com.cn.galrivio.ehealth.adapter.search;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryHolder {

    public TextView title;
    public ImageView icon;

}
