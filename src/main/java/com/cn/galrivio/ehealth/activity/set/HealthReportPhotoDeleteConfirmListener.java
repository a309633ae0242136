/*
 * Runs when a photo deletion is confirmed. It reads the photo's id from the captured entry's
 * photosList at pictureIndex and passes it, with both indexes, to
 * HealthReportActivity.updateReportPhoto, with the other two arguments null.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.bean.Picture;

  final class HealthReportPhotoDeleteConfirmListener implements View.OnClickListener {
         final  MedicalHistory history;
         final   int historyIndex;
         final   int pictureIndex;
         final   HealthReportPhotoDeleteClickListener parent;
        /**
         * Takes the picture index before the history index, while updateReportPhoto receives them
         * in the reverse order.
         */
        HealthReportPhotoDeleteConfirmListener(final HealthReportPhotoDeleteClickListener parent, final MedicalHistory history, final int pictureIndex, final int historyIndex){
        	super();
        		this.parent=parent;
        		this.history=history;
        		this.pictureIndex=pictureIndex;
        		this.historyIndex=historyIndex;        		
        }
         @Override
         public final void onClick(final View view) {
        	    final Picture picture = this.history.photosList.get(this.pictureIndex);
        	    HealthReportActivity.updateReportPhoto(this.parent.activity, null, picture.id, this.historyIndex, this.pictureIndex, null);
        	}
}
