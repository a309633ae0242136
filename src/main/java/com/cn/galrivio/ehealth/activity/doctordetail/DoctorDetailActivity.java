/*
 * Shows one doctor's profile, chosen by the "doctor_id" intent extra, and lets the logged-in
 * member follow or unfollow the doctor and open a chat. onCreate binds the views and asks
 * DoctorDetailManager for the details. On success it fills the texts, avatar and follow icon,
 * builds the schedule pages seven columns wide, and may show a two-image guide overlay once. The
 * consult button asks for the doctor's chat account through HanxinAccountCallbackImpl. That
 * callback logs in to EMChat if needed, loads conversations and starts ChatActivity. It reads
 * doctorName, which only the detail load sets.
 */
package com.cn.galrivio.ehealth.activity.doctordetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.chat.ChatActivity;
import com.cn.galrivio.ehealth.adapter.doctordetail.ScheduleGridAdapter;
import com.cn.galrivio.ehealth.adapter.doctordetail.SchedulePagerAdapter;
import com.cn.galrivio.ehealth.bean.DoctorDetailReg;
import com.cn.galrivio.ehealth.bean.hanxin.HanxinResult;
import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.service.DoctorDetailManager;
import com.cn.galrivio.ehealth.service.DoctorManager;
import com.cn.galrivio.ehealth.service.HanXinManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.GuideViewUtils;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.WrapContentHeightViewPager;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailActivity extends BaseActivity {

	/**
	 * 头部标题
	 */
	TextView nameTitleView;
	/**
	 * 立即咨询按钮
	 */
	TextView consultButton;
	/**
	 * 医生头像
	 */
	ImageView avatarView;
	/**
	 * 医生名字
	 */
	TextView nameView;
	/**
	 * 医生职称
	 */
	TextView jobTitleView;
	/**
	 * 医生科室
	 */
	TextView departmentView;
	/**
	 * 医院
	 */
	TextView hospitalView;
	/**
	 * 关注按钮
	 */
	ImageView attentionView;
	/**
	 * 医生简介
	 */
	TextView briefView;
	/**
	 * 擅长
	 */
	TextView skilledView;
	/**
	 * 坐诊安排ViewPager
	 */
	WrapContentHeightViewPager scheduleViewPager;
	/**
	 * 坐诊安排PagerAdapter
	 */
	SchedulePagerAdapter schedulePagerAdapter;
	/**
	 * 坐诊安排ViewPager中的各个GridView
	 */
	ArrayList<GridView> gridViews;
	/**
	 * 向左箭头
	 */
	ImageButton leftArrowButton;
	/**
	 * 向右箭头
	 */
	ImageButton rightArrowButton;
	/**
	 * 从上个页面传来的DoctorId
	 */
	String doctorId;
	/**
	 * doctor name
	 */
	String doctorName;
	/**
	 * doctor title
	 */
	String doctorTitle;
	/**
	 * 坐诊安排数据
	 */
	List<DoctorDetailReg.schedule> scheduleData;
	/**
	 * 医生环信账号
	 */
	String hanxinAccount;
	/**
	 * 医生环信头像
	 */
	String hanxinHeadUrl;
	/**
	 * 是否关注了该医生
	 */
	boolean attended;
	/**
	 * 关注的动作，0代表关注，1代表取消关注，-1代表无操作
	 */
	int attentionAction = -1;
	/**
	 * 引导视图步骤
	 */
	int guideStep;
	/**
	 * 引导视图的图片，会随着引导步骤而改变
	 */
	ImageView guideView;
	/**
	 * 引导视图工具类
	 */
	GuideViewUtils guideUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_detail);

		// Read once and reused unchanged by the detail request, the follow request and the
		// chat-account request.
		doctorId = getIntent().getStringExtra("doctor_id");

		((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		nameTitleView = (TextView)findViewById(R.id.tv_title);
		consultButton = (TextView)findViewById(R.id.tv_consult);
		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays open until HanxinAccountCallbackImpl closes it, on failure or
				// just before the chat screen starts.
				YmProgressLoading.show(DoctorDetailActivity.this, "正在加载，请稍等...", true);
				HanXinManager.getDoctorHanXinAccount(DoctorDetailActivity.this, EHealthApplication.getInstance().getMember().member_id,
						doctorId, new HanxinAccountCallbackImpl());
			}
		});
		avatarView = (ImageView)findViewById(R.id.iv_avatar);
		nameView = (TextView)findViewById(R.id.tv_name);
		jobTitleView = (TextView)findViewById(R.id.tv_job_title);
		departmentView = (TextView)findViewById(R.id.tv_department);
		hospitalView = (TextView)findViewById(R.id.tv_hospital);
		attentionView = (ImageView)findViewById(R.id.iv_attention);
		briefView = (TextView)findViewById(R.id.tv_brief);
		skilledView = (TextView)findViewById(R.id.tv_skilled);
		leftArrowButton = (ImageButton)findViewById(R.id.ib_left_arrow);
		rightArrowButton = (ImageButton)findViewById(R.id.ib_right_arrow);
		scheduleViewPager = (WrapContentHeightViewPager) findViewById(R.id.schedule_viewpager);

		scheduleViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			@Override
			public void onPageSelected(int position) {
				// Only page 0 gets its own arrow icons; every other page shows the same pair, so
				// with three or more pages the middle ones look like the last.
				if(position == 0){
					leftArrowButton.setImageResource(R.drawable.icon_left_normal);
					rightArrowButton.setImageResource(R.drawable.icon_right_default);
				} else {
					leftArrowButton.setImageResource(R.drawable.icon_left_default);
					rightArrowButton.setImageResource(R.drawable.icon_right_normal);
				}
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Both onFailed and onSuccess close this dialog, whatever the response code.
		YmProgressLoading.show(DoctorDetailActivity.this, "正在加载", true);
		DoctorDetailManager.getDoctorDetail(this, doctorId,
				EHealthApplication.getInstance().getMember().member_id, new ResponseCallbackImpl<DoctorDetailReg>() {

					@Override
					public void onFailed(Throwable t, int errorNo) {
						YmProgressLoading.close();
					}

					@Override
					public void onSuccess(DoctorDetailReg obj) {

						DoctorDetailReg doctorDetailReg = obj;
						YmProgressLoading.close();
						// Only code 1 fills the page. Any other code closes the progress
						// dialog and shows a message.
						if (doctorDetailReg.code == 1) {
							// Kept in fields because each ScheduleGridAdapter and the chat intent
							// need them after this callback returns.
							doctorName = doctorDetailReg.getDoctorname();
							doctorTitle = doctorDetailReg.getJob_title();
							//判断是否开通咨询按钮
							if( doctorDetailReg.getIsimopen() == 1) {
								consultButton.setVisibility(View.VISIBLE);
							} else {
								consultButton.setVisibility(View.INVISIBLE);
							}
							nameTitleView.setText(String.format(getResources().getString(R.string.doctor_detail_title), doctorName));
							Glide.with(DoctorDetailActivity.this).load(
									PictureUtil.UrlHead + doctorDetailReg.getAvatar()).placeholder(
									R.drawable.icon_doctor_detail_head).into(avatarView);
							nameView.setText(doctorName);
							jobTitleView.setText(doctorTitle);
							departmentView.setText(doctorDetailReg.getDepartment());
							hospitalView.setText(String.format(getResources()
									.getString(R.string.doctor_detail_hospital), doctorDetailReg.getHospital()));
							briefView.setText(doctorDetailReg.getBrief());
							skilledView.setText(doctorDetailReg.getSkilled());
                            // Made final so the follow click listener below can capture it.
                            final String member_id = EHealthApplication.getInstance().getMember().member_id;
                            // Only the string "1" counts as followed; any other value, null
                            // included, shows the unfollowed icon, because the call is made on the
                            // literal.
                            attended = "1".equals(doctorDetailReg.getAttention());
                            attentionView.setImageResource(attended ? R.drawable.icon_doctor_detail_concern_selected : R.drawable.icon_doctor_detail_concern_normal);
                            attentionView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The icon and the attended flag flip before the request is
									// sent. A failed request flips them back.
									if(attended) {
										attentionView.setImageResource(R.drawable.icon_doctor_detail_concern_normal);
										attended = false;
										// Codes follow the field's meaning: 1 asks to cancel the
										// follow, 0 asks to add it.
										attentionAction = 1;
									} else {
										attentionView.setImageResource(R.drawable.icon_doctor_detail_concern_selected);
										attended = true;
										attentionAction = 0;
									}
									new DoctorManager().addOrCancelDoctorAttention(doctorId,
											member_id, attentionAction, new IJSONResponseCallback() {
												@Override
												public void handleResponse(JSONObject json) {
													// A reply whose code is not 1 goes through the same
													// path as a network error, so the optimistic flip is
													// undone.
													if (json.optInt("code") != 1)
														handleError(0);
												}
												@Override
												public void handleError(int code) {
													// Posted to the UI thread because the icon is
													// changed here. It inverts whatever attended holds
													// when it runs, not a value saved when the request
													// was sent.
													runOnUiThread(new Runnable() {
														public void run() {
															attended = !attended;
															attentionView.setImageResource(attended ? R.drawable.icon_doctor_detail_concern_selected : R.drawable.icon_doctor_detail_concern_normal);
														}
													});
												}
											}, DoctorDetailActivity.this, false);
								}
							});

							// viewPage的数量
							int pageCount;
							scheduleData = doctorDetailReg.getSchedule_data();
							gridViews = new ArrayList<GridView>();

							// Ceiling of size / 7: 7 entries give (6/7)+1 = 1 page, 8 give (7/7)+1
							// = 2, 14 give (13/7)+1 = 2. An empty list gives (-1/7)+1 = 1, since
							// Java integer division truncates toward zero.
							pageCount = (scheduleData.size() - 1) / 7  + 1;
							for(int i = 0; i < pageCount; i++) {
								GridView gridView = new GridView(DoctorDetailActivity.this);
								// Each grid gets the whole schedule list plus its page index i,
								// along with the doctor's name and title.
								gridView.setAdapter(new ScheduleGridAdapter(DoctorDetailActivity.this, scheduleData, i, doctorName, doctorTitle));
								// Seven columns per page match the divisor of seven used for
								// pageCount.
								gridView.setNumColumns(7);
								gridView.setGravity(Gravity.CENTER);
								gridView.setVerticalScrollBarEnabled(false);
								// A transparent selector removes the grid's default highlight on
								// touch.
								gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
								gridViews.add(gridView);
							}
							schedulePagerAdapter = new SchedulePagerAdapter(DoctorDetailActivity.this, gridViews);
							scheduleViewPager.setAdapter(schedulePagerAdapter);

							// isShown is true only when the pager and all of its ancestors are
							// visible and attached. The guide needs both this and the stored
							// "first_doctor" flag.
							boolean isShown = scheduleViewPager.isShown();
							if(SPUtil.readBoolean("first_doctor")  && isShown) {
								// The overlay is built after a 500 ms delay on the main thread's
								// Handler, not at once.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										guideUtils = new GuideViewUtils(DoctorDetailActivity.this);
										final int[] guideIcons = {R.drawable.img_guide_5, R.drawable.img_guide_6};
										guideView = new ImageView(DoctorDetailActivity.this);
										guideView.setScaleType(ImageView.ScaleType.FIT_XY);
										// guideStep is never reset in the shown code, so the first
										// image shown is whatever step the field holds, 0 at
										// first.
										guideView.setImageResource(guideIcons[guideStep]);
										guideUtils.setGuideView(guideView);

										guideView.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// With two icons, the first tap swaps to the second
												// image and sets guideStep to 1. The second tap
												// removes the overlay and saves the flag as false,
												// so later visits skip the guide.
												if(guideStep == guideIcons.length - 1){
													guideUtils.CancleGuideView();
													SPUtil.saveBoolean("first_doctor", false);
												} else {
													// The overlay is taken down and set again around the
													// image change, not updated in place.
													guideUtils.CancleGuideView();
													guideView.setImageResource(guideIcons[guideStep + 1]);
													guideUtils.setGuideView(guideView);
													guideStep = guideStep + 1;
												}
											}
										});
									}
								}, 500);
							}
						} else {
							Toast.makeText(DoctorDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Handles the chat-account reply for the consult button. On code 1 it stores the account and
	 * the avatar URL, then opens the chat, logging in first when EMChat reports no session.
	 */
	private class HanxinAccountCallbackImpl extends ResponseCallbackImpl<HanxinResult>{

		@Override
		public void onFailed(Throwable t, int errorNo) {
			YmProgressLoading.close();
		}

		@Override
		public void onSuccess(HanxinResult obj) {
			HanxinResult result = obj;
			// Any code other than 1 falls to the else branch, which shows the server message.
			if(result.getCode() == 1){
				hanxinAccount = result.getData().getUsername();
				hanxinHeadUrl = PictureUtil.UrlHead + result.getData().getAvatar();
				// The same prefixed avatar URL is also written to a static field on
				// EHealthApplication.
				EHealthApplication.doctorhanxinheadimage = PictureUtil.UrlHead + result.getData().getAvatar();
				//判断当前登录用户有没有登录环信
				if(EMChat.getInstance().isLoggedIn()){
					//获取所有聊天人的最近通话记录
					new Thread(new Runnable() {
						public void run() {
							try {
								// A failure here is only printed; the chat screen still opens.
								EMChatManager.getInstance().loadAllConversations();
							} catch (Exception e) {
								e.printStackTrace();
							}
							runOnUiThread(new Runnable() {
								public void run() {
									// The dialog is closed only while the activity is not
									// finishing, yet startActivity below runs either way.
									if (!isFinishing())
										YmProgressLoading.close();
									Intent it = new Intent(DoctorDetailActivity.this, ChatActivity.class);
									// These extra keys and the three fields name the doctor,
									// account and avatar the chat screen receives.
									it.putExtra("HXOPPOSITE",doctorName);// 对方的名字
									it.putExtra("DOCTORHXA", hanxinAccount);// 对方的环信账号
									it.putExtra("DOCTORHXH", hanxinHeadUrl);//对方的环信头像
									startActivity(it);
								}
							});
						}
					}).start();
				} else {
					// 如果没有登录 先登录环信
					EMChatManager.getInstance().login(EHealthApplication.hanxinaccount,
							EHealthApplication.hanxinpsw,new EMCallBack() {
						public void onError(int code, final String error) {
							runOnUiThread(new Runnable() {
								public void run() {
									YmProgressLoading.close();
									Toast.makeText(DoctorDetailActivity.this, "联系失败：" + error,Toast.LENGTH_SHORT).show();
								}
							});
						}

						public void onProgress(int progress, String status) {
							// Closes the dialog at the first progress report, before login has
							// finished.
							YmProgressLoading.close();
						}

						public void onSuccess()  {
							try {
								// After a successful login the conversations load on the
								// callback's own thread; errors are printed and the chat still
								// opens.
								EMChatManager.getInstance().loadAllConversations();
							} catch (Exception e) {
								e.printStackTrace();
							}
							runOnUiThread(new Runnable() {
								public void run() {
									if (!isFinishing())
										YmProgressLoading.close();
									Intent it = new Intent(DoctorDetailActivity.this, ChatActivity.class);
									it.putExtra("HXOPPOSITE",doctorName);// 对方的名字
									it.putExtra("DOCTORHXA", hanxinAccount);// 对方的环信账号
									it.putExtra("DOCTORHXH", hanxinHeadUrl);//对方的环信头像
									startActivity(it);
								}
							});
						}
					});
				}
			} else {
				// Calls toString on getMsg() directly.
				Toast.makeText(DoctorDetailActivity.this, result.getMsg().toString(), Toast.LENGTH_SHORT).show();
				YmProgressLoading.close();
			}
		}
	}

}
