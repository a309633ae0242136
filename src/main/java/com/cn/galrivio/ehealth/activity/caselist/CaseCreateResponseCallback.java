/*
 * Handles the server reply to creating a case from MyCaseActivity. On code 1 it stores the new id
 * in EHealthApplication.caseId and opens CaseDetailsActivity with TYPE 1. Any other code shows the
 * server message instead. The progress overlay closes on every path, including failure.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.Casebean;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

    ///创建病例的服务后回掉
    class CaseCreateResponseCallback extends ResponseCallbackImpl<Casebean>
    {

        @Override
        public final void onFailed(Throwable throwable, int i)
        {
            YmProgressLoading.close();
        }

        @Override
        public final void onSuccess(Casebean obj)
        {
            Casebean casebean = obj;
            // Only code 1 counts as success. Any other code goes to the toast branch.
            if (casebean.getCode() == 1)
            {
                // The static is set before the intent is built, so the CASEID extra and later
                // readers of the static get the same id.
                EHealthApplication.caseId = casebean.getId();
                Intent intent = new Intent(activity, com.cn.galrivio.ehealth.activity.caselist.CaseDetailsActivity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("CASEID", EHealthApplication.caseId);
                // MyCaseActivity uses this request code to recognise the return from the details
                // screen.
                activity.startActivityForResult(intent, MyCaseActivity.CASE_DETAILS_REQUESTCODE);
            } else
            {
                // Shows the server message in a long toast, and no screen is opened.
                Toast.makeText(activity, casebean.getMsg(), Toast.LENGTH_LONG).show();
            }
            // This runs after both branches, so the overlay closes whether or not a screen was
            // opened.
            YmProgressLoading.close();
        }

        CaseCreateResponseCallback(MyCaseActivity mycaseactivity)
        {
            activity = mycaseactivity;
        }

        final MyCaseActivity activity;
    }
