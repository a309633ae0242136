/*
 * Sets a loaded bitmap on its ImageView only when the key in params[0] equals the view's current
 * tag, so a reused cell keeps its newer image.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 加载图片完就回调填充数据，这里要求加载图片或绑定图片的时候给ImageView设置Tag绑定key，回调就有机会判断是否加载是刚要显示的数据 保证加载图片不会错序
 */
final class TagImageCallback implements BitmapCache.ImageCallback {
	final AlbumGridViewAdapter adapter;

	TagImageCallback(AlbumGridViewAdapter gridAdapter){
		this.adapter = gridAdapter;
	}

	@Override
	public final void imageLoad(ImageView imageView, Bitmap bitmap,
			Object... params) {
		if ((imageView != null) && (bitmap != null)) {
			String key = (String) params[0];
			//在回调的时候防止ImageView再次加载的时候错位问题
			if ((key != null) && (key.equals((String) imageView.getTag()))) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
