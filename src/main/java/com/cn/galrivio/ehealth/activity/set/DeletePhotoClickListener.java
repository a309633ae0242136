/*
 * Handles a tap on a photo's delete control. It decodes the history and photo indexes from the
 * view's tag and checks both against the activity's lists. Only then does it open a confirmation
 * dialog whose confirm button runs ConfirmDeleteListener with both indexes.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.view.dialog.CallPhoneDialog;

final class DeletePhotoClickListener implements View.OnClickListener {

    DeletePhotoClickListener(HealthFileActivity healthFileActivity) {
        activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    /**
     * Same tag format as HealthFilePhotoClickListener: "historyIndex+photoIndex". If either part
     * fails to parse, both stay -1.
     */
    @Override
    public final void onClick(View view) {
        int photoIndex = -1;
        int historyIndex = -1;
        Object tag = view.getTag();
        if (tag != null) {
            String tagStr = tag.toString();
            if (tagStr.indexOf("+") != -1) {
                try {
                    // For the tag "2+5", the text before the first plus gives history 2 and the
                    // text after it gives photo 5.
                    int position = Integer.parseInt(tagStr.substring(0, tagStr.indexOf("+")));
                    photoIndex = Integer.parseInt(tagStr.substring(tagStr.indexOf("+") + 1, tagStr.length()));
                    historyIndex = position;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null history list, or an index at or past its size, skips the dialog without any
        // message.
        if (!(historyIndex == -1 || activity.medicalHistories == null || activity.medicalHistories.size() <= historyIndex)) {
            MedicalHistory easyHealthDetailResult = activity.medicalHistories.get(historyIndex);
            // The same bounds check is applied to the chosen history's photo list before anything
            // is shown.
            if (!(photoIndex == -1 || easyHealthDetailResult.photosList == null || easyHealthDetailResult.photosList.size() <= photoIndex)) {
                CLog.info(activity, "photos delete !!");
                // The cancel button gets a null listener, so cancelling only dismisses the dialog;
                // the confirm listener keeps the history object and both indexes.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(activity, activity.getString(R.string.photo_delete_confirm), activity.getString(R.string.btn_sure_text), activity.getString(R.string.btn_cancel_text), new ConfirmDeleteListener(this, easyHealthDetailResult, photoIndex, historyIndex), null);
                callPhoneDialog.show();
            }
        }
    }

}
