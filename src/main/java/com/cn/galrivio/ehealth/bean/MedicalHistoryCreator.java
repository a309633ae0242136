/*
 * Rebuilds a MedicalHistory from a Parcel by reading the values in the order
 * MedicalHistory.writeToParcel wrote them: ten strings, the typed picture list, then the two click
 * flags.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicalHistoryCreator implements Parcelable.Creator<MedicalHistory> {

    @Override
    public MedicalHistory createFromParcel(Parcel source) {
        // Reads in the exact order writeToParcel writes. Moving one field shifts every later one.
        MedicalHistory request = new MedicalHistory();
        request.id = source.readString();
        request.member_id = source.readString();
        request.truename = source.readString();
        request.mobile = source.readString();
        request.idcard = source.readString();
        request.brithday = source.readString();
        request.hospital_history = source.readString();
        request.department = source.readString();
        request.medical_history = source.readString();
        request.medication_history = source.readString();
        // Appends into the list the no-arg constructor already created, so it does not replace
        // that list. Each picture is built by Picture.CREATOR.
        source.readTypedList(request.photosList, Picture.CREATOR);
        // writeToParcel stores true as 1, so any other value reads back as false.
        request.isCanClick = source.readInt() == 1;
        request.isClick = source.readInt() == 1;
        return request;
    }

    @Override
    public MedicalHistory[] newArray(int size) {
        return new MedicalHistory[size];
    }
}
