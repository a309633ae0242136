/*
 * Maps chat image addresses to local file paths and decodes large images at a reduced size.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.easemob.util.PathUtil;

import java.io.File;

/**
 * 聊天图片的本地路径和缩放解码
 */
public class EaseImageUtils {

    /**
     * 远程图片下载到本地的路径；本机已有该文件时就是它本身
     */
    public static String getImagePath(String remoteUrl) {
        if (new File(remoteUrl).isFile()) {
            return remoteUrl;
        }
        // Keeps the text after the last slash. With no slash, lastIndexOf gives -1 and the whole
        // string is kept.
        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
        return PathUtil.getInstance().getImagePath() + "/" + imageName;
    }

    /**
     * 缩略图的本地路径（图片目录下"th"加文件名）；本机已有该文件时就是它本身
     */
    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        if (new File(thumbRemoteUrl).isFile()) {
            return thumbRemoteUrl;
        }
        String imageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1);
        // The th prefix keeps a thumbnail apart from the full image of the same name in one
        // directory: abc.jpg becomes thabc.jpg.
        return PathUtil.getInstance().getImagePath() + "/th" + imageName;
    }

    /**
     * 按不小于 reqWidth x reqHeight 的尺寸缩小解码图片，解码失败返回 null
     */
    public static Bitmap decodeScaleImage(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int inSampleSize = 1;
        // If the size cannot be read, outWidth is -1, the sample size stays 1 and the final decode
        // returns null.
        if (options.outWidth > 0 && options.outHeight > 0) {
            // Doubles the sample size while both halved dimensions still meet the request. For
            // example, 4000x3000 for 480x800 stops at 2 and decodes 2000x1500.
            while (options.outWidth / (inSampleSize * 2) >= reqWidth
                    && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
