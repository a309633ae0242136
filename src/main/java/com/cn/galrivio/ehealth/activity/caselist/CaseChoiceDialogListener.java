/*
 * Handles the first four buttons of a choice dialog on the case details screen. Each button starts
 * a screen for result and passes the activity's caseId. Buttons one, three and four open
 * CourseDiseaseActivity with different extras, and button two opens the album picker. Buttons five
 * and six do nothing. The activity is reached through the CaseDetailsChoiceClickListener passed
 * in, so caseId is read when the button is clicked, not when the dialog is built.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.picturemultiple.PublicWay;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

    ///选择录音，拍照的弹出层监听
    class CaseChoiceDialogListener implements DialogInterface
    {

        @Override
        public final void OnOneClick()
        {
            Intent intent = new Intent(listener.activity, com.cn.galrivio.ehealth.activity.caselist.CourseDiseaseActivity.class);
            intent.putExtra("CAMERATAG", 1);
            intent.putExtra("CASEID", listener.activity.caseId);
            // Only this button uses COURSEDISEASEREQUESTCODE. The other three use
            // ADD_CASE_REQUEST_CODE, so the activity's result handling can tell this path apart.
            listener.activity.startActivityForResult(intent, CaseDetailsActivity.COURSEDISEASEREQUESTCODE);
        }

        @Override
        public final void OnTwoClick()
        {
            // PublicWay.num is a shared static. It is set to 6 before the album starts and stays 6
            // until other code changes it.
            PublicWay.num = 6;
            Intent intent = new Intent(listener.activity, com.cn.galrivio.ehealth.activity.picturemultiple.AlbumActivity.class);
            intent.putExtra("IMAGETAG", 10);
            intent.putExtra("CASEID", listener.activity.caseId);
            listener.activity.startActivityForResult(intent, CaseDetailsActivity.ADD_CASE_REQUEST_CODE);
        }

        @Override
        public final void OnThreeClick()
        {
            // Same target and request code as button four, but with no flag extra, only CASEID.
            Intent intent = new Intent(listener.activity, com.cn.galrivio.ehealth.activity.caselist.CourseDiseaseActivity.class);
            intent.putExtra("CASEID", listener.activity.caseId);
            listener.activity.startActivityForResult(intent, CaseDetailsActivity.ADD_CASE_REQUEST_CODE);
        }

        @Override
        public final void OnFourClick()
        {
            Intent intent = new Intent(listener.activity, com.cn.galrivio.ehealth.activity.caselist.CourseDiseaseActivity.class);
            // The YUYINICON extra is the only difference from button three.
            intent.putExtra("YUYINICON", 1);
            intent.putExtra("CASEID", listener.activity.caseId);
            listener.activity.startActivityForResult(intent, CaseDetailsActivity.ADD_CASE_REQUEST_CODE);
        }

        @Override
        public final void OnFiveClick()
        {
        }

        @Override
        public final void OnSixClick()
        {
        }

        CaseChoiceDialogListener(CaseDetailsChoiceClickListener casechoiceclicklistener)
        {
            listener = casechoiceclicklistener;
        }

        final CaseDetailsChoiceClickListener listener;
    }
