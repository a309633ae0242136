/*
 * Opens the full-screen photo viewer for one photo of one medical history entry. The tapped view's
 * tag packs both indexes as "history+photo". Both are parsed and bounds-checked against
 * medicalHistories and that entry's photosList. Only then is PhotosActivity started, with the
 * whole photo list as URLS and the photo index, as a string, as POSITION.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.PhotosActivity;
import com.cn.galrivio.ehealth.bean.MedicalHistory;

final class HealthReportPhotoClickListener implements View.OnClickListener {
   final HealthReportActivity activity;
   HealthReportPhotoClickListener(final HealthReportActivity healthReportActivity){
	   super();
	   this.activity=healthReportActivity;
   }
@Override
public final void onClick(final View view) {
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
            	historyIndex = Integer.parseInt(string.substring(0, string.indexOf("+")));
            	photoIndex = Integer.parseInt(string.substring(1 + string.indexOf("+"), string.length()));
            }
            catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                // If the history part parsed but the photo part did not, historyIndex keeps its
                // value and the -1 photo index keeps the viewer closed.
                photoIndex = -1;
            }
        }
    }
    else {
    	photoIndex = -1;
    	historyIndex = -1;
    }
    if (historyIndex != -1 && this.activity.medicalHistories != null && this.activity.medicalHistories.size() > historyIndex) {
        final MedicalHistory medicalHistory = this.activity.medicalHistories.get(historyIndex);
        if (photoIndex != -1 && medicalHistory.photosList != null && medicalHistory.photosList.size() > photoIndex) {
            final Intent intent = new Intent(this.activity, PhotosActivity.class);
            intent.putParcelableArrayListExtra("URLS", medicalHistory.photosList);
            intent.putExtra("POSITION", String.valueOf(photoIndex));
            this.activity.startActivity(intent);
        }
    }
}
}
