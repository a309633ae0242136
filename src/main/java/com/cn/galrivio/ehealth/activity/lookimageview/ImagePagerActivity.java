/*
 * Full-screen image viewer that reads a URL list, a start index and a tag from the intent, then
 * feeds the URLs to an ImagePagerAdapter. A page indicator shows the current page and is updated
 * by ImagePageChangeListener on each page change. The adapter's fragments finish this activity
 * when tapped. The current page is saved so that a recreated instance returns to it.
 */
package com.cn.galrivio.ehealth.activity.lookimageview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.yunmall.ymsdk.widget.viewpager.ImageViewpager;

import java.util.List;

public class ImagePagerActivity extends BaseActivity {
	public static final String EXTRA_IMAGE_TAG = "image_tag";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";

	private int currentPosition;

	private int imageTag;

	/**
	 * ImagePageChangeListener reads the page count through this field and writes pageIndicator, so
	 * both must be set before the listener is attached.
	 */
	ImageViewpager viewPager;

	TextView pageIndicator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_images_detail);
		currentPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		List<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

		imageTag = getIntent().getIntExtra(EXTRA_IMAGE_TAG, 0);
		viewPager = (ImageViewpager) findViewById(R.id.image_viewpager);
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), urls);
		viewPager.setAdapter(mAdapter);

		pageIndicator = (TextView) findViewById(R.id.currentText);

		// Starts at page 1 of the adapter's count; the listener rewrites the text when another
		// page is selected.
		CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
		pageIndicator.setText(text);
		// tag 为 1 或只有一张图片时不显示页码
		if (imageTag == 1)
		{
			pageIndicator.setVisibility(View.GONE);
		}
		else
		{
			if (urls.size() == 1)
				pageIndicator.setVisibility(View.GONE);
			else
				pageIndicator.setVisibility(View.VISIBLE);
		}
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));

		if (savedInstanceState != null) {
			// A position saved by a recreated instance takes precedence over the intent index.
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}
		viewPager.setCurrentItem(currentPosition);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
}
