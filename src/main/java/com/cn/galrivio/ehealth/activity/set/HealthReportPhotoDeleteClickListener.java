/*
 * Asks for confirmation before deleting one photo of one medical history entry. The tag is parsed
 * as "history+photo", and both indexes are checked against medicalHistories and the entry's
 * photosList. A CallPhoneDialog is then shown with confirm and cancel labels. Its confirm action
 * is a HealthReportPhotoDeleteConfirmListener carrying the entry and both indexes, so nothing is
 * removed until that listener runs.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.view.dialog.CallPhoneDialog;

final class HealthReportPhotoDeleteClickListener implements View.OnClickListener {
	final HealthReportActivity activity;
	HealthReportPhotoDeleteClickListener(final HealthReportActivity healthReportActivity){
		super();
		activity=healthReportActivity;
	}
     @Override
     public final void onClick(final View view) {
    	    // parsedIndex holds the history part outside the try, so a failure in the photo part
    	    // still keeps a history index that did parse; it stays -1 if the history part itself
    	    // fails.
    	    int parsedIndex = -1;
    	        final Object tag = view.getTag();
    	        int photoIndex;
    	        int historyIndex;
    	        if (tag != null) {
    	            final String string = tag.toString();
    	            photoIndex = -1;
    	            historyIndex = -1;
    	            // Tag format: "<historyIndex>+<photoIndex>"
    	            if (string.indexOf("+") != -1) {
    	                try {
    	                    parsedIndex = Integer.parseInt(string.substring(0, string.indexOf("+")));
    	                    photoIndex = Integer.parseInt(string.substring(1 + string.indexOf("+"), string.length()));
    	                    historyIndex = parsedIndex;
    	                }
    	                catch (NumberFormatException numberFormatException) {
    	                    numberFormatException.printStackTrace();
    	                    photoIndex = -1;
    	                    // Example: tag "3+x" leaves historyIndex 3 and photoIndex -1, so no
    	                    // dialog is shown.
    	                    historyIndex = parsedIndex;
    	                }
    	            }
    	        }
    	        else {
    	            photoIndex = -1;
    	            historyIndex = -1;
    	        }
    	        // Indexes are checked only here, not again when the deletion is confirmed, so the
    	        // entry's photo list must not shrink while the dialog is open.
    	        if (historyIndex != -1 && activity.medicalHistories != null && activity.medicalHistories.size() > historyIndex) {
    	            final MedicalHistory medicalHistory = activity.medicalHistories.get(historyIndex);
    	            if (photoIndex != -1 && medicalHistory.photosList != null && medicalHistory.photosList.size() > photoIndex) {
    	                CLog.info(activity, "photos delete !!");
    	                final CallPhoneDialog callPhoneDialog = new CallPhoneDialog(activity, activity.getString(R.string.photo_delete_confirm), activity.getString(R.string.btn_sure_text), activity.getString(R.string.btn_cancel_text), new HealthReportPhotoDeleteConfirmListener(this, medicalHistory, photoIndex, historyIndex), null);
    	                callPhoneDialog.show();
    	            }
    	        }
    	    }

}
