/*
 * A non-cancelable two-button message dialog whose look is picked by the style argument: 0 gives a
 * centred title with one set of text and button styles, any other value a left-aligned title with
 * the alternate styles. Labels and title fall back to the layout's text when null.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

public class ConfigDialog extends Dialog{
	
	TextView messageView;
	
	private Button leftButton;
	
	private Button rightButton;
	
	private String title ;
	
	private String leftLabel;
	
	private String rightLabel;
	
	@SuppressWarnings("unused")
	View.OnClickListener leftListener;
	
	private View.OnClickListener rightListener;
	
	private int style = 0;

	
	public ConfigDialog(Context context, String title,String leftLabel,String rightLabel,View.OnClickListener leftListener,View.OnClickListener rightListener,int style) {
		super(context, R.style.Theme_CustomDialog5);
		this.style = style;
		this.title = title;
		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout);
		messageView = (TextView) findViewById(R.id.config_message);
		leftButton = (Button) findViewById(R.id.config_confirm);
		rightButton = (Button) findViewById(R.id.config_cancel);
		
		// Back key and outside touches are ignored, so one of the buttons has to close it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		messageView.setText(title != null ? title : messageView.getText().toString());
		messageView.setTextAppearance(getContext(), style == 0?R.style.dialog_title:R.style.dialog_title2);
		messageView.setGravity(style == 0? Gravity.CENTER_HORIZONTAL:Gravity.LEFT);
		
		// Only the right button's background and text style change with style; the left button
		// keeps its layout look.
		rightButton.setBackgroundResource(style == 0?R.drawable.custom_dialog_button:R.drawable.custom_dialog_button_bg);
		rightButton.setTextAppearance(getContext(), style == 0?R.style.custom_dialog_text:R.style.custom_dialog_text2);
		leftButton.setText(leftLabel != null ? leftLabel : leftButton.getText());
		rightButton.setText(rightLabel != null ? rightLabel : rightButton.getText());
		// The left button gets a ConfigConfirmListener built from this dialog, whatever
		// leftListener holds; the right button uses rightListener when given, otherwise a
		// ConfigCancelListener.
		leftButton.setOnClickListener(new ConfigConfirmListener(this));
		rightButton.setOnClickListener(rightListener != null ? rightListener : (View.OnClickListener)new ConfigCancelListener(this));
	}
}
