/*
 * Supplies one grid cell per ImageItem in imageList. A cell is inflated once and reused through a
 * GridViewHolder kept in its tag. On every bind the bitmap is loaded through BitmapCache, the
 * toggle is tagged with its position and given a new ToggleClickListener, and the toggle and
 * chosen marker follow selectedImages.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ToggleButton;

import com.cn.galrivio.ehealth.R;

import java.util.List;

/**
 * 相册图片网格的适配器：每格一张缩略图、一个选择开关和选中标记
 */
public class AlbumGridViewAdapter extends BaseAdapter {
	private Context context;
	List<ImageItem> imageList;
	private List<ImageItem> selectedImages;
	private BitmapCache cache;
	/**
	 * Assigned by AlbumActivity after the adapter is built.
	 */
	OnItemClickListener itemClickListener;

	public AlbumGridViewAdapter(Context context, List<ImageItem> imageList, List<ImageItem> selectedImages) {
		this.context = context;
		this.imageList = imageList;
		this.selectedImages = selectedImages;
		this.cache = new BitmapCache();
	}

	@Override
	public int getCount() {
		// A null list shows an empty grid instead of throwing.
		return imageList == null ? 0 : imageList.size();
	}

	@Override
	public Object getItem(int position) {
		return imageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder viewHolder;
		// Views are inflated and looked up only for a new cell; a recycled cell reuses the holder
		// in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_imageview, parent, false);
			viewHolder = new GridViewHolder();
			viewHolder.imageView = (android.widget.ImageView) convertView.findViewById(R.id.image_view);
			viewHolder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			viewHolder.button = (Button) convertView.findViewById(R.id.choosedbt);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}
		ImageItem item = imageList.get(position);
		// 先绑定路径，回调时据此判断图片是否仍属于这一格
		viewHolder.imageView.setTag(item.getImagePath());
		// The shared BitmapCache receives both the thumbnail path and the full path.
		cache.displayBmp(viewHolder.imageView, item.getThumbnailPath(), item.getImagePath(), new TagImageCallback(this));
		// The position tag identifies the row when the toggle is clicked.
		viewHolder.toggleButton.setTag(Integer.valueOf(position));
		// A new listener is made on every bind so that it holds this cell's chosen-marker button.
		viewHolder.toggleButton.setOnClickListener(new ToggleClickListener(this, viewHolder.button));
		// contains compares references, because ImageItem has no equals, so only the same object
		// AlbumActivity put in selectedImages counts as selected.
		boolean selected = selectedImages.contains(item);
		// Check state and marker are set on every bind, because a recycled cell still carries the
		// previous row's state.
		viewHolder.toggleButton.setChecked(selected);
		viewHolder.button.setVisibility(selected ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * 图片选择开关的回调
	 */
	public interface OnItemClickListener {
		/**
		 * Receives the toggle, the row position, its new checked state and the cell's chosen
		 * marker.
		 */
		public void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
	}
}
