/*
 * Sends clicks on four layouts of the case details screen to editor screens. Each editor is
 * started for result with the activity's caseId and its own request code, so the activity can tell
 * which edit came back. Data already loaded into the activity is passed along when present, so an
 * editor can open with it: the diagnosis list, the illness text, the patient details or the title
 * keyword. Views with other ids are ignored.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import com.cn.galrivio.ehealth.R;

    ///病例详情按钮的 监听
    class CaseDetailsClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            switch (view.getId())
            {
            // This layout id opens DiagnoseActivity with DIAGNOSE_REQUEST_CODE.
            case R.id.symptom_select_layout: 
                Intent intent2 = new Intent(activity, com.cn.galrivio.ehealth.activity.caselist.DiagnoseActivity.class);
                // The list is passed only when casesDetails has loaded and its diagnosis list is
                // non-empty. Otherwise the editor gets no DIAGNOSELIST extra.
                if (activity.casesDetails != null && activity.casesDetails.getDiagnosis_list() != null && activity.casesDetails.getDiagnosis_list().size() > 0)
                {
                    Bundle bundle2 = new Bundle();
                    // The cast lets the list travel as a Serializable extra under the DIAGNOSELIST
                    // key.
                    bundle2.putSerializable("DIAGNOSELIST", (Serializable)activity.casesDetails.getDiagnosis_list());
                    intent2.putExtras(bundle2);
                }
                intent2.putExtra("CASEID", activity.caseId);
                activity.startActivityForResult(intent2, CaseDetailsActivity.DIAGNOSE_REQUEST_CODE);
                break;

            case R.id.course_select_layout: 
                Intent intent1 = new Intent(activity, com.cn.galrivio.ehealth.activity.caselist.IllConditionActivity.class);
                // Null or empty illness text means no CASE extra is sent.
                if (activity.casesDetails != null && activity.casesDetails.getIllness() != null && !"".equals(activity.casesDetails.getIllness()))
                {
                    intent1.putExtra("CASE", activity.casesDetails.getIllness());
                }
                intent1.putExtra("CASEID", activity.caseId);
                activity.startActivityForResult(intent1, CaseDetailsActivity.OPERATION_REQUEST_CODE);
                break;

            case R.id.medicine_select_layout: 
                Intent intent = new Intent(activity, com.cn.galrivio.ehealth.activity.caselist.PatientInformationActivity.class);
                Bundle bundle = new Bundle();
                // patientsDetails is put without a null check. TYPE forwards the activity's
                // activityType.
                bundle.putSerializable("PATIENTSDETAILS", activity.patientsDetails);
                intent.putExtras(bundle);
                intent.putExtra("TYPE", activity.activityType);
                intent.putExtra("CASEID", activity.caseId);
                activity.startActivityForResult(intent, CaseDetailsActivity.REFRESH_REQUEST_CODE);
                break;

            case R.id.exam_select_layout: 
                Intent intent3 = new Intent(activity, com.cn.galrivio.ehealth.activity.caselist.CaseTiTleActivity.class);
                // A null or empty keyword means no CASETITLE extra is sent.
                if (activity.keyword != null && !"".equals(activity.keyword))
                {
                    intent3.putExtra("CASETITLE", activity.keyword);
                }
                intent3.putExtra("CASEID", activity.caseId);
                activity.startActivityForResult(intent3, CaseDetailsActivity.CASE_UPDATE_REQUEST_CODE);
                break;
            }
        }

        CaseDetailsClickListener(CaseDetailsActivity casedetailsactivity)
        {
            activity = casedetailsactivity;
        }

        final CaseDetailsActivity activity;
    }
