package com.cn.galrivio.ehealth.activity.caselist;

import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.CaseDetailResult;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

    //病例详情界面服务的后的响应回掉
    class CaseDetailResponseCallback extends ResponseCallbackImpl<CaseDetailResult>
    {

        @Override
        public final void onFailed(Throwable throwable, int i)
        {
            YmProgressLoading.close();
        }

        @Override
        public final void onSuccess(CaseDetailResult obj)
        {
            CaseDetailResult casedetailresult = obj;
            if (casedetailresult.getCode() == 1)
            {
                activity.caseList = casedetailresult.getData();
                // The first entry becomes casesDetails. Its record_type overwrites the static
                // value that CaseListDialogHandler also sets.
                if (activity.caseList != null && !activity.caseList.isEmpty())
                {
                    activity.casesDetails = activity.caseList.get(0);
                    EHealthApplication.record_type = activity.casesDetails.getRecord_type();
                }
                // Message 1000 is posted whenever casesDetails is set, also by an earlier load, so
                // the handler redraws it; otherwise only the overlay is closed.
                if (activity.casesDetails != null)
                    activity.handler.sendEmptyMessage(1000);
                else
                    YmProgressLoading.close();
            } else
            {
                // Non-1 codes close the overlay and show the server's message in a long toast.
                YmProgressLoading.close();
                Toast.makeText(activity, casedetailresult.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

        CaseDetailResponseCallback(CaseDetailsActivity casedetailsactivity)
        {
            activity = casedetailsactivity;
        }

        final CaseDetailsActivity activity;
    }
