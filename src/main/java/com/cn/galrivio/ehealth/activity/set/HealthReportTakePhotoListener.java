/*
 * Camera item of the photo source sheet: forwards to HealthReportActivity.takePhoto on the
 * add-photo listener's activity; the item index is ignored.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class HealthReportTakePhotoListener implements ActionSheetDialog.OnSheetItemClickListener {
final HealthReportAddPhotoClickListener parent;
HealthReportTakePhotoListener(final HealthReportAddPhotoClickListener parent){
	super();
	this.parent=parent;
}
@Override
public final void onClick(final int n) {
    HealthReportActivity.takePhoto(this.parent.activity);
}

}
