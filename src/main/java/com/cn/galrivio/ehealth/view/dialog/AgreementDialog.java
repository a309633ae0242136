/*
 * A cancelable themed dialog with a message and one button; its views are built in onCreate, so
 * they exist only after the dialog is first shown.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

public class AgreementDialog extends Dialog{
	private TextView messageView;
	private String message;
	private Button confirmButton;
	
	public AgreementDialog(Context context, String message) {
		super(context, R.style.Theme_CustomDialog5);
		// The displayed text is read from a string resource through the given context at
		// construction time.
		this.message = context.getString(R.string.no_more_layer7);
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_dialog);
		messageView = (TextView) findViewById(R.id.agreement_message);
		confirmButton = (Button) findViewById(R.id.agreement_confirm);
		setCancelable(true);
		messageView.setText(message);
		confirmButton.setOnClickListener(new AgreementCancelListener(this));
	}
}
