/*
 * Groups one named set of images with its count.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import java.util.List;

/**
 * 封装分组统计信息
 *
 */
public class ImageBucket {
  public int count = 0;
  public String bucketName;
  public List<ImageItem> imageList;
}
