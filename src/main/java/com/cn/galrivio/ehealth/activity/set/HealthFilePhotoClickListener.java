/*
 * Opens PhotosActivity on the tapped photo. The view's tag names the history and the photo. Both
 * indexes are checked against the activity's lists, then the history's whole photo list is passed
 * along with the starting index.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.PhotosActivity;
import com.cn.galrivio.ehealth.bean.MedicalHistory;

final class HealthFilePhotoClickListener implements View.OnClickListener {
    HealthFilePhotoClickListener(HealthFileActivity healthFileActivity) {
        activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void onClick(View view) {
        int photoIndex = -1;
        int historyIndex = -1;
        // tag has the form "historyIndex+photoIndex"
        Object tag = view.getTag();
        if (tag != null) {
            String tagStr = tag.toString();
            if (tagStr.indexOf("+") != -1) {
                try {
                    int position = Integer.parseInt(tagStr.substring(0, tagStr.indexOf("+")));
                    photoIndex = Integer.parseInt(tagStr.substring(tagStr.indexOf("+") + 1, tagStr.length()));
                    // For "1+3" this yields history 1 and photo 3. historyIndex is set only after
                    // both parses succeed, so a bad second part leaves both at -1.
                    historyIndex = position;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // If any check fails, the tap is dropped without feedback.
        if (!(historyIndex == -1 || activity.medicalHistories == null || activity.medicalHistories.size() <= historyIndex)) {
            MedicalHistory medicalHistory = activity.medicalHistories.get(historyIndex);
            if (!(photoIndex == -1 || medicalHistory.photosList == null || medicalHistory.photosList.size() <= photoIndex)) {
                Intent intent = new Intent(activity, PhotosActivity.class);
                // The photo list is passed as a parcelable list, not just the single tapped photo.
                intent.putParcelableArrayListExtra("URLS", medicalHistory.photosList);
                // The index is sent as a String, so the receiver must read it with getStringExtra.
                intent.putExtra("POSITION", String.valueOf(photoIndex));
                activity.startActivity(intent);
            }
        }
    }
}
