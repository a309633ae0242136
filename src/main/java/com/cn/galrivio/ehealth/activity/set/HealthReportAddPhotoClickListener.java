/*
 * Opens the photo source sheet for one medical history entry, whose list index is stored as the
 * tapped view's tag. It first records that index in the activity's selectedPosition, so the album
 * and camera callbacks know which entry the photo belongs to.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class HealthReportAddPhotoClickListener implements View.OnClickListener {
   final HealthReportActivity activity;
   HealthReportAddPhotoClickListener(final HealthReportActivity healthReportActivity){
	   super();
	   this.activity=healthReportActivity;
   }
@Override
public final void onClick(final View view) {
    // -1 marks a non-numeric tag; a null tag throws inside the try and also leaves -1.
    int position = -1;
    try {
        position = Integer.parseInt(view.getTag().toString());
    }
    catch (Exception ex) {
        ex.printStackTrace();
    }
    if (position != -1 && position < this.activity.medicalHistories.size()) {
        this.activity.selectedPosition = position;
        // The child count of the view's grandparent LinearLayout caps additions: 8 or fewer opens
        // the sheet, 9 or more shows a toast instead.
        if (((LinearLayout)view.getParent().getParent()).getChildCount() <= 8) {
            new ActionSheetDialog(this.activity).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(this.activity.getString(R.string.photo_from_album), new HealthReportPickPhotoListener(this)).addSheetItem(this.activity.getString(R.string.photo_take), new HealthReportTakePhotoListener(this)).show();
        }
        else {
            Toast.makeText(this.activity, "\u60a8\u4e0d\u80fd\u6dfb\u52a0\u66f4\u591a\u7684\u56fe\u7247\u4e86", Toast.LENGTH_SHORT).show();
    
        }
    }
}
}
