/*
 * Keeps the body figure and the activity's crowd index in step with the crowd radio group; the
 * index 0, 1 or 2 later picks the matching entry of the body-part data in PartListActivity.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.widget.RadioGroup;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.BodyView;

final class CrowdCheckListener implements RadioGroup.OnCheckedChangeListener {
    final GuideDiagnoseActivity activity;

    CrowdCheckListener(GuideDiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(RadioGroup paramRadioGroup,
            int paramInt) {
        switch (paramInt) {
        default:
            return;
        case R.id.crowd_man:
            this.activity.bodyView.setCrowd(BodyView.Crowd.MAN);
            activity.crowd = 0;
            return;
        case R.id.crowd_woman:
            this.activity.bodyView.setCrowd(BodyView.Crowd.WOMAN);
            activity.crowd = 1;
            return;
        case R.id.crowd_kid:
            this.activity.bodyView.setCrowd(BodyView.Crowd.KID);
        }

        // Reached only by the kid case, since every other case returns; an unknown id leaves crowd
        // unchanged.
        activity.crowd = 2;
    }
}
