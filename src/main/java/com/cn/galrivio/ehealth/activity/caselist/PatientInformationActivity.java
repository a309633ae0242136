/*
 * Form screen for adding or editing a case's patient. onCreate reads the PATIENTSDETAILS, TYPE and
 * CASEID extras, starts the department request through CaseManager.getDepartment, then fills the
 * views from the given patient and from today's date. The department arrays, departmentId,
 * subDepartmentName, ageEdit, birthdayView and handler are package fields, so the listener and
 * callback classes built here can read and set them. Saving checks name, age, phone and ID card in
 * that order, rebuilds patient from the form and sends it with CaseManager.savePatientInfo, whose
 * result goes to SaveCaseResponseCallback.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.Department;
import com.cn.galrivio.ehealth.bean.PatientsDetails;
import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.cn.galrivio.ehealth.view.dialog.CaseChoiceDiaolg;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PatientInformationActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Today's date, with a 1-based month, set in onCreate and used to seed both date wheels.
	 */
	private int year,month,day;
	EditText ageEdit;
	/**1：添加，2：编辑*/
	private int type=1;
	/**1：男，2：女*/
	private  int sex=1;
	EHealthApplication app;
	/**科室model*/
	List<Department>departments=new ArrayList<Department>();
	private PatientsDetails patient;
	String departmentId;
	/**病历id*/
	private String caseId="0";
	/**
	 * The wheel reads these three arrays together and takes [0][0] of the two sub-department
	 * arrays as its starting pick.
	 */
	String [] departmentNames;
	String [][] subDepartmentNames;
	String [][] subDepartmentIds;
	/**
	 * Package-private so the helper classes given this activity can post to it.
	 */
	Handler handler=new DepartmentDataHandler(this);
	TextView birthdayView;
	private LinearLayout containerLayout;
	private TextView clinicTimeView;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText idcardEdit;
	/**科室*/
	private TextView departmentView;
	/**拼接的科室名称*/
	String subDepartmentName="";
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	/**保存病历*/
	private Button saveButton;
	private String clinicDate;
	int index=0; 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.case_patientInfoR_Male://就诊人  男
			sex=1;
			break;
		case R.id.case_patientInfoR_FeMale://就诊人 女
			sex=2;
			break;
		case R.id.case_patientInfoT_Birthday://就诊人 生日
			// The birthday wheel passes an AgeDialogListener and the clinic-time wheel passes
			// none; both start at today's date.
			CaseChoiceDiaolg.showBornWheel(this, birthdayView,year,month,day,new AgeDialogListener(this));
			break;
		case R.id.case_patientInfoT_Time://就诊时间
			CaseChoiceDiaolg.showBornWheel(this, clinicTimeView,year,month,day,null);
			break;
		case R.id.case_patient_DepartMentT://就诊科室
			// The wheel indexes [0] of both arrays, so it opens only when both are non-empty;
			// otherwise a network-error toast is shown.
			if(departmentNames==null || departmentNames.length==0){
				Toast.makeText(PatientInformationActivity.this, "网络出错，请检查网络", Toast.LENGTH_LONG).show();
				return;
			}
			if(subDepartmentNames==null || subDepartmentNames.length==0){
				Toast.makeText(PatientInformationActivity.this, "网络出错，请检查网络", Toast.LENGTH_LONG).show();
				return;
			}
			showDepartmentWheel(this,departmentView,departmentNames, subDepartmentNames);
			break;
		case R.id.case_patient_OKBtn://完成
			if("".equals(nameEdit.getText().toString())){
				Toast.makeText(PatientInformationActivity.this, "联系人不能为空", Toast.LENGTH_LONG).show();
				return;
			}
			// An empty age field sends 0; a filled one must parse and be at most 127.
			int age=0;
			if(!"".equals(ageEdit.getText().toString())){
				// The age field shows a suffix, e.g. "35  岁". Only the text before the first space
				// is parsed, so "35  岁" gives 35. Text that is not a number makes Integer.valueOf
				// throw NumberFormatException, which shows the age toast.
				try{
					age=Integer.valueOf(ageEdit.getText().toString().trim().split( " ")[0].toString().trim());
				}catch(NumberFormatException e){
					Toast.makeText(PatientInformationActivity.this, "请输入正确的年龄", Toast.LENGTH_LONG).show();
					return;
				}
				if(age>127){
					Toast.makeText(PatientInformationActivity.this, "请输入正确的年龄", Toast.LENGTH_LONG).show();
					return;
				}
			}
			if("".equals(phoneEdit.getText().toString())){
				Toast.makeText(PatientInformationActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
				return;
			}
			if (!Tools.isMobileNumber(phoneEdit.getText().toString().trim())) {
				Toast.makeText(PatientInformationActivity.this, "手机号不正确", Toast.LENGTH_LONG).show();
				return;
			}
			// The ID card is optional, but a filled one must be 18 characters after trimming; on
			// failure the cursor moves to its end and the field takes focus.
			if (!MethodUtil.getTextIsNullOrLengthIsZero(idcardEdit)) {
				if (idcardEdit.getText().toString().trim().length() != 18) {
					EditText edittext=idcardEdit;
					String name = edittext.getText().toString();
					MethodUtil.showToast(this, getResources().getString(R.string.enter_id_card_error));
					edittext.clearFocus(); // 将光标清空
					edittext.setSelection(name.length()); // 移动光标到最后一个字符后面
					edittext.requestFocus(name.length()); // 重新获取焦点
					return;
				}
			}
			// clinicDate keeps today's date from onCreate unless the clinic-time view has
			// non-blank text.
			if(!"".equals(clinicTimeView.getText().toString().trim())){
				clinicDate=clinicTimeView.getText().toString();
			}
			YmProgressLoading.show(this, "正在保存数据，请稍等。。。");
			// patient is rebuilt from the form and replaces the one from the intent; its age keeps
			// the displayed suffix, while the save call gets the parsed int.
			patient=new PatientsDetails();
			patient.setName(nameEdit.getText().toString().trim());
			patient.setSex(sex);
			patient.setBrithday(birthdayView.getText().toString().trim());
			patient.setAge( ageEdit.getText().toString().trim());
			patient.setIdcard(idcardEdit.getText().toString().trim());
			patient.setClinic_time(clinicTimeView.getText().toString().trim());
			patient.setDepartment(departmentView.getText().toString().trim());
			// departmentId comes either from the intent patient or from the department wheel.
			patient.setDepartment_id(departmentId);
			// The phone goes to the save call directly, together with record_type and the member
			// id of the application's current member.
			CaseManager.savePatientInfo(PatientInformationActivity.this, caseId, nameEdit.getText().toString().trim(), sex, birthdayView.getText().toString().trim(), age,
					phoneEdit.getText().toString().trim(), idcardEdit.getText().toString().trim(), clinicDate, patient.getDepartment_id(),
					EHealthApplication.record_type, EHealthApplication.getInstance().getMember().member_id, new SaveCaseResponseCallback(this));
			break;
		default:
			break;
		}
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.case_patient_information);
		// Shown before the department request starts; this method does not close it.
		YmProgressLoading.show(this, "正在加载数据，请稍等。。。");
		app=EHealthApplication.getInstance();
		app.addActivity(this);
		patient=(PatientsDetails) getIntent().getSerializableExtra("PATIENTSDETAILS");
		type=getIntent().getIntExtra("TYPE", 0);
		caseId=getIntent().getStringExtra("CASEID");
	    CaseManager.getDepartment(this, new DepartmentResponseCallback(this));
		ImageView departBackView=(ImageView) findViewById(R.id.bk_back);
		TextView title=(TextView) findViewById(R.id.ics_txt_title);
		departBackView.setOnClickListener(new FinishClickListener(this));
		title.setText("患者信息");
		//就诊人
		containerLayout=(LinearLayout) findViewById(R.id.case_patientInfoL_PatientContainer);
		nameEdit = (EditText) findViewById(R.id.case_patienInfoE_Name);//姓名
		birthdayView=(TextView) findViewById(R.id.case_patientInfoT_Birthday);//出生日期
		ageEdit=(EditText) findViewById(R.id.case_patientInfoE_Age);//年龄
		phoneEdit = (EditText) findViewById(R.id.case_patientInfoE_Phone);//手机号
		idcardEdit = (EditText) findViewById(R.id.case_patientInfoE_IDCard);//身份证
		clinicTimeView=(TextView) findViewById(R.id.case_patientInfoT_Time);//就诊时间
		departmentView=(TextView) findViewById(R.id.case_patient_DepartMentT);//科室
		maleRadio=(RadioButton) findViewById(R.id.case_patientInfoR_Male);//男
		femaleRadio=(RadioButton) findViewById(R.id.case_patientInfoR_FeMale);//女
		saveButton=(Button) findViewById(R.id.case_patient_OKBtn);//保存
		birthdayView.setOnClickListener(this);
		clinicTimeView.setOnClickListener(this);
		departmentView.setOnClickListener(this);
		maleRadio.setOnClickListener(this);
		femaleRadio.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// Add mode fills in the phone from the application's member and makes the field
		// non-focusable, so it cannot be typed into; other types only set hints.
		if(type==1){//添加
			phoneEdit.setText(""+EHealthApplication.getInstance().getMember().phone);
			phoneEdit.setEnabled(true);
			phoneEdit.setFocusable(false);
		}else{
			birthdayView.setHint(R.string.patientinfo_birthday_hint);
			ageEdit.setHint(R.string.patientinfo_age_hint);
			phoneEdit.setHint(R.string.patientinfo_phone_hint);
			idcardEdit.setHint(R.string.patientinfo_idcard_hint);
		}
		// record_type applies the same two outcomes again, so with type 1 and record_type 2 the
		// member phone is filled in and the hints are set as well.
		if(EHealthApplication.record_type==1){
			phoneEdit.setText(""+EHealthApplication.getInstance().getMember().phone);
			phoneEdit.setEnabled(true);
			phoneEdit.setFocusable(false);
		}else if(EHealthApplication.record_type==2){
			birthdayView.setHint(R.string.patientinfo_birthday_hint);
			ageEdit.setHint(R.string.patientinfo_age_hint);
			phoneEdit.setHint(R.string.patientinfo_phone_hint);
			idcardEdit.setHint(R.string.patientinfo_idcard_hint);
		}
		if(sex==0)
			sex=1;
		Calendar calendar=Calendar.getInstance();
		year=calendar.get(Calendar.YEAR);
		//calendar.get(Calendar.MONTH) 需要+1
		month=calendar.get(Calendar.MONTH);
		month++;
		day=calendar.get(Calendar.DATE);
		// Fallback clinic date with no zero padding, e.g. month 3 and day 5 end in "-3-5".
		clinicDate=year+"-"+month+"-"+day;
		if(patient!=null){
			nameEdit.setText(patient.getName());
			birthdayView.setText(patient.getBrithday());
			ageEdit.setText(patient.getAge());
			phoneEdit.setText(patient.getMobile());
			idcardEdit.setText(patient.getIdcard());
			sex=patient.getSex();
			// A stored sex of 0 becomes 1 and checks the male radio; values other than 1 or 2
			// leave both radios as they are.
			if(sex==0)
				sex=1;
			if(sex==1){
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			}else if(sex==2){
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}
			if(patient.getClinic_time()!=null && !"".equals(patient.getClinic_time())){//就诊时间
				clinicTimeView.setText(Tools.timeLongToString(patient.getClinic_time()));
			}else{
				clinicTimeView.setText(clinicDate);
			}
			departmentView.setText(patient.getDepartment());
			departmentId=patient.getDepartment_id();
			// Applied again after the patient fields, so with record_type 1 the member's phone
			// replaces the patient's mobile.
			if(EHealthApplication.record_type==1){
				phoneEdit.setText(""+EHealthApplication.getInstance().getMember().phone);
				phoneEdit.setEnabled(true);
				phoneEdit.setFocusable(false);
			}else if(EHealthApplication.record_type==2){
				birthdayView.setHint(R.string.patientinfo_birthday_hint);
				ageEdit.setHint(R.string.patientinfo_age_hint);
				phoneEdit.setHint(R.string.patientinfo_phone_hint);
				idcardEdit.setHint(R.string.patientinfo_idcard_hint);
			}
		}
		// A non-empty age gets the "  岁" suffix, e.g. "35" shows as "35  岁"; the save path parses
		// only the part before the first space.
		if(!"".equals(ageEdit.getText().toString())){//年
			String en_age=ageEdit.getText().toString().trim();
			ageEdit.setText(en_age+"  岁");
		}
		ageEdit.setOnFocusChangeListener(new AgeFocusChangeListener(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**弹出科室滚动框*/
	public void showDepartmentWheel(Context context,final TextView targetTextView,String [] departmentName,final String [][] subdepartmentNames){
		final Dialog dialog=new Dialog(context,R.style.transparentFrameWindowStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.sttest_departname_wheel,null);
		final LinearLayout cancleLayout=(LinearLayout) view.findViewById(R.id.sttest_departmentL_cancle);
		final LinearLayout okLayout=(LinearLayout) view.findViewById(R.id.sttest_departmentL_ok);
		final WheelView departmentNameWheel=(WheelView) view.findViewById(R.id.case_department_name_wheel);
		// Three visible rows; the shadow colours have zero alpha, so the shadows are fully
		// transparent.
		departmentNameWheel.setVisibleItems(3);
		departmentNameWheel.setWheelBackground(R.drawable.case_wheel_center_background);
		departmentNameWheel.setWheelForeground(R.drawable.case_wheel_val_holo);
		departmentNameWheel.setShadowColor(0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF);
		departmentNameWheel.setCurrentItem(0);
		TextWheelAdapter textAdapter=new TextWheelAdapter(this, context,departmentName,departmentNameWheel);
		departmentNameWheel.setViewAdapter(textAdapter);
		final WheelView subDepartmentNameWheel=(WheelView) view.findViewById(R.id.case_sub_department_name_wheel);
		subDepartmentNameWheel.setVisibleItems(3);
		subDepartmentNameWheel.setWheelBackground(R.drawable.case_wheel_center_background);
		subDepartmentNameWheel.setWheelForeground(R.drawable.case_wheel_val_holo);
		subDepartmentNameWheel.setShadowColor(0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF);
		TextWheelAdapter subtextAdapter=new TextWheelAdapter(this, context,subdepartmentNames[0],subDepartmentNameWheel);
		subDepartmentNameWheel.setViewAdapter(subtextAdapter);
		subDepartmentNameWheel.setCurrentItem(0);
		subDepartmentName=subdepartmentNames[0][0];
		departmentId=subDepartmentIds[0][0];
		//获取部门
		departmentNameWheel.addChangingListener(new DepartmentWheelChangeListener(this,subDepartmentNameWheel,context,subdepartmentNames,departmentNameWheel));
		subDepartmentNameWheel.addChangingListener(new WheelSelectionChangeListener(this, subDepartmentNameWheel, subdepartmentNames));
		cancleLayout.setOnClickListener(new DialogDismissClickListener(this,dialog));
		// OK is handled by WheelConfirmClickListener, which gets the target view and the dialog.
		okLayout.setOnClickListener(new WheelConfirmClickListener(this,targetTextView,dialog));
		dialog.setContentView(view);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The dialog is 80% of the screen width, truncated by the int cast, e.g. 1080 px gives
		// 864.
		params.width =(int)(EHealthApplication.getScreenWidth()*0.80);
		params.height =WindowManager.LayoutParams.WRAP_CONTENT; 
		params.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}
}
