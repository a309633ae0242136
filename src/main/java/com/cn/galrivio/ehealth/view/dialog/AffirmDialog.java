/*
 * Shows a confirmation prompt built from an inflated layout holding a message and two text views
 * used as cancel and confirm buttons. The cancel view's listener is given the dialog, the confirm
 * view's listener the caller's callback and the dialog, and the window is sized and centred before
 * it is shown.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

public class AffirmDialog {
	
			
	public static void showAdmissibilityDialog(Context context,String str,DialogInterface dialopinterface) {
	
		final Dialog dialog = new Dialog(context, R.style.reminder_dialog_style);
		View view = LayoutInflater.from(context).inflate(R.layout.prompt_dialog, null);
		TextView message = (TextView) view.findViewById(R.id.prompt_message);
		TextView cancel = (TextView) view.findViewById(R.id.prompt_cancel);
		TextView confirm = (TextView) view.findViewById(R.id.prompt_confirm);
		message.setText(str);
		cancel.setOnClickListener(new DialogDismissListener(dialog));
		confirm.setOnClickListener(new DialogOneClickListener(dialopinterface,dialog));
		dialog.setContentView(view);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		// Attributes are changed after setContentView and written back with setAttributes before
		// show; for example a 1080-pixel-wide screen gives a width of 864.
		p.width = (int) (EHealthApplication.getScreenWidth() * 0.8);// 宽度为屏幕宽度的80%
		p.height = LayoutParams.WRAP_CONTENT;// 高度
		p.gravity = Gravity.CENTER;// 定位
		dialog.getWindow().setAttributes(p);
		dialog.show();
	}

	
}
