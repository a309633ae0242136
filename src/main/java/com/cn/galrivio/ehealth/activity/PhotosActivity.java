/*
 * Full-screen photo viewer that pages through a list of pictures. It reads the Picture list from
 * the "URLS" extra and builds one URL per picture, prefixing server paths with the image host. The
 * "POSITION" extra picks the start page, clamped to a valid index. The pager, its adapter and a
 * page-change listener are then wired, and the "n/total" indicator is set for the first page.
 */
package com.cn.galrivio.ehealth.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Picture;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.PictureUtil;

import java.util.ArrayList;

/**
 * 查看大图: one page per picture of URLS, starting at POSITION.
 */
public class PhotosActivity extends BaseActivity {

	int startPosition;
	ViewPager viewPager;
	TextView pageIndicator;
	ArrayList<String> urls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photos_show);
		EHealthApplication.getInstance().addActivity(this);

		viewPager = (ViewPager) findViewById(R.id.photos_pager);
		pageIndicator = (TextView) findViewById(R.id.photos_indicator);

		ArrayList<Picture> pictures = getIntent().getParcelableArrayListExtra("URLS");
		if (pictures != null) {
			for (Picture picture : pictures) {
				// an uploaded picture keeps its local file; others are paths on the server
				String url = picture.defaultPicture != null ? picture.defaultPicture : picture.picture;
				urls.add(url.indexOf("file://") == -1 ? PictureUtil.UrlHead + url : url);
			}
		}
		try {
			// POSITION arrives as a string extra. When it is missing, Integer.parseInt(null) also
			// throws NumberFormatException, so it falls back to 0.
			startPosition = Integer.parseInt(getIntent().getStringExtra("POSITION"));
		} catch (NumberFormatException e) {
			startPosition = 0;
		}
		// Covers an empty list too, since any index fails against size 0.
		if (startPosition < 0 || startPosition >= urls.size()) {
			startPosition = 0;
		}

		PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, getSupportFragmentManager(), urls);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this, adapter));
		viewPager.setCurrentItem(startPosition);
		// The indicator is 1-based, so start index 2 of 5 pictures shows "3/5".
		pageIndicator.setText((startPosition + 1) + "/" + urls.size());
	}
}
