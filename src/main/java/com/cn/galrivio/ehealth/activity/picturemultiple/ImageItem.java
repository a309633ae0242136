/*
 * Holds one album image: its media-store id, thumbnail path and full path, as public fields with
 * matching accessors. It implements Serializable but overrides neither equals nor hashCode, so
 * lists compare ImageItem objects by reference.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import java.io.Serializable;

/**
 * 相册中的一张图片：媒体库中的id、原图路径和缩略图路径
 */
public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
