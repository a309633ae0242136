/*
 * Handles the add-case dialog on MyCaseActivity. Button one saves a patient built from the
 * signed-in member's profile when that member has a true name. Otherwise it opens
 * CaseDetailsActivity with TYPE 1. Button two opens the same screen with TYPE 2 and sets the
 * global record type to 2. The other buttons do nothing.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;

import com.cn.galrivio.ehealth.bean.PatientsDetails;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.yunmall.ymsdk.widget.YmProgressLoading;

    ///病例添加弹出层监听
    class CaseListDialogHandler implements DialogInterface
    {
        final CaseChoiceClickListener listener;

        @Override
        public final void OnOneClick()
        {
            // A null or empty truename skips the save and falls through to opening the details
            // screen with no CASEID.
            if (EHealthApplication.getInstance().getMember().truename != null && !"".equals(EHealthApplication.getInstance().getMember().truename))
            {
                // The overlay is shown before the save request starts.
                YmProgressLoading.show(listener.activity, "正在保存数据，请稍等。。。");
                PatientsDetails patientsdetails = new PatientsDetails();
                MyCaseActivity.fillMemberInfo(patientsdetails);
                // The first argument is "0". The age is passed only when its text form is all
                // digits, otherwise 0 is passed. Example: an age of 34 gives "34", which matches,
                // so 34 is passed. A value whose text has any non-digit gives 0.
                listener.activity.savePatientInfo("0", patientsdetails.getName(), patientsdetails.getSex(), patientsdetails.getBrithday(), String.valueOf(patientsdetails.getAge()).matches("\\d+") ? Integer.valueOf(patientsdetails.getAge()) : 0, patientsdetails.getMobile(), patientsdetails.getIdcard(), patientsdetails.getClinic_time(), patientsdetails.getDepartment_id());
                // Returning here stops the fallback below from also opening the details screen.
                return;
            }
            Intent intent = new Intent(listener.activity, com.cn.galrivio.ehealth.activity.caselist.CaseDetailsActivity.class);
            intent.putExtra("TYPE", 1);
            listener.activity.startActivityForResult(intent, MyCaseActivity.CASE_DETAILS_REQUESTCODE);
        }

        @Override
        public final void OnThreeClick()
        {
        }

        @Override
        public final void OnTwoClick()
        {
            Intent intent = new Intent(listener.activity, com.cn.galrivio.ehealth.activity.caselist.CaseDetailsActivity.class);
            intent.putExtra("TYPE", 2);
            // record_type is set before the screen starts, so it already holds 2 when
            // CaseDetailsActivity runs.
            EHealthApplication.record_type = 2;
            listener.activity.startActivityForResult(intent, MyCaseActivity.CASE_DETAILS_REQUESTCODE);
        }

        @Override
        public final void OnFourClick()
        {
        }

        @Override
        public final void OnFiveClick()
        {
        }

        @Override
        public final void OnSixClick()
        {
        }

        CaseListDialogHandler(CaseChoiceClickListener casechoiceclicklistener)
        {
            listener = casechoiceclicklistener;
        }
    }
