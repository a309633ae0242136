/*
 * Consumes Enter key events from the case-title editor by returning true, so the default editor
 * action is skipped. IME actions that arrive without a KeyEvent return false.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.KeyEvent;
import android.widget.TextView;

final class CaseTitleEnterKeyListener implements TextView.OnEditorActionListener{
	//监听操作的新建病症标题设定界面
	final CaseTiTleActivity activity;

	CaseTitleEnterKeyListener(CaseTiTleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {    
			return true;
        }
		return false;
	}

}
