/*
 * Switches two text blocks on the case details screen between one ellipsized line and full text,
 * and changes each toggle's icon to match. Each block's state is a boolean in the activity:
 * hasMore for courseText and firstLoad for diagnoseText. In both, true means the block is
 * collapsed.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.text.TextUtils;
import android.view.View;
import com.cn.galrivio.ehealth.R;

    ///扩展按钮的点击监听
    class ExpandToggleClickListener implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            switch (view.getId())
            {
            case R.id.patients_manager_Layout: 
                // hasMore is true while collapsed, so a click expands the text and shows the
                // pack-up icon.
                if (activity.hasMore)
                {
                    activity.courseIcon.setImageResource(R.drawable.but_pack_up);
                    activity.hasMore = false;
                    activity.courseText.setSingleLine(false);
                    activity.courseText.setEllipsize(null);
                } else
                {
                    activity.courseIcon.setImageResource(R.drawable.but_show);
                    activity.hasMore = true;
                    activity.courseText.setSingleLine(true);
                    activity.courseText.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;

            case R.id.pictures_manager_Layout: 
                // firstLoad is true while the diagnosis text is collapsed, so a click expands it.
                if (activity.firstLoad)
                {
                    activity.pictureIcon.setImageResource(R.drawable.but_pack_up);
                    activity.firstLoad = false;
                    // Only this block sets a line count when it expands, and the count comes from
                    // diagnoseLineCount.
                    activity.diagnoseText.setLines(activity.diagnoseLineCount);
                    activity.diagnoseText.setSingleLine(false);
                    activity.diagnoseText.setEllipsize(null);
                } else
                {
                    activity.pictureIcon.setImageResource(R.drawable.but_show);
                    // Collapsing sets the flag back to true, so the next click expands again.
                    activity.firstLoad = true;
                    activity.diagnoseText.setSingleLine(true);
                    activity.diagnoseText.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
            }
        }

        ExpandToggleClickListener(CaseDetailsActivity casedetailsactivity)
        {
            activity = casedetailsactivity;
        }

        final CaseDetailsActivity activity;
    }
