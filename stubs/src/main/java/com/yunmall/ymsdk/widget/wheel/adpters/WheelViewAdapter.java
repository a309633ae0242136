// Stand-in for the ymsdk widget library (com.yunmall.ymsdk, not served anywhere): what a WheelView
// asks of its adapter.
package com.yunmall.ymsdk.widget.wheel.adpters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    int getItemsCount();

    /** View of the item at index; convertView, when not null, may be reused. */
    View getItem(int index, View convertView, ViewGroup parent);
}
