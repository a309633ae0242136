/*
 * Describes one local file waiting to be uploaded; unlike RecordFile it is not Serializable and
 * holds a File, not a server path.
 */
package com.cn.galrivio.ehealth.bean;

import java.io.File;

/**
 * 待上传的病程文件：file 为本地文件，type 1 图片 2 语音，url 为原图路径
 */
public class FileBean {

	/**
	 * An int, so an unset id reads as 0.
	 */
	private int id;
	private int type;
	private File file;
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
