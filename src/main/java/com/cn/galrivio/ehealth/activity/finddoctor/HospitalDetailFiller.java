/*
 * Runnable that copies the activity's hospital data into its title, address, brief and image
 * views.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.PictureUtil;

final class HospitalDetailFiller implements Runnable {
	final HospitalDetailActivity activity;

	HospitalDetailFiller(HospitalDetailActivity hospitalDetailActivity) {
		activity = hospitalDetailActivity;
	}

	@Override
	public void run() {
		// A missing hospital or an empty id leaves every view as it was.
		if (activity.hospital == null || activity.hospital.id == null
				|| activity.hospital.id.length() <= 0) {
			return;
		}
		activity.titleView.setText(activity.hospital.title);
		activity.hosAddressTxtView.setText(activity.hospital.address);
		activity.hosInfoTxtView.setText(activity.hospital.brief);
		// The image address is the shared PictureUtil.UrlHead prefix followed by the hospital's
		// picture path.
		String imgHead = PictureUtil.UrlHead + activity.hospital.picture;
		// Glide caches the image on disk and shows default_head until it loads.
		Glide.with(activity).load(imgHead).diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.default_head).into(activity.hosImgView);
	}
}
