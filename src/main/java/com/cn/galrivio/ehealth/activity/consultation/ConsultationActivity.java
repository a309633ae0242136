/*
 * Builds the follow-up consultation form, where the user picks a case, an optional hospital and a
 * department, sees the fee and submits to OrderCreateActivity. onCreate starts three requests
 * (fee, hospitals, departments), and their callbacks fill the package-private fields here;
 * DepartmentHandler then turns the department list into parallel name and id arrays. The pick
 * listeners read those fields, and the wheel listeners of the department dialog write the chosen
 * child name and id back. Submitting needs a case id from onActivityResult. The hospital id is
 * sent empty when the shown text matches no loaded hospital name, and the department id stays
 * empty until the wheel dialog has been opened.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.coupon.OrderCreateActivity;
import com.cn.galrivio.ehealth.bean.CaseListBean;
import com.cn.galrivio.ehealth.bean.Department;
import com.cn.galrivio.ehealth.bean.searchbean.HospitalListDetail;
import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.service.CreationManager;
import com.cn.galrivio.ehealth.service.SearchListManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;
import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ConsultationActivity extends BaseActivity   implements View.OnClickListener{
		public static final String DIAGNOSIS = "diagnosis";
		private ImageView backButton;
		private TextView titleText;
		private LinearLayout caseLayout;
		private LinearLayout hospitalLayout;
		private LinearLayout departmentLayout;
		private TextView caseNameText;
		TextView hospitalNameText;
		TextView departmentNameText;
		TextView amountText;
		private Button submitButton;
		/**
		 * Set only by OrderMoneyCallback on a code 1 reply. Until then it is null and is passed to
		 * the order as is.
		 */
		String amount;
		String[] departmentNames;
		/**
		 * These two fields are parallel to departmentNames: row i holds the child names and ids of
		 * department i. A row stays null when that department has no children. DepartmentHandler
		 * builds them.
		 */
		String[][] childDepartmentNames;
		String[][] childDepartmentIds;
		/**
		 * Bound to the looper of the thread that constructs the activity. DepartmentListCallback
		 * sends it message 100 so that the arrays are built in handleMessage.
		 */
		Handler handler=new DepartmentHandler(this);
		/**
		 * After HospitalListCallback runs, hospitals and hospitalNames share indexes, so onClick
		 * can map a shown name back to its hospital by position.
		 */
		List<HospitalListDetail> hospitals=new ArrayList<HospitalListDetail>();
		List<String> hospitalNames = new ArrayList<String>();
		List<Department> departments = new ArrayList<Department>();
		/**
		 * Current picks from the department dialog. The id goes to the order as DEPATMENTID.
		 */
		String selectedChildName = "";
		String selectedChildId = "";
		/**
		 * Chooses which row of childDepartmentNames and childDepartmentIds the right wheel and its
		 * listener read.
		 */
		int selectedDepartmentIndex = 0;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_consultation);
			//显示加载提示框
			YmProgressLoading.show(this,"正在加载医院数据");
			//获取复诊金额
			ResponseCallbackImpl orderMoneyCallback = new OrderMoneyCallback(this);
			// The fee request never touches the loading dialog. The hospital and department
			// callbacks close it.
			CreationManager.getMoney(this, DIAGNOSIS, orderMoneyCallback);
			//获取医院列表
			ResponseCallbackImpl hospitalListCallback = new HospitalListCallback(this);
			SearchListManager.getHospitalList(this, hospitalListCallback);
			//获取科室列表
			ResponseCallbackImpl departmentListCallback = new DepartmentListCallback(this);
			CaseManager.getDepartment(this,departmentListCallback );
			//返回
			backButton = (ImageView) findViewById(R.id.back);
			//标题
			titleText = (TextView) findViewById(R.id.title_text);
			backButton.setOnClickListener(this);
			titleText.setText("病例复诊");
			//选择病例
			caseLayout=(LinearLayout) findViewById(R.id.case_name_layout);
			hospitalLayout=(LinearLayout) findViewById(R.id.select_hospital_layout);
			departmentLayout=(LinearLayout) findViewById(R.id.select_department_layout);
			//病例名字
			caseNameText=(TextView) findViewById(R.id.case_name_editText);
			//医院名字
			hospitalNameText=(TextView) findViewById(R.id.select_hospital_text);
			//科室名字
			departmentNameText=(TextView) findViewById(R.id.select_department_text);
			LinearLayout  instructionLayout=(LinearLayout) findViewById(R.id.instruction_layout);
			//诊费
			amountText = (TextView) findViewById(R.id.amount_text);
			submitButton=(Button) findViewById(R.id.submit_button);
			// Each tap on the instruction row shows or hides instructionLayout.
			findViewById(R.id.instruction).setOnClickListener(new LayoutToggleListener(this, instructionLayout));
			//点击选择病例
			caseLayout.setOnClickListener(new CaseSelectListener(this));
			//点击选择医院
			hospitalLayout.setOnClickListener(new HospitalPickListener(this));
			//点击选择科室
			departmentLayout.setOnClickListener(new DepartmentPickListener(this));
			//提交
			submitButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.back:finish();break;
			case R.id.submit_button:
						// caseId starts empty and only onActivityResult sets it, so a submit
						// before a case is picked just shows a toast.
						if("".equals(caseId))
							Toast.makeText(this, "请选择病例", Toast.LENGTH_SHORT).show();
						else
						{
							String textName = hospitalNameText.getText().toString();
							String hospitalId = "";
							// Maps the shown hospital name back to an id by its index. For
							// example, if the text equals hospitalNames.get(3), hospitals.get(3)
							// supplies the id. An unloaded list or a name that is not found leaves
							// hospitalId empty.
							if (hospitalNames.size()!=0) {
								int i = hospitalNames.indexOf(textName);
								if(i != -1)
									hospitalId = hospitals.get(i).getHospital_id();
							}
								
							Intent intent=new Intent(this, OrderCreateActivity.class);
							intent.putExtra("CASEID", caseId);
							intent.putExtra("HOSPITALID", hospitalId);
							intent.putExtra("DEPATMENTID", selectedChildId);
							intent.putExtra("AMOUNT", amount);
							//类型为复诊
							intent.putExtra("INQUIRY", 2);
							startActivity(intent);	
						}
						break;
			}
		}
		private String caseId="";
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			switch(requestCode){
			case CHOICE_CASE:
				// Only a RESULT_OK reply is read, and its extras must hold a CaseListBean under
				// "CASEBEAN".
				if(resultCode==RESULT_OK){
					CaseListBean bean=(CaseListBean) data.getExtras().get("CASEBEAN");
					// Shows the case title, or the case name when the title is null or empty.
					if(bean.getTitle()!=null&&!"".equals(bean.getTitle()))
						caseNameText.setText(bean.getTitle());
					else{
						bean.getName();
						caseNameText.setText(bean.getName());
					}
					// This id is the one that unlocks the submit branch of onClick.
					caseId=bean.getId();
					submitButton.setBackgroundResource(R.drawable.login_btn_selected);
				}
				break;
			}
		}
		/**
		 * Request code shared with CaseSelectListener, which starts the case picker with it.
		 */
		protected static final int CHOICE_CASE = 1;

		/**
		 * Shows a dialog with two linked wheels: the left one lists departments and the right one
		 * lists the children of the current department. The names come from the parameters, but
		 * the ids are read from the childDepartmentIds field, so both must come from the same
		 * DepartmentHandler pass. Tapping the left layout only dismisses the dialog. Tapping the
		 * right layout writes selectedChildName into showTextView and then dismisses.
		 */
		public void showDepartmentWheel(Context context,TextView showTextView,String[] departmentName, String[][] childDepartmentName) {
			final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.addresspicker, null);
			LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.address_left_layout);
			LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.address_right_layout);
			WheelView leftDepartmentPicker = (WheelView) view.findViewById(R.id.address_left_pickview);
			leftDepartmentPicker.setVisibleItems(3);
			leftDepartmentPicker.setWheelBackground(R.drawable.wheel_bg_holo);
			leftDepartmentPicker.setWheelForeground(R.drawable.wheel_val_holo);
			leftDepartmentPicker.setShadowColor(0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF);
			leftDepartmentPicker.setCurrentItem(0);
			
			leftDepartmentPicker.setViewAdapter(new DepartmentWheelAdapter(this, context, departmentName, leftDepartmentPicker));
			WheelView rightDepartmentPicker = (WheelView) view.findViewById(R.id.address_right_pickview);
			rightDepartmentPicker.setVisibleItems(3);
			rightDepartmentPicker.setWheelBackground(R.drawable.wheel_bg_holo);
			rightDepartmentPicker.setWheelForeground(R.drawable.wheel_val_holo);
			rightDepartmentPicker.setShadowColor(0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF);
			// The right wheel starts on the children of department 0. That row is filled because
			// DepartmentListCallback always puts a department with one child at index 0 before the
			// arrays are built.
			rightDepartmentPicker.setViewAdapter(new DepartmentWheelAdapter(this, context, childDepartmentName[0], rightDepartmentPicker));
			rightDepartmentPicker.setCurrentItem(0);	
			// Each time the dialog opens, the selection is reset to the first child of department
			// 0, before any wheel moves.
			selectedChildName = childDepartmentName[0][0];
			selectedChildId = childDepartmentIds[0][0];
			OnWheelChangedListener leftDepartmentPickerListener = new DepartmentWheelChangedListener(this, rightDepartmentPicker, context, childDepartmentName, leftDepartmentPicker);
			leftDepartmentPicker.addChangingListener(leftDepartmentPickerListener);
			OnWheelChangedListener rightDepartmentPickerListener = new ChildWheelChangedListener(this, rightDepartmentPicker, childDepartmentName);		
			rightDepartmentPicker.addChangingListener(rightDepartmentPickerListener);
			View.OnClickListener cancelListener = new DialogDismissListener(this, dialog);
			leftLayout.setOnClickListener(cancelListener);
			
			View.OnClickListener confirmListener = new DepartmentConfirmListener(this, showTextView,dialog);
			rightLayout.setOnClickListener(confirmListener);
			dialog.setContentView(view);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// The dialog width is 80% of the screen width; for example, a 1080 px screen gives 864
			// px.
			int width = (int) (EHealthApplication.getScreenWidth() * 0.8D);
			params.width = width;
			params.height = -2;
			params.gravity = 17;
			dialog.getWindow().setAttributes(params);
			dialog.show();
		}
}
