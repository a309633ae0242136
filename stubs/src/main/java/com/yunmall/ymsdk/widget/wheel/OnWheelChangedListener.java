// Stand-in for the ymsdk widget library (com.yunmall.ymsdk, not served anywhere): told when the
// centred item of a WheelView changes.
package com.yunmall.ymsdk.widget.wheel;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
