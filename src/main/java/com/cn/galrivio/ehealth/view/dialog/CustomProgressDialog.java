/*
 * A loading dialog created only through createDialog, which stores each new dialog in a static
 * field, so the field refers to the latest one. Its frame animation starts when window focus
 * changes, and setMessage fills the loading text and returns the dialog for chaining.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

public class CustomProgressDialog extends Dialog {
	private static CustomProgressDialog instance;

	private CustomProgressDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
	}

	public static CustomProgressDialog createDialog(Context context) {
		instance = new CustomProgressDialog(context);
		instance.setContentView(R.layout.progress_dialog_layout);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		if (instance == null) {
			return;
		}

		// The animation runs from the image view's background, which must be an AnimationDrawable
		// or the cast fails; it is started on every focus change, gained or lost.
		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}

	/**
	 * 
	 * [Summary] setMessage 提示内容
	 * 
	 */
	public CustomProgressDialog setMessage(String strMessage) {
		// This looks up the text view in this dialog.
		TextView tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);

		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}

		return this;
	}

	public CustomProgressDialog setTitile(String title) {
		return this;
	}

}
