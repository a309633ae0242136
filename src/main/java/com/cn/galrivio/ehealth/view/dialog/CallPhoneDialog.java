/*
 * A non-cancelable message dialog with two buttons whose text and listeners come from the
 * constructor, falling back to the layout's own text when a string is null. A null right label
 * switches it to a single-button layout with a taller, left-aligned message area.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

public class CallPhoneDialog extends Dialog{
	
	TextView messageView;
	
	private Button leftButton;
	
	private Button rightButton;
	
	private String title ;
	
	private String leftLabel;
	
	private String rightLabel;
	
	View.OnClickListener leftListener;
	
	private View.OnClickListener rightListener;

	public CallPhoneDialog(Context context, String title,String leftLabel,String rightLabel,View.OnClickListener leftListener,View.OnClickListener rightListener) {
		super(context, R.style.Theme_CustomDialog5);
		this.title = title;
		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_phone_dialog);
		messageView = (TextView) findViewById(R.id.call_phone_message);
		leftButton = (Button) findViewById(R.id.call_phone_confirm);
		rightButton = (Button) findViewById(R.id.call_phone_cancel);
		
		// Neither the back key nor a touch outside closes it, so a button listener has to dismiss
		// it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		messageView.setText(title != null ? title : messageView.getText().toString());
		leftButton.setText(leftLabel != null ? leftLabel : leftButton.getText());
		rightButton.setText(rightLabel != null ? rightLabel : rightButton.getText());
		
		// Single-button mode: the right button and divider image are hidden, the scroll area gets
		// a fixed height of 230dp, and the message gets 10dp side and 13dp top padding.
		if( rightLabel == null ) {
			ImageView imageView = (ImageView)findViewById(R.id.split);
			ScrollView scrollView = (ScrollView) findViewById(R.id.ms_layout);
			rightButton.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
			layoutParams.height = MethodUtil.dip2px(getContext(), 230);
			int leftRight = MethodUtil.dip2px(getContext(), 10);
			int topBottom = MethodUtil.dip2px(getContext(), 13);
			messageView.setPadding(leftRight, topBottom, leftRight, 0);
			messageView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			scrollView.setLayoutParams(layoutParams);
		}
		
		// A non-null leftListener selects a CallPhoneConfirmListener built from this dialog; a
		// null one selects a CallPhoneCancelListener.
		leftButton.setOnClickListener(leftListener != null ? new CallPhoneConfirmListener(this) : (View.OnClickListener)new CallPhoneCancelListener(this));
		rightButton.setOnClickListener(rightListener != null ? rightListener : (View.OnClickListener)new CallPhoneCloseListener(this));
	}
	
	/**
	 * Looks up a view in the content set by onCreate, so it must be called after the dialog has
	 * been shown.
	 */
	public void setAboutDialogTxt(String aboutTxt) {
		TextView mAbout = (TextView) findViewById(R.id.about);
		mAbout.setText(aboutTxt);
		mAbout.setVisibility(View.VISIBLE);
	}
}
