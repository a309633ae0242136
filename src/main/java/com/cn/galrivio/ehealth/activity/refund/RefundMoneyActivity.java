/*
 * Screen for requesting a refund on one appointment. onCreate fills read-only order details from
 * the Appointment passed in the intent, the user picks one of two reason radios and types an
 * explanation, and submit opens a confirm dialog. RefundDialogListener then reads appointment and
 * fullReason, which are package-private for that reason, and RefundResponseCallback closes the
 * screen on success.
 */
package com.cn.galrivio.ehealth.activity.refund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.Tools;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

public class RefundMoneyActivity extends BaseActivity implements View.OnClickListener {
	private TextView mOrderNo, mOrderTime, mUserName, mConsultType, mAmount, mOrderStatus;
	private RadioButton mReasonRadioFirst, mReasonRadioSecond;
	private EditText mEditView;
	private Button mBackButton, mSubmitButton;
	Appointment appointment;
	String fullReason;
	private String reason, innerReason;
	private EHealthApplication instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refund_money_activity);
		instance = EHealthApplication.getInstance();
		instance.addActivity(this);
		// The intent must carry a Serializable Appointment under the key Appointment, because the
		// lines below use it without a null check.
		appointment = (Appointment) this.getIntent().getSerializableExtra("Appointment");
		
		ImageView back = (ImageView) findViewById(R.id.back);
		TextView title = (TextView) findViewById(R.id.title);
		
		back.setOnClickListener(new RefundBackClickListener(this));
		title.setText(R.string.refund_money);
		
		mOrderNo = (TextView) findViewById(R.id.order_no);
		mOrderTime = (TextView) findViewById(R.id.order_time);
		mUserName = (TextView) findViewById(R.id.user_name);
		mConsultType = (TextView) findViewById(R.id.consult_type);
		mAmount = (TextView) findViewById(R.id.amount);
		mOrderStatus = (TextView) findViewById(R.id.order_status);
		mReasonRadioFirst = (RadioButton) findViewById(R.id.reason_radio_first);
		mReasonRadioSecond = (RadioButton) findViewById(R.id.reason_radio_second);
		mEditView = (EditText) findViewById(R.id.reason_et);
		mBackButton = (Button) findViewById(R.id.back_btn);
		mSubmitButton = (Button) findViewById(R.id.submit_btn);
		
		mReasonRadioFirst.setOnClickListener(this);
		mReasonRadioSecond.setOnClickListener(this);
		mBackButton.setOnClickListener(this);
		mSubmitButton.setOnClickListener(this);
		
		mOrderNo.setText(appointment.getOrder_no()+"");
		mOrderTime.setText(Tools.getStrTime(appointment.getOrder_time()));
		String truename = EHealthApplication.getInstance().getMember().truename;
		mUserName.setText(truename);
		// getType must not be null here. Only the type registering gets the 挂号 label, and every
		// other type is shown as a phone consultation.
		if(appointment.getType().equals("registering")){
			mConsultType.setText("挂号");
		}else{
			mConsultType.setText("电话咨询");
		}
		mAmount.setText(appointment.getOrder_amount() + "");
		mOrderStatus.setText("请等待人工核实");
		// Defaults the reason to the first radio, so submitting without touching either radio
		// still sends its text.
		reason = mReasonRadioFirst.getText().toString();
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reason_radio_first:
			reason = mReasonRadioFirst.getText().toString();
			break;
		case R.id.reason_radio_second:
			reason = mReasonRadioSecond.getText().toString();
			break;
		// Finishes without hiding the keyboard, unlike the header back icon's
		// RefundBackClickListener.
		case R.id.back_btn:
			finish();
			break;
		case R.id.submit_btn:
			// Blank or whitespace-only input shows a toast and sends nothing.
			if(!TextUtils.isEmpty(mEditView.getText().toString().trim())){
				innerReason = mEditView.getText().toString().trim();
				// Puts the radio text in parentheses before the typed text; reason A with input "
				// late " gives (A)late.
				fullReason = "(" + reason + ")" + innerReason;
				AffirmDialog.showAdmissibilityDialog(RefundMoneyActivity.this, "确认退款？", new RefundDialogListener(this));
			}else{
				Toast.makeText(RefundMoneyActivity.this, "请填写申请原因", Toast.LENGTH_LONG).show();
			}
			
			break;
		default:
			break;
		}
		
	}


}
