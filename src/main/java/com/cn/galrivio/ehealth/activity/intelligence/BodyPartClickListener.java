/*
 * Reacts to taps on the body figure: a recognised part opens PartListActivity with the part's
 * ordinal and the current crowd, while an UNKNOWN tap puts the guide screen into the mode marked
 * by the 返回 title.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.view.BodyView;

final class BodyPartClickListener implements BodyView.BodyViewListener {
    final GuideDiagnoseActivity activity;

    BodyPartClickListener(GuideDiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onClickBodyPart(BodyView.BodyPart paramBodyPart) {
        if (paramBodyPart != BodyView.BodyPart.UNKNOWN) {
            Intent localIntent = new Intent(this.activity, PartListActivity.class);
            // PartListActivity subtracts 1 from position, so ordinal 1 selects list row 0.
            localIntent.putExtra("position", paramBodyPart.ordinal());
            localIntent.putExtra("crowd", this.activity.crowd);
            this.activity.startActivity(localIntent);
        } else {
            this.activity.title.setText("返回");
            this.activity.crowdGroup.setVisibility(View.INVISIBLE);
            this.activity.backCheckBox.setVisibility(View.INVISIBLE);
        }
    }
}
