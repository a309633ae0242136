/*
 * Holds one medical-history record built from a JSON object and passed between Android components
 * as a Parcelable. The JSON constructor turns every missing, empty or "null" string into ""
 * through setJsonToDesSecret and builds the picture list from the "picture" array. writeToParcel
 * and MedicalHistoryCreator must keep the same field order. setPicIdAndUrl later fills in
 * defaultPicture on one of the parsed pictures.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicalHistory implements Parcelable {
    public String id;
    public String member_id;
    public String truename;
    public String mobile;
    public String idcard;
    public String brithday;
    public String hospital_history;    // 就诊医院
    public String department;
    public String medical_history;    // 既往病史
    public String medication_history;    // 服药情况
    /**
     * Created empty at construction, so it is never null. MedicalHistoryCreator's readTypedList
     * fills this same instance.
     */
    public ArrayList<Picture> photosList = new ArrayList<Picture>();

    // 是否能点击
    public boolean isCanClick = true;
    /**
     * Both click flags are plain UI state. They are never read from JSON, but writeToParcel
     * carries them as 1 or 0.
     */
    public boolean isClick = false;

    public MedicalHistory() {

    }

    /**
     * A null object leaves every string field null rather than "". Only a non-null object goes
     * through the "" normalisation.
     */
    public MedicalHistory(JSONObject object) {
        if (object != null) {
            id = setJsonToDesSecret(object.optString("id"));
            member_id = setJsonToDesSecret(object.optString("member_id"));
            truename = setJsonToDesSecret(object.optString("truename"));
            mobile = setJsonToDesSecret(object.optString("mobile"));
            idcard = setJsonToDesSecret(object.optString("idcard"));
            brithday = setJsonToDesSecret(object.optString("brithday"));
            hospital_history = setJsonToDesSecret(object.optString("hospital_history"));
            department = setJsonToDesSecret(object.optString("department"));
            medical_history = setJsonToDesSecret(object.optString("medical_history"));
            medication_history = setJsonToDesSecret(object.optString("medication_history"));
            // optJSONArray returns null when "picture" is missing or is not an array, and
            // setListToPicture then leaves photosList empty.
            setListToPicture(object.optJSONArray("picture"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten string fields, the pictures and the two click flags in this order, and
     * MedicalHistoryCreator reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(member_id);
        dest.writeString(truename);
        dest.writeString(mobile);
        dest.writeString(idcard);
        dest.writeString(brithday);
        dest.writeString(hospital_history);
        dest.writeString(department);
        dest.writeString(medical_history);
        dest.writeString(medication_history);
        dest.writeTypedList(photosList);
        dest.writeInt(isCanClick ? 1 : 0);
        dest.writeInt(isClick ? 1 : 0);
    }

    public static final Parcelable.Creator<MedicalHistory> CREATOR = new MedicalHistoryCreator();

    /**
     * Maps null, "" and the literal text "null" to "" and returns any other value unchanged. The
     * literal case matters because optString gives "null" for a JSON null.
     */
    private String setJsonToDesSecret(String value) {
        if (value == null || value.length() == 0 || value.equals("null")) {
            value = "";
        }
        return value;
    }

    private void setListToPicture(JSONArray data) {
        // An empty or absent array leaves the current list untouched instead of clearing it.
        if (data != null && data.length() > 0) {
            try {
                photosList.clear();
                int count = data.length();
                for (int i = 0; i < count; i++) {
                    // optJSONObject gives null for an entry that is not an object. Picture's
                    // constructor then leaves all its fields null, but the entry is still added,
                    // so the list length always equals the array length.
                    Picture info = new Picture(data.optJSONObject(i));
                    photosList.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setIsCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     * Finds the first picture whose id equals the given id and sets its defaultPicture to url.
     * Later pictures with the same id are not changed, and nothing happens if no id matches.
     */
    public void setPicIdAndUrl(String id, String url) {
        int count = photosList.size();
        for (int i = 0; i < count; i++) {
            Picture item = photosList.get(i);
            if (item.id.equals(id)) {
                item.defaultPicture = url;
                photosList.set(i, item);
                break;
            }
        }
    }
}
