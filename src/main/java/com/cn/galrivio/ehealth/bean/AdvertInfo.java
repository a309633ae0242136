/*
 * Plain data holder for one advert entry: eighteen String fields, each with a getter and a setter,
 * and a toString that lists every field. The setters store values without any checks, so any field
 * may be null or free-form text. The time fields stay strings and are not parsed here.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

/**
 * Extends BaseObject and adds only field storage and toString.
 */
public class AdvertInfo extends BaseObject{
 
	private String id;
	private String we_account_id;
	private String weaccount_group_id;
	private String category_id;
	private String source;
	private String title;
	private String author;
	private String content;
	private String cover;
	private String table_img;
	/**
	 * recommend and rank are kept as text, so comparing them as strings orders "10" before "9"
	 * unless they are converted to numbers first.
	 */
	private String recommend;
	private String rank;
	private String create_time;
	/**
	 * is_show is a String flag. No allowed values are enforced here.
	 */
	private String is_show;
	private String modifie_time;
	private String type;
	/**
	 * adtype is stored separately from type, and the two are set independently.
	 */
	private String adtype;
	private String url;
	public String getId() {
		return id;
	}
	/**
	 * The accessor names copy the underscored field names, so renaming a field also means renaming
	 * its getter and setter to keep them paired.
	 */
	public String getWe_account_id() {
		return we_account_id;
	}
	public String getWeaccount_group_id() {
		return weaccount_group_id;
	}
	public String getCategory_id() {
		return category_id;
	}
	public String getSource() {
		return source;
	}
	public String getTitle() {
		return title;
	}
	public String getAuthor() {
		return author;
	}
	public String getContent() {
		return content;
	}
	public String getCover() {
		return cover;
	}
	public String getTable_img() {
		return table_img;
	}
	public String getRecommend() {
		return recommend;
	}
	public String getRank() {
		return rank;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getIs_show() {
		return is_show;
	}
	public String getModifie_time() {
		return modifie_time;
	}
	public String getType() {
		return type;
	}
	public String getAdtype() {
		return adtype;
	}
	public String getUrl() {
		return url;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setWe_account_id(String we_account_id) {
		this.we_account_id = we_account_id;
	}
	public void setWeaccount_group_id(String weaccount_group_id) {
		this.weaccount_group_id = weaccount_group_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setTable_img(String table_img) {
		this.table_img = table_img;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}
	public void setModifie_time(String modifie_time) {
		this.modifie_time = modifie_time;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setAdtype(String adtype) {
		this.adtype = adtype;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Joins all fields in declaration order and prints null for unset ones. For example, an object
	 * with only id "7" set starts with "AdvertInfo [id=7, we_account_id=null".
	 */
	@Override
	public String toString() {
		return "AdvertInfo [id=" + id + ", we_account_id=" + we_account_id
				+ ", weaccount_group_id=" + weaccount_group_id
				+ ", category_id=" + category_id + ", source=" + source
				+ ", title=" + title + ", author=" + author + ", content="
				+ content + ", cover=" + cover + ", table_img=" + table_img
				+ ", recommend=" + recommend + ", rank=" + rank
				+ ", create_time=" + create_time + ", is_show=" + is_show
				+ ", modifie_time=" + modifie_time + ", type=" + type
				+ ", adtype=" + adtype + ", url=" + url + "]";
	}
	
}
