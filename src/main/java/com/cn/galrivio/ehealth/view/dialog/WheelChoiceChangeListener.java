/*
 * Wheel change listener that copies the item at the new index from WheelChoiceList.items into the
 * shared selectedItem field.
 */
package com.cn.galrivio.ehealth.view.dialog;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

final class WheelChoiceChangeListener implements OnWheelChangedListener {
    WheelChoiceChangeListener() {
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        WheelChoiceList.selectedItem = WheelChoiceList.items[newValue];
    }
}
