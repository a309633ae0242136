/*
 * Opens the choice dialog when the add tile is clicked, and binds its buttons to a new
 * CourseAlbumDialogListener that reaches the adapter through this listener.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.CaseChoiceDiaolg;

final class CourseImageAddClickListener implements View.OnClickListener {
	
	final CourseDiseaseImagviewAdpater adapter;

	CourseImageAddClickListener(CourseDiseaseImagviewAdpater adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		CaseChoiceDiaolg.baseDialog(adapter.context, new CourseAlbumDialogListener(this));
	}
}
