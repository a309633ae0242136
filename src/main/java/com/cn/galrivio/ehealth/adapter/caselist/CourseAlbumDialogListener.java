/*
 * Handles the buttons of the add-media choice dialog. The first and fourth buttons post message
 * codes 10012 and 10010 to the adapter's callback handler. The second button caps how many
 * pictures may be picked, then opens AlbumActivity for a result with request code 2. The third,
 * fifth and sixth buttons do nothing.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.app.Activity;
import android.content.Intent;

import com.cn.galrivio.ehealth.activity.picturemultiple.AlbumActivity;
import com.cn.galrivio.ehealth.activity.picturemultiple.PublicWay;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

final class CourseAlbumDialogListener implements DialogInterface {
	
	final CourseImageAddClickListener clickListener;

	CourseAlbumDialogListener(CourseImageAddClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void OnOneClick() {
		clickListener.adapter.callback.sendEmptyMessage(10012);
	}

	public final void OnTwoClick() {
		// The cap is six minus getLastIndexWithoutType3; a result of 4 leaves 2 pictures. It goes
		// into the static PublicWay.num, so it must be set before the album starts.
		PublicWay.num = 6-CourseDiseaseImagviewAdpater.getLastIndexWithoutType3(clickListener.adapter);
		Intent intent = new Intent(clickListener.adapter.context, AlbumActivity.class);
		intent.putExtra("IMAGETAG", 100);
		// The cast requires the adapter's context to be an Activity; any other Context throws
		// ClassCastException.
		Activity activity = (Activity) clickListener.adapter.context;
		EHealthApplication.getInstance();
		activity.startActivityForResult(intent, 2);
	}

	public final void OnThreeClick() {
	}

	public final void OnFourClick() {
		clickListener.adapter.callback.sendEmptyMessage(10010);
	}

	public final void OnFiveClick() {
	}

	public final void OnSixClick() {
	}

}
