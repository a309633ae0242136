/*
 * Forwards a toggle tap in an album grid cell to the adapter's item listener, along with the
 * cell's position and its choose button.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

final class ToggleClickListener implements View.OnClickListener {
	final AlbumGridViewAdapter adapter;
	Button button;

	public ToggleClickListener(AlbumGridViewAdapter gridAdapter, Button chooseButton) {
		this.adapter = gridAdapter;
		this.button = chooseButton;
	}

	//选中按钮的监听
	@Override
	public final void onClick(View view) {
		if (view instanceof ToggleButton) {
			ToggleButton toggleButton = (ToggleButton) view;
			// The toggle's tag must hold the position as an Integer. A tap is dropped when the
			// list or the listener is null, or when the position is past the end.
			int i = ((Integer) toggleButton.getTag()).intValue();
			if ((adapter.imageList == null) || (adapter.itemClickListener == null)
					|| (i >= adapter.imageList.size())) {
				return;
			}
			adapter.itemClickListener.onItemClick(toggleButton, i,
					toggleButton.isChecked(), button);
		}
	}
}
