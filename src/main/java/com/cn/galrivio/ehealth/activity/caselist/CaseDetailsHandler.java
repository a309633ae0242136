/*
 * Turns messages sent to the case-details screen into view updates, writing straight into the
 * package fields of CaseDetailsActivity. The 1000 path reads activity.casesDetails and fills the
 * title, patient line, department, visit date, diagnosis, illness and disease-course list. Along
 * the way it sets the activity's flags reloadable, firstLoad and hasMore and its line counts
 * diagnoseLineCount and courseType. It ends by copying the case into a fresh PatientsDetails for
 * the edit screen and closing the YmProgressLoading spinner, so casesDetails must be set before a
 * 1000 message is sent.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.adapter.caselist.CaseDetailsAdapter;
import com.cn.galrivio.ehealth.bean.PatientsDetails;
import com.cn.galrivio.ehealth.util.Tools;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.Calendar;
import java.util.Iterator;

/**
 * Applies case-detail results to CaseDetailsActivity. Code 500 reloads, 1000 fills the views from
 * casesDetails, and 10013 hands obj to postResultOnUiThread. Other codes are ignored.
 */
final class CaseDetailsHandler extends Handler {
	/**
	 * All reads and writes go through this activity's fields; the handler keeps no state of its
	 * own.
	 */
	final CaseDetailsActivity activity;
	CaseDetailsHandler(CaseDetailsActivity paramCaseDetailsActivity) {
		this.activity = paramCaseDetailsActivity;
	}
	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		case 500:
		{
			activity.loadCaseDetails(activity.caseId);// 加载病历数据
		}
			break;
		case 1000:// 病历详情
		{
			// A null title leaves titleText and keyword untouched; a non-null one also becomes the
			// activity's keyword.
			if (activity.casesDetails.getTitle() != null) {
				activity.keyword = activity.casesDetails.getTitle();
				activity.titleText.setText(activity.casesDetails
						.getTitle() + "");
			}
			//病人信息
			String onePatientInfoText = "无";
			if (activity.casesDetails.getName() != null
					&& !"".equals(activity.casesDetails.getName())) {
				onePatientInfoText = activity.casesDetails.getName();
			}
			String twoPatientInfoText = "";
			if (activity.casesDetails.getGender() == 1) {
				twoPatientInfoText = "男";
			} else if (activity.casesDetails.getGender() == 2) {
				twoPatientInfoText = "女";
			}
			String threePatientInfoText = "";
			if (activity.casesDetails.getAge() != null
					&& !activity.casesDetails.getAge().equals("")) {
				threePatientInfoText = activity.casesDetails.getAge();
			}
			activity.patientInfoText.setText(onePatientInfoText + " "
					+ twoPatientInfoText + " " + threePatientInfoText);
			//部门
			if (activity.casesDetails.getDepartment_name() != null
					&& !"".equals(activity.casesDetails
							.getDepartment_name())) {
				activity.ageText.setVisibility(View.VISIBLE);
				activity.ageText.setText(activity.casesDetails
						.getDepartment_name());
			} else {
				activity.ageText.setVisibility(View.GONE);
			}
			//就诊时间
			if (activity.casesDetails.getClinic_time() != null
					&& !"".equals(activity.casesDetails.getClinic_time())) {
				activity.dateText.setText(Tools
						.timeLongToString(activity.casesDetails
								.getClinic_time()) + "就诊");
			} else {
				// With no clinic time, today's date is shown instead; Calendar.MONTH counts from
				// 0, hence the +1, and parts are not zero-padded, so month index 2 and day 5 end
				// in "-3-5".
				Calendar localCalendar = Calendar.getInstance();
				int i = localCalendar.get(Calendar.YEAR);
				int j = 1 + localCalendar.get(Calendar.MONTH);
				int k = localCalendar.get(Calendar.DATE);
				activity.dateText.setText(i + "-" + j + "-" + k
						+ "就诊");
			}
			// Entries are joined with commas and the last comma is cut off, e.g. [a, b] gives
			// "a,b," then "a,b"; the size check guarantees at least one comma, so length - 1 is
			// not negative.
			if (activity.casesDetails.getDiagnosis_list() != null
					&& activity.casesDetails.getDiagnosis_list()
							.size() > 0) {
				StringBuilder localStringBuilder1 = new StringBuilder();
				Iterator localIterator = activity.casesDetails
						.getDiagnosis_list().iterator();
				while (true) {
					if (!localIterator.hasNext()) {
						activity.diagnose = localStringBuilder1
								.toString().substring(0,
										localStringBuilder1.toString()
												.length() - 1);
						activity.diagnoseText
								.setText(activity.diagnose);
						// diagnoseLineCount is captured only while reloadable is true, and
						// clearing the flag makes later 1000 messages keep that first count.
						if (activity.reloadable) {
							activity.reloadable = false;
							activity.diagnoseLineCount = activity.diagnoseText
									.getLineCount();
						}
						if (activity.diagnoseText.getLineCount() > 1) {
							activity.diagnoseText.setSingleLine(true);
							activity.diagnoseText
									.setEllipsize(TextUtils.TruncateAt.END);
						}
						activity.firstLoad = true;
						activity.pictureIcon
								.setImageResource(R.drawable.case_details_downimageview);
						break;
					}
					// Each element is cast to String, so a non-String entry throws
					// ClassCastException.
					String detailsDiagnose = (String) localIterator
							.next();
					localStringBuilder1
							.append(detailsDiagnose).append(",");
				}
			}
			if (activity.casesDetails.getIllness() != null
					&& !"".equals(activity.casesDetails
							.getIllness())) {
				activity.courseDisease = activity.casesDetails
						.getIllness();
				activity.courseText
						.setText(activity.courseDisease);
				// courseType records the line count before the collapse below turns the view into
				// one line.
				activity.courseType = activity.courseText
						.getLineCount();
				if (activity.courseText.getLineCount() > 1) {
					activity.courseText.setSingleLine(true);
					activity.courseText
							.setEllipsize(TextUtils.TruncateAt.END);
				}
				activity.courseIcon
						.setImageResource(R.drawable.case_details_downimageview);
				activity.hasMore = true;
			}
			// 病程记录及填写详情
			if (activity.casesDetails.getDiseasecourse() != null
					&& activity.casesDetails.getDiseasecourse()
							.size() > 0) {
				activity.courseContainer
						.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.GONE);
				activity.remarkText.setText("我的病程");
				// A new adapter is built on every 1000 message and replaces the previous one on
				// caseListView.
				activity.caseDetailsAdapter = new CaseDetailsAdapter(
						activity,
						activity.casesDetails.getDiseasecourse());
				activity.caseListView
						.setAdapter(activity.caseDetailsAdapter);
				activity.caseDetailsAdapter
						.notifyDataSetChanged();
			} else {
				activity.courseContainer.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
			// 患者信息编辑跳转
			activity.patientsDetails = new PatientsDetails();
			activity.patientsDetails
					.setId(activity.casesDetails.getId());
			activity.patientsDetails
					.setName(activity.casesDetails.getName());
			activity.patientsDetails
					.setSex(activity.casesDetails.getGender());
			activity.patientsDetails
					.setBrithday(activity.casesDetails.getBrithday());
			activity.patientsDetails
					.setAge(activity.casesDetails.getAge());
			activity.patientsDetails
					.setMobile(activity.casesDetails.getPhone());
			activity.patientsDetails
					.setIdcard(activity.casesDetails.getIdcard());
			activity.patientsDetails
					.setClinic_time(activity.casesDetails
							.getClinic_time());
			activity.patientsDetails
					.setDepartment(activity.casesDetails
							.getDepartment_name());
			activity.patientsDetails
					.setDepartment_id(activity.casesDetails
							.getDepartment_id());
			// Only this path closes the loading spinner; 500 and 10013 leave it as it is.
			YmProgressLoading.close();
			break;
		}
		case 10013: 
			CaseDetailsActivity.postResultOnUiThread(activity, paramMessage.obj);
			break;
		}
	}
}
