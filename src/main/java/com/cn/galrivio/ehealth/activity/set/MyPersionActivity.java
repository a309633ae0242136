/*
 * Shows the member's profile and lets it be edited and saved. onCreate reads the "tag" extra: a
 * value of 1 opens the screen ready to edit, with its fields enabled, the save button shown and
 * the control image hidden; any other value leaves it read-only with the control image shown. It
 * then requests the member info from UserManager. setUserInfo fills the fields from the reply's
 * "member" object and stores that member in the application and in SPUtil. validateInput checks
 * the nickname, ID card and mail fields, and saveMemberInfo sends the trimmed field values to
 * updateMemberInfo.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.UserManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MyPersionActivity extends BaseActivity {

	private final int pickRequestCode = 10011;
	private final int webViewRequestCode = 10012;
	/**
	 * Taken from the intent extra "tag" in onCreate; only the value 1 enables editing when the
	 * screen opens.
	 */
	int entryTag = 0;
	private EHealthApplication app;
	@InjectViewFunction(idValue = R.id.back)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.title_txt)
	private TextView titleView;
	@InjectViewFunction(idValue = R.id.scv)
	private ScrollView scrollView;

	@InjectViewFunction(idValue = R.id.id_txt)
	TextView idTxtView;
	@InjectViewFunction(idValue = R.id.boyLayout)
	LinearLayout boyLayout;
	@InjectViewFunction(idValue = R.id.girlLayout)
	LinearLayout girlLayout;
	@InjectViewFunction(idValue = R.id.boyImgView)
	ImageView boyImgView;
	@InjectViewFunction(idValue = R.id.girlImgView)
	ImageView girlImgView;
	@InjectViewFunction(idValue = R.id.rChg)
	ImageView controlImg;
	@InjectViewFunction(idValue = R.id.etNickname)
	EditText nickNameEText;
	@InjectViewFunction(idValue = R.id.etId)
	EditText IDCEText;
	@InjectViewFunction(idValue = R.id.etAge)
	EditText ageEText;
	@InjectViewFunction(idValue = R.id.etPhone)
	EditText phoneEText;
	@InjectViewFunction(idValue = R.id.etPlaceHouse)
	EditText placeEText;
	@InjectViewFunction(idValue = R.id.etWX)
	EditText wechatEText;
	@InjectViewFunction(idValue = R.id.etMail)
	EditText mailEText;
	@InjectViewFunction(idValue = R.id.btnSubmit)
	Button saveBtn;

	/**
	 * Picks the sex code that saveMemberInfo sends (1 when true, 2 when false) and which of
	 * boyImgView and girlImgView gets the selected background.
	 */
	boolean isMale = true;

	Member member;

	static void postRequestFailed(MyPersionActivity activity) {
		activity.runOnUiThread(new PersionSaveSuccessRunnable(activity));
	}

	static void postResponse(MyPersionActivity activity, Object result) {
		activity.runOnUiThread(new PersionToastRunnable(activity, result));
	}

	/**
	 * Shows the error toast, moves the cursor to the end of the text, requests focus on the field
	 * and scrolls the ScrollView. It always returns false, so callers can assign its result to
	 * their valid flag in one step.
	 */
	final boolean showInputError(EditText edit, String error) {
		MethodUtil.showToast(this, error);
		int selection = edit.getText().toString().length();
		edit.clearFocus();
		edit.setSelection(selection);
		edit.requestFocus(selection);
		scrollView.scrollTo(edit.getScrollX(), -50);
		return false;
	}

	/**
	 * Only the first failing check is reported. The order is: empty nickname, empty ID card, then
	 * the ID card format, then the mail format. Once the first two checks pass, the ID card is
	 * known to be non-empty, so the format branch is entered. Example: a 5-character ID card fails
	 * the 18-character rule and shows persion_idcard_error.
	 */
	static boolean validateInput(MyPersionActivity activity,
			Resources resources) {
		boolean valid = true;
		if (MethodUtil.getTextIsNullOrLengthIsZero(activity.nickNameEText)) {
			valid = activity.showInputError(activity.nickNameEText,
					resources.getString(R.string.persion_name_empty));
		} else if (MethodUtil.getTextIsNullOrLengthIsZero(activity.IDCEText)) {
			valid = activity.showInputError(activity.IDCEText,
					resources.getString(R.string.persion_idcard_empty));
		} else if (!MethodUtil.getTextIsNullOrLengthIsZero(activity.IDCEText)
				|| !MethodUtil.getTextIsNullOrLengthIsZero(activity.mailEText)) {
			// an ID card number must have 18 characters
			boolean idCardRight = MethodUtil
					.getTextIsNullOrLengthIsZero(activity.IDCEText)
					|| activity.IDCEText.getText().toString().trim().length() == 18;
			// An empty mail field counts as valid; only a non-empty one is checked with
			// isMailRight.
			boolean mailRight = MethodUtil
					.getTextIsNullOrLengthIsZero(activity.mailEText)
					|| MethodUtil.isMailRight(activity.mailEText.getText()
							.toString().trim());
			if (!idCardRight) {
				valid = activity.showInputError(activity.IDCEText,
						resources.getString(R.string.persion_idcard_error));
			} else if (!mailRight) {
				valid = activity.showInputError(activity.mailEText,
						resources.getString(R.string.persion_email_error));
			}
		}
		return valid;
	}

	static void saveMemberInfo(MyPersionActivity activity) {
		// The progress dialog is shown before the request starts.
		ProgressDialog.show(activity, false, true);
		String nickName = activity.nickNameEText.getText().toString().trim();
		int sex = activity.isMale ? 1 : 2;
		String phone = activity.phoneEText.getText().toString().trim();
		// The ID card is trimmed and upper-cased, so a lower-case letter is sent as upper case.
		String idCard = activity.IDCEText.getText().toString().trim()
				.toUpperCase();
		String address = activity.placeEText.getText().toString().trim();
		String wechat = activity.wechatEText.getText().toString().trim();
		String mail = activity.mailEText.getText().toString().trim();
		// The member id comes from idTxtView, which setUserInfo fills. The age field is not sent.
		String memberId = activity.idTxtView.getText().toString().trim();
		new UserManager().updateMemberInfo(memberId, nickName, sex, phone,
				idCard, address, wechat, mail,
				new PersionUpdateResponseCallback(activity), activity, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypersion);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		entryTag = getIntent().getIntExtra("tag", 0);
		MethodUtil.autoInjectAllField(this);
		titleView.setText(R.string.me_txt_mypersion);
		// Edit mode shows the gender options and makes most fields editable; the phone and age
		// fields are not enabled here.
		if (entryTag == 1) {
			controlImg.setVisibility(View.GONE);
			boyLayout.setOnClickListener(genderClickListener);
			girlLayout.setOnClickListener(genderClickListener);
			nickNameEText.setEnabled(true);
			IDCEText.setEnabled(true);
			placeEText.setEnabled(true);
			wechatEText.setEnabled(true);
			mailEText.setEnabled(true);
			saveBtn.setVisibility(View.VISIBLE);
		} else {
			controlImg.setVisibility(View.VISIBLE);
			controlImg.setImageResource(R.drawable.btn_set_complate);
		}

		backView.setOnClickListener(new PersionCloseClickListener(this));
		controlImg.setOnClickListener(new PersionEditClickListener(this));
		saveBtn.setOnClickListener(new PersionSaveClickListener(this));

		// Assumes the application already holds a member, since its member_id is read directly.
		ProgressDialog.show(MyPersionActivity.this, true, true);
		String mid = EHealthApplication.getInstance().getMember().member_id;
		new UserManager().getMemberInfo(mid, new PersionInfoResponseCallback(
				this), this, false);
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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// member is null until setUserInfo has run. Because it is stored with putParcelable,
		// Member must be Parcelable.
		outState.putParcelable("MEMBER", member);
		super.onSaveInstanceState(outState);
	}

	final Handler handler = new PersionHandler(this);

	/**
	 * Expects msg.obj to be a JSONObject holding a "member" object. The new member replaces the
	 * one held by the application and is saved through SPUtil before the fields are filled. Only
	 * sex code 2 counts as female; any other value, 0 for example, is shown as male.
	 */
	protected void setUserInfo(Message msg) {
		JSONObject data = (JSONObject) msg.obj;
		member = new Member(data.optJSONObject("member"));
		((EHealthApplication) getApplication()).setMember(member);

		SPUtil.saveUser(MethodUtil.getUserInfoData(member));

		idTxtView.setText(member.member_id);
		nickNameEText.setText(member.truename);
		isMale = member.sex == 2 ? false : true;
		phoneEText.setText(member.phone);
		IDCEText.setText(member.idcard);
		ageEText.setText(member.brithday);
		placeEText.setText(member.address);
		wechatEText.setText(member.we_wechat);
		mailEText.setText(member.email);
		boyImgView
				.setBackgroundResource(isMale ? R.drawable.isch_hasc_yes
						: R.drawable.isch_hasc_no);
		girlImgView
				.setBackgroundResource(isMale ? R.drawable.isch_hasc_no
						: R.drawable.isch_hasc_yes);
	}

	/**
	 * Created at construction, but attached to the gender layouts only when entryTag is 1.
	 */
	View.OnClickListener genderClickListener = new PersionGenderClickListener(
			this);
}
