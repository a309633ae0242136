/*
 * Shows an order summary before payment and lets the user attach a coupon. onCreate reads the
 * booking details from the intent, works out the source flag, injects the annotated views and asks
 * CouponManager for the coupon count. Tapping the coupon row opens ChoiceCouponActivity, whose
 * result sets couponId and couponMoney. Tapping pay hands the stored fields to
 * PlaceOrderClickListener, which either uploads a case or books directly.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.service.CouponManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.yunmall.ymsdk.widget.YmProgressLoading;

public class OrderCreateActivity extends BaseActivity {
	/**
	 * UploadRecordCallback sends this as the order type when it creates an order from an updated
	 * case.
	 */
	public static final String DIAGNOSIS = "diagnosis";
	
	private EHealthApplication app;
	
	String doctorId; // 医生id
	String appointmentTime; // 预约时间
	String consultType; // 咨询类型
	/**
	 * Recomputed in onCreate: "1" for registering or contributing consults, "2" for any other type
	 * or whenever inquiryType is 2. It is sent with coupon requests.
	 */
	String fromFlag = "1"; // 来源
	String caseId; // 病例id
	String hospitalId; // 医院ID
	String departmentId; // 科室id
	int inquiryType; // 问诊类型
	String couponId;
	/**
	 * 0 means no coupon; only a picker result changes it.
	 */
	private double couponMoney;
	private String amount; // 费用
	
	/**
	 * Views marked this way are used only after MethodUtil.autoInjectAllField(this) has run in
	 * onCreate.
	 */
	@InjectViewFunction(idValue=R.id.title_txt)
	private TextView titleView;
	
	@InjectViewFunction(idValue=R.id.title_left)
	private ImageView backView;
	
	@InjectViewFunction(idValue=R.id.layout_order_info_bottom_choice)
	private RelativeLayout mChoice;
	
	@InjectViewFunction(idValue=R.id.txt_order_info_bottom_choice_amount)
	private TextView mAmount;
	
	@InjectViewFunction(idValue=R.id.txt_order_info_bottom_choice_yellow)
	TextView mNumber;
	
	@InjectViewFunction(idValue=R.id.txt_order_money)
	private TextView txtMoney;
	
	@InjectViewFunction(idValue=R.id.btn_order_info_bottom_pay)
	private Button btnpay;
	
	/**
	 * An exact 0 shows the not-used text; any other value, for example 5.0, is formatted with
	 * coupon_number2.
	 */
	private void updateAmountText() {
		if(couponMoney == 0) {
			mAmount.setText("未使用");
		} else {
			mAmount.setText(String.format(getResources().getString(R.string.coupon_number2), couponMoney));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 20001 && resultCode == 10) {
			couponId = data.getStringExtra("COUPONID");
			// The picker sends the value as a string, so "5" becomes 5.0 here.
			couponMoney = Double.parseDouble(data.getStringExtra("COUPONMONEY"));
			updateAmountText();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_create);
		
		YmProgressLoading.show(this, "数据加载中，请稍等...");
		
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		
		doctorId = this.getIntent().getStringExtra("DOCTORID");
		appointmentTime = this.getIntent().getStringExtra("TIME");
		consultType = this.getIntent().getStringExtra("TYPE");
		
		// Any other TYPE, or no TYPE extra at all, gives "2", because equals on a null value
		// returns false.
		if("registering".equals(consultType) || "contributing".equals(consultType)) {
			fromFlag = "1";
		} else {
			fromFlag = "2";
		}
		
		caseId = this.getIntent().getStringExtra("CASEID");
		hospitalId = this.getIntent().getStringExtra("HOSPITALID");
		departmentId = this.getIntent().getStringExtra("DEPATMENTID");
		amount = this.getIntent().getStringExtra("AMOUNT");
		inquiryType = this.getIntent().getIntExtra("INQUIRY", 0);
		
		// Inquiry type 2 forces "2" even for registering or contributing. The same value also
		// makes the pay button update a case before the order is created.
		if(inquiryType == 2) {
			fromFlag = "2";
		}
		
		// Must run before the views below are touched.
		MethodUtil.autoInjectAllField(this);
		
		titleView.setText("确认订单");
		backView.setOnClickListener(new OrderBackClickListener(this));
		mChoice.setOnClickListener(new ChooseCouponClickListener(this));
		// String concatenation shows "null" when no AMOUNT extra was sent.
		txtMoney.setText("" + amount);
		
		// couponMoney is still 0 at this point, so this shows the not-used text.
		updateAmountText();
		
		CouponManager.couponSum(this, EHealthApplication.getInstance().getMember().member_id, fromFlag, new CouponSumCallback(this));
		
		btnpay.setOnClickListener(new PlaceOrderClickListener(this));
	}
}
