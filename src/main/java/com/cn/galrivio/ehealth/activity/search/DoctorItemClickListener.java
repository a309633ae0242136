/*
 * Opens the tapped doctor's detail screen when the stored login flag is 1, and otherwise sends the
 * user to StartActivity with JUMPTAG set to 1. Both paths reuse the Intent that launched
 * SearchActivity, so any extras it arrived with travel along.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.util.SPUtil;

/**
 * 医生条目点击
 */
final class DoctorItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    DoctorItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // 先登陆,然后请求。
        int cfgLogin = SPUtil.readLogin();
        // Any stored value other than 1 takes the not-logged-in path.
        if (cfgLogin == 1) {
            // 转到医生详情
            activity.intent.setClass(activity,
                    DoctorDetailActivity.class);
            // Header rows (the guide-result header when type is 1) come before the doctors.
            activity.intent.putExtra("doctor_id",
                    activity.doctors.get(position - ((ListView) parent).getHeaderViewsCount()).getId());
            // Request code 0 equals SearchActivity.FROM_WEBVIEW_BACK.
            activity.startActivityForResult(activity.intent, 0);
        } else {
            activity.intent.setClass(activity, StartActivity.class);
            activity.intent.putExtra("JUMPTAG", 1);
            activity.startActivity(activity.intent);
        }

    }
}
