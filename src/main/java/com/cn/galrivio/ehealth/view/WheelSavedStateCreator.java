/*
 * Rebuilds ProgressWheel.WheelSavedState objects from a Parcel through its byte-tagged
 * constructor, and creates typed arrays of them.
 */
package com.cn.galrivio.ehealth.view;

import android.os.Parcel;
import android.os.Parcelable;

final class WheelSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new ProgressWheel.WheelSavedState(source, (byte)0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProgressWheel.WheelSavedState[size];
    }

}
