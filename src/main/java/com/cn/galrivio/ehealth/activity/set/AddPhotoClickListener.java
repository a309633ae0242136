/*
 * Handles a tap on a medical history's add-photo control. It reads the history index from the
 * view's tag and stores it as the activity's selected position. While room remains, it opens an
 * action sheet whose album and camera items are GalleryItemListener and CameraItemListener.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class AddPhotoClickListener implements View.OnClickListener {
    AddPhotoClickListener(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void onClick(View view) {
        int position = -1;
        try {
            // A null tag or a non-numeric tag is caught here and leaves position at -1, so the
            // click does nothing.
            position = Integer.parseInt(view.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (position != -1 && position < activity.medicalHistories.size()) {
            // HealthFileContentRunnable later reads this index to decide which history the chosen
            // photo is attached to.
            activity.selectedPosition = position;
            // The grandparent layout's child count caps the photos: with 8 or fewer children the
            // sheet opens, and with 9 or more the toast is shown instead.
            if (((LinearLayout) view.getParent().getParent()).getChildCount() <= 8) {

                (new ActionSheetDialog(activity)).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(activity.getString(R.string.photo_from_album), new GalleryItemListener(this)).addSheetItem(activity.getString(R.string.photo_take), new CameraItemListener(this)).show();

            } else {
                Toast.makeText(activity, "您不能添加更多的图片了", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
