package com.cn.galrivio.ehealth.activity.caselist;

import android.text.TextUtils;
import android.view.View;

    ///扩展按钮的点击监听
    class ExpandToggleClickListener implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            switch (view.getId())
            {
            case 2131165734: 
                // hasMore true means the course text is currently collapsed to one ellipsized
                // line. A click expands it and swaps the icon, and the next click collapses it
                // again.
                if (activity.hasMore)
                {
                    activity.courseIcon.setImageResource(2130837556);
                    activity.hasMore = false;
                    activity.courseText.setSingleLine(false);
                    activity.courseText.setEllipsize(null);
                } else
                {
                    activity.courseIcon.setImageResource(2130837557);
                    activity.hasMore = true;
                    activity.courseText.setSingleLine(true);
                    activity.courseText.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;

            case 2131165730: 
                // firstLoad plays the same role for the diagnosis text. Expanding sets
                // diagnoseLineCount lines before leaving single-line mode.
                if (activity.firstLoad)
                {
                    activity.pictureIcon.setImageResource(2130837556);
                    activity.firstLoad = false;
                    activity.diagnoseText.setLines(activity.diagnoseLineCount);
                    activity.diagnoseText.setSingleLine(false);
                    activity.diagnoseText.setEllipsize(null);
                } else
                {
                    activity.pictureIcon.setImageResource(2130837557);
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
