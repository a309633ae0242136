/*
 * Applies a tap on an album cell's toggle to the activity's selection, capping it at
 * PublicWay.num. It keeps the confirm label showing the count, such as 完成(3/6).
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.cn.galrivio.ehealth.R;

//图片选中状态的监听
final class ItemSelectListener implements AlbumGridViewAdapter.OnItemClickListener {
	final AlbumActivity activity;

	ItemSelectListener(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public final void onItemClick(ToggleButton toggleButton, int position,
			boolean isChecked, Button chooseButton) {
		// At the cap the toggle is forced off and nothing is added. The toast appears only when
		// checkImageItem returns false for the tapped image.
		if (activity.selectedImages.size() >= PublicWay.num) {
			toggleButton.setChecked(false);
			chooseButton.setVisibility(View.GONE);
			if (!AlbumActivity.checkImageItem(activity, activity.imageList.get(position))) {
				//已经大于6张图就提示
				Toast.makeText(activity, R.string.only_choose_num, 200).show();
			}
			return;
		}

		if (isChecked) {
			chooseButton.setVisibility(View.VISIBLE);
			activity.selectedImages.add(activity.imageList.get(position));
            //完成按钮的动态显示设置
			activity.confirmText.setText("完成(" + activity.selectedImages.size() +"/"+PublicWay.num+")");
		} else {
			activity.selectedImages.remove(activity.imageList.get(position));
			chooseButton.setVisibility(View.GONE);
			//完成按钮的动态显示设置
			activity.confirmText.setText("完成(" + activity.selectedImages.size() +"/"+PublicWay.num+")");
		}
		// Reached after each add or remove; the cap branch returns before this call.
		activity.isShowOkBt();
	}
}
