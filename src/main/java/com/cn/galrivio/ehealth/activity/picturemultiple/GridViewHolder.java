/*
 * Groups the toggle, choose button and image views of one album grid cell.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

/**
 * gridview
 *
 */
final class GridViewHolder {
	public ToggleButton toggleButton;
	public Button button;
	public ImageView imageView;
}
