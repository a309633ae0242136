/*
 * Lets the user pick several device images. onCreate copies the current selection from
 * Bimp.tempSelectBitmap, loads every image path from the media store and binds both lists to a
 * grid through AlbumGridViewAdapter. It also sets up the back, cancel and confirm buttons.
 * ItemSelectListener and checkImageItem change the selection and keep the confirm label's count
 * and enabled state in step. A receiver for ACTION_REFRESH is registered in onCreate and removed
 * in onDestroy.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选界面：列出设备上的图片，最多选择 PublicWay.num 张。
 * 确定后所选图片放入 Bimp.tempSelectBitmap；IMAGETAG 为10时打开病程编辑页，否则返回结果10。
 */
public class AlbumActivity extends BaseActivity {
	/**
	 * 刷新相册网格的广播
	 */
	public static final String ACTION_REFRESH = "com.cn.galrivio.ehealth.album.REFRESH";

	// 本次选中的图片（以上次确定的选择为起点）
	ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
	// 相册中的全部图片
	List<ImageItem> imageList = new ArrayList<ImageItem>();
	/**
	 * Holds the same imageList and selectedImages objects as this activity, so the grid draws
	 * whatever those lists contain.
	 */
	AlbumGridViewAdapter adapter;
	TextView confirmText;
	/**
	 * From the IMAGETAG extra; 0 when absent.
	 */
	int sourceType;
	Intent intent;
	Context context;
	/**
	 * From the CASEID extra; null when absent.
	 */
	String caseId;
	private ImageRefreshReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);
		context = this;
		intent = getIntent();
		sourceType = intent.getIntExtra("IMAGETAG", 0);
		caseId = intent.getStringExtra("CASEID");

		// The entries go into a separate list, so removing one here leaves Bimp.tempSelectBitmap
		// as it was. This must happen before loadImages, which looks paths up in this list.
		selectedImages.addAll(Bimp.tempSelectBitmap);
		loadImages();

		TextView titleText = (TextView) findViewById(R.id.headerTitle);
		titleText.setText("相册");
		Button backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new FinishClickListener(this));
		Button cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new CloseClickListener(this));
		confirmText = (TextView) findViewById(R.id.ok_button);
		confirmText.setOnClickListener(new ConfirmClickListener(this));

		GridView gridView = (GridView) findViewById(R.id.myGrid);
		gridView.setEmptyView(findViewById(R.id.myText));
		// Created after loadImages, so the grid starts with the full list.
		adapter = new AlbumGridViewAdapter(this, imageList, selectedImages);
		adapter.itemClickListener = new ItemSelectListener(this);
		gridView.setAdapter(adapter);

		refreshReceiver = new ImageRefreshReceiver(this);
		IntentFilter filter = new IntentFilter(ACTION_REFRESH);
		// RECEIVER_NOT_EXPORTED, passed only from API 33 on, keeps other apps' broadcasts from
		// reaching this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(refreshReceiver, filter);
		}
		// Example: with 2 images selected and PublicWay.num at 9, the label reads 完成(2/9).
		confirmText.setText("完成(" + selectedImages.size() + "/" + PublicWay.num + ")");
		isShowOkBt();
	}

	/**
	 * 从媒体库读出全部图片，新的在前。已选中的图片沿用原来的对象，便于比较和移除。
	 */
	private void loadImages() {
		String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// With no cursor the list stays empty and the grid shows its empty view.
		if (cursor == null) {
			return;
		}
		try {
			int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
			int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				String path = cursor.getString(dataColumn);
				// Rows without a file path are skipped.
				if (path == null) {
					continue;
				}
				// ImageItem does not override equals, so list lookups compare references; reusing
				// the selected object keeps contains and remove working for images chosen earlier.
				ImageItem item = findSelected(path);
				if (item == null) {
					item = new ImageItem();
					item.setImageId(cursor.getString(idColumn));
					item.setImagePath(path);
				}
				imageList.add(item);
			}
		} finally {
			// Closed in finally, so the cursor is released even if reading a row throws.
			cursor.close();
		}
	}

	/**
	 * Linear search by path; returns null when the path is not among the selected images.
	 */
	private ImageItem findSelected(String path) {
		for (ImageItem item : selectedImages) {
			if (path.equals(item.getImagePath())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * 已选中的图片再被点选时取消选中，返回是否取消了
	 */
	static boolean checkImageItem(AlbumActivity activity, ImageItem imageItem) {
		// contains and remove compare references, so only the very object held in the list
		// matches.
		if (activity.selectedImages.contains(imageItem)) {
			activity.selectedImages.remove(imageItem);
			activity.confirmText.setText("完成(" + activity.selectedImages.size() + "/" + PublicWay.num + ")");
			activity.isShowOkBt();
			return true;
		}
		return false;
	}

	/**
	 * 有选中图片时确定按钮可用，否则置灰
	 */
	void isShowOkBt() {
		if (selectedImages.size() > 0) {
			confirmText.setEnabled(true);
			confirmText.setTextColor(Color.WHITE);
		} else {
			confirmText.setEnabled(false);
			confirmText.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate, so the receiver does not outlive the activity.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
