package com.cn.galrivio.ehealth.util;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.cn.galrivio.ehealth.BuildConfig;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.chat.EaseHelper;
import com.easemob.chat.EMChat;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: holds the logged-in member, the open activities and the values shared between
 * screens, and starts the SDKs that no screen starts itself (push, map, chat).
 */
public class EHealthApplication extends Application {

	/** 版本名，随请求参数 version 发送，也用于判断是否显示引导页 */
	public static String version = BuildConfig.VERSION_NAME;

	/** 当前患者的环信账号和密码 */
	public static String hanxinaccount;
	public static String hanxinpsw;

	/** 当前聊天医生的头像 */
	public static String doctorhanxinheadimage;

	/** 第三方登录方式：1 微信，2 微博 */
	public static int thirdTag;

	/** 当前编辑的病历id */
	public static String caseId;

	/** 当前病历的类型（1、2） */
	public static int record_type;

	private static EHealthApplication instance;

	private Member member;

	private final List<Activity> activities = new ArrayList<Activity>();

	public static EHealthApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// 上次取得的环信账号（HanxinAccountCallback 保存）
		String account = SPUtil.readString("HXACCOUNT");
		if (account.length() > 0) {
			hanxinaccount = account;
			hanxinpsw = SPUtil.readString("HXPSW");
		}

		JPushInterface.init(this);
		SDKInitializer.initialize(this);
		EMChat.getInstance().init(this);
		EaseHelper.getInstance().init(this);
	}

	/**
	 * 当前登录的用户；未登录时是一个空的 Member，不为 null
	 */
	public Member getMember() {
		if (member == null) {
			member = new Member();
		}
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	/**
	 * 记录打开的页面，已结束的页面同时移出
	 */
	public void addActivity(Activity activity) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isFinishing()) {
				activities.remove(i);
			}
		}
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * 屏幕宽度（像素）
	 */
	public static int getScreenWidth() {
		return instance.getResources().getDisplayMetrics().widthPixels;
	}
}
