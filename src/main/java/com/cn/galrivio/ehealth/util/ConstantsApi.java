package com.cn.galrivio.ehealth.util;

import com.cn.galrivio.ehealth.request.HttpApiBase;

/**
 * 常量：本地图片目录（接在外部存储根目录之后）和网页地址
 */
public class ConstantsApi {

	/** 拍照图片保存目录 */
	public static String takephone_img_url_font = "/eyisheng/takephoto";

	/** 压缩图片保存目录 */
	public static String compress_img_url_font = "/eyisheng/compress";

	/** 我的预约网页 */
	public static String MY_BOOK_APPOINTMENT = HttpApiBase.getBaseUrl() + "eyisheng/patientb/reservelist";
}
