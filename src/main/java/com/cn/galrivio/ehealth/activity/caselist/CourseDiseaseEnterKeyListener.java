/*
 * Consumes Enter key events from the course-disease editor by returning true, so the default
 * editor action is skipped. Editor actions that arrive without a KeyEvent return false and are
 * left to the default handling.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.KeyEvent;
import android.widget.TextView;

final class CourseDiseaseEnterKeyListener implements TextView.OnEditorActionListener{
	//监听操作的新建病症诊疗记录界面
	final CourseDiseaseActivity activity;

	CourseDiseaseEnterKeyListener(CourseDiseaseActivity courseDiseaseActivity){
		activity = courseDiseaseActivity;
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
