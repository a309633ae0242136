/*
 * Runs one chat screen. onCreate reads the accounts from the intent, picks the conversation key
 * chatTarget, and tops up the in-memory history from the local database to one page. It then posts
 * handler message 20000 so ChatActivityHandler builds the message adapter. The text, voice and
 * image send methods each build an outgoing EMMessage with the same EXT_TYPE and EXT_DATA
 * attributes, add it to the shared conversation and refresh the list. onResume registers for chat
 * events and onStop unregisters, so onEvent runs only while the screen is started. Helper classes
 * in this package read and write its package-private fields, such as conversation, messageAdapter,
 * chatTarget and messageHandler.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.chat.ChatMessageAdapter;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.chat.EaseChatRowVoicePlayClickListener;
import com.cn.galrivio.ehealth.util.chat.EaseUI;
import com.cn.galrivio.ehealth.view.chat.MessageInputLayout;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.yunmall.ymsdk.utility.inject.From;
import com.yunmall.ymsdk.utility.inject.Injector;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天页面
 *
 */
public class ChatActivity extends BaseActivity implements EMEventListener{

	@From(R.id.back_view)
	private ImageView backView;
	@From(R.id.title_view)
	private TextView titleView;

	@From(R.id.message_list)
	ListView messagelv;

    /**
     * Handles code 10 (close the screen), 10000 (resend the message at arg1) and 20000 (rebuild
     * the adapter). It is built in a field initializer, so it uses the looper of the thread that
     * constructs the activity, which is the main thread.
     */
    Handler messageHandler = new ChatActivityHandler(this);

    /**
     * Stays null until handler message 20000 is handled, which is after onCreate returns, so code
     * that can run earlier checks it for null.
     */
    ChatMessageAdapter messageAdapter;
    /**
     * ChatActivityHandler case 10000 writes the list position of the message being resent here.
     * Being static, the value is shared by every ChatActivity instance.
     */
    public static int resendPos;

	EMConversation conversation;// 当前的会话对象
	/**
	 * Stays "" if the HXOPPOSITE extra is empty, or missing along with DOCTORHXA, and the
	 * conversation is then looked up with "".
	 */
	String chatTarget = "";	// 当前的聊天对象
    /**
     * onCreate loads older messages from the database until this many are in memory, or until none
     * are left.
     */
    protected int pagesize = 20; // 每次加载聊天记录的数量
    boolean loadingHistory = true; //是否在加载历史纪录
    boolean noMore; // 没有更早的聊天记录
    String oppositeAccount = ""; // 咨询账户
    /** 医生账户 */
    private String doctorHxAccount;
    /** 传给消息adapter的医生标识 */
    String doctorHxId;

    @From(R.id.center_loadmore_pb)
	ProgressBar loadmorePB;
	/** 是否加载聊天记录 */
	boolean loadingNew;

    @From(R.id.chat_input_layout)
	private MessageInputLayout messageInputLayout;

	/** 麦克风图标 */
	ImageView volumeView;
	TextView volumeText;
	/**
	 * A new dialog is created on each showRecordingDialog call. onPause dismisses it only while a
	 * recording is in progress.
	 */
	Dialog recordingDialog;
	/** 录音控制 */
	VoiceRecorder voiceRecorder;
	/** 电源管理 */
	PowerManager.WakeLock wakeLock;
	/** 音量图标资源 */
	Drawable[] volumeDrawables;
	/** 跳转到Activity的标记 */
	int fromTag;

	/** 活动实例 */
	public static ChatActivity activityInstance = null;

	/** 拍照获取图片 */
	public static final int REQUEST_CODE_CAMERA = 18;
	/** 本地获取图片 */
	public static final int REQUEST_CODE_LOCAL = 19;
	/** 相机图片输出文件 */
	private File cameraImageFile;

	@From(R.id.chat_right_button)
	private TextView rightText;

	private EHealthApplication app;

	/** 聊天室变化回调 */
	private ChatRoomEventListener chatRoomListener;

	/**写入“扩展”字段 */
	private static JSONObject buildExtData(){
		// Each call builds a new object, so every message gets its own EXT_DATA. If a put throws,
		// the object is returned with whatever it holds so far.
		JSONObject extData = new JSONObject();
		try {
			extData.put("expertName","eys");
			extData.put("userName", EHealthApplication.hanxinaccount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return extData;
	}

	/** 显示录音对话框 */
	void showRecordingDialog() {
		// volumeView and volumeText are rebound to this dialog's views on each call; VolumeHandler
		// then updates volumeView.
		recordingDialog = new Dialog(this, R.style.DialogStyle);
		recordingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		recordingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		recordingDialog.setContentView(R.layout.my_dialog);
		volumeView = (ImageView) recordingDialog.findViewById(R.id.volume_image);
		volumeText = (TextView) recordingDialog.findViewById(R.id.volume_text);
		volumeText.setPadding(8, 8, 8, 8);
		volumeText.setBackgroundColor(Color.TRANSPARENT);
		recordingDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		app = EHealthApplication.getInstance();
		// Publishes this instance in activityInstance; onDestroy sets it back to null.
		app.addActivity(ChatActivity.this);
		activityInstance = ChatActivity.this;
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// The wake lock is only created here; onPause releases it when it is held.
		wakeLock = pm.newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
		// volumeHandlerInstance is set by a field initializer, so it already exists when onCreate
		// runs.
		voiceRecorder = new VoiceRecorder(volumeHandlerInstance);

        // 注解注入
        Injector.inject(this);

		// When fromTag is 3, both the back key and handler message 10 start ChatHistoryActivity
		// with the same tag before finishing.
		fromTag = getIntent().getIntExtra("fromTag", 0);


        // 获取咨询账户及医生账户
        oppositeAccount= getIntent().getStringExtra("HXOPPOSITE");
        doctorHxAccount = getIntent().getStringExtra("DOCTORHXA");
        doctorHxId = getIntent().getStringExtra("DOCTORHXH");
        // Without HXOPPOSITE (no contact matched the account), the chat account stands in for it.
        if (oppositeAccount == null) oppositeAccount = doctorHxAccount;
        // With an empty consultation account, the title is left unchanged and chatTarget stays "".
        if(oppositeAccount != null && !"".equals(oppositeAccount)){
			// For "kefutest", the title shows the service label, the phone button appears, and the
			// conversation key is that literal. For any other account, e.g. HXOPPOSITE "X" with
			// DOCTORHXA "Y", the title shows "X" and chatTarget becomes "Y".
			if(oppositeAccount.equals("kefutest")){
				titleView.setText("客服");
				rightText.setText("电话咨询");
				rightText.setVisibility(View.VISIBLE);
				chatTarget = "kefutest";
			}else{
				titleView.setText("" + oppositeAccount);
				chatTarget = doctorHxAccount;
				rightText.setVisibility(View.INVISIBLE);
			}
        }

		backView.setOnClickListener(new InputCloseClickListener(this));

		rightText.setOnClickListener(new ServicePhoneClickListener(this));

		// Fourteen frames, indexes 0 to 13. VolumeHandler picks one by msg.what.
		volumeDrawables = new Drawable[] {
				getResources().getDrawable(R.drawable.chat_voice1), getResources().getDrawable(R.drawable.chat_voice2),
				getResources().getDrawable(R.drawable.chat_voice3), getResources().getDrawable(R.drawable.chat_voice4),
				getResources().getDrawable(R.drawable.chat_voice5), getResources().getDrawable(R.drawable.chat_voice6),
				getResources().getDrawable(R.drawable.chat_voice7), getResources().getDrawable(R.drawable.chat_voice8),
				getResources().getDrawable(R.drawable.chat_voice9), getResources().getDrawable(R.drawable.chat_voice10),
				getResources().getDrawable(R.drawable.chat_voice11), getResources().getDrawable(R.drawable.chat_voice12),
				getResources().getDrawable(R.drawable.chat_voice13), getResources().getDrawable(R.drawable.chat_voice14)};

		// 获取到与聊天人的会话对象。
		conversation = EMChatManager.getInstance().getConversation(chatTarget);
		// 设置该会话未读数为零
		conversation.markAllMessagesAsRead();
		// 把此会话的所有消息加到消息adapter中
		List<EMMessage> allMessages = conversation.getAllMessages();
		// Memory may hold only part of the stored history, so older messages are loaded before the
		// oldest one in memory. Example: 5 in memory, 100 stored, pagesize 20 loads 15 more. With
		// 30 in memory, nothing is loaded. msgId stays null when memory is empty.
		int msgCount = allMessages != null ? allMessages.size() : 0;
		if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
			String msgId = null;
			if (allMessages != null && allMessages.size() > 0)
				msgId = allMessages.get(0).getMsgId();
			conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
		}
        // Posted rather than run inline, so the adapter is built on a later pass of the main loop,
        // after onCreate has returned.
        messageHandler.sendEmptyMessage(20000);

		messagelv.setOnScrollListener(scrollListener);

        messageInputLayout.setOnOperationListener(new ChatInputListener(this));


		// 注册聊天室变化回调
		chatRoomListener = new ChatRoomEventListener(this);
		// Removed in onDestroy; the listener holds a reference to this activity.
		EMChatManager.getInstance().addChatRoomChangeListener(chatRoomListener);

	}
	/**
	 * 刷新adapter，滑动到末尾
	 * */
	private void refreshAdapter(){
		// Does nothing before the adapter exists. runOnUiThread runs the task at once on the main
		// thread or posts it there from any other thread.
		if(messageAdapter != null){
			ChatActivity.this.runOnUiThread(new RefreshSelectLastTask(this));
		}
	}

	public ListView getListView() {
		return messagelv;
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_CAMERA) { //拍照
				// The camera app was told to write to cameraImageFile in selectPicFromCamera. The
				// existence check skips a capture that left no file.
				if (cameraImageFile != null && cameraImageFile.exists())
					sendImageMessage(cameraImageFile.getAbsolutePath());
			} else if (requestCode == REQUEST_CODE_LOCAL) { // 本地图片
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						// A content URI is resolved to a file path through the DATA column. A
						// missing column, an empty cursor, a null value or the string "null" each
						// shows the not-found toast and sends nothing.
						Cursor cursor = getContentResolver().query(
								selectedImage, null, null, null, null);
						String errorMsg = getResources().getString(
								R.string.chat_picutre_is_not_find);
						if (cursor != null) {
							int column_index = cursor
									.getColumnIndex(MediaStore.Images.Media.DATA);
							String st = cursor.moveToFirst() && column_index >= 0
									? cursor.getString(column_index) : null;
							cursor.close();
							if (st == null || st.equals("null")) {
								Toast toast = Toast.makeText(ChatActivity.this,
										errorMsg, Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
								return;
							}
							sendImageMessage(st);
						} else {
							// When the query returns no cursor, the URI's path is tried as a plain
							// file path.
							File file = new File(selectedImage.getPath());
							if (!file.exists()) {
								Toast toast = Toast.makeText(ChatActivity.this,
										errorMsg, Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
								return;

							}
							sendImageMessage(file.getAbsolutePath());
						}

					}

				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaves the chat room named by chatTarget, as the back icon does.
		EMChatManager.getInstance().leaveChatRoom(chatTarget);
        if(fromTag == 3){
            Intent i = new Intent(this, ChatHistoryActivity.class);
            i.putExtra("fromTag", fromTag);
            startActivity(i);
        }
		finish();
	}

    /** 录音音量变化 回调Handler */
	private Handler volumeHandlerInstance = new VolumeHandler(this);

	private AbsListView.OnScrollListener scrollListener = new ChatMessageScrollListener(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityInstance = null;
		// Undoes the registration made at the end of onCreate.
		if (chatRoomListener != null) {
			EMChatManager.getInstance().removeChatRoomChangeListener(chatRoomListener);
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: {
			// 获取到message
			EMMessage message = (EMMessage) event.getData();
			// 判断消息来自于谁
			if(message.getFrom().equals(chatTarget)){ // 如果消息来自于本次聊天的人，刷新本页面
				refreshAdapter();
				// 通知新消息
				EaseUI.getInstance().getNotifier().viberateAndPlayTone(message);
			}else{ // 如果消息不是来自于本次聊天人，发送通知消息
				EaseUI.getInstance().getNotifier().onNewMsg(message);
			}
			// 每次有有新消息，刷新会话列表.
			conversation = EMChatManager.getInstance().getConversation(chatTarget);  //刷新会话
			if (message.getFrom().equals(chatTarget)) conversation.addMessage(message);
            messageHandler.sendEmptyMessage(20000);
			break;
		}
		// Both ack events fall through into the offline-message case, so delivery and read
		// receipts also refresh the list.
		case EventDeliveryAck:
		case EventReadAck:
			event.getData();
			// 更新消息送达状态
		case EventOfflineMessage: {
			if (messageAdapter != null) {
				ChatActivity.this.runOnUiThread(new RefreshMessagesTask(this));
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Released here so the lock is not kept while the screen is paused.
		if (wakeLock.isHeld())
			wakeLock.release();
		// Stops any voice message that is playing when the screen is left.
		if (EaseChatRowVoicePlayClickListener.isPlaying && EaseChatRowVoicePlayClickListener.currentPlayListener != null) {
			EaseChatRowVoicePlayClickListener.currentPlayListener.stopPlayVoice();
		}

		// A recording in progress is discarded when the screen pauses. Any exception is caught and
		// ignored so that onPause completes.
		try {
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				if (recordingDialog.isShowing()){
					recordingDialog.dismiss();
				}
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (messageAdapter != null) {
			refreshAdapter();
		}
		// The four events registered here match the cases in onEvent. onStop removes the
		// registration.
		EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventDeliveryAck,
                        EMNotifierEvent.Event.EventReadAck });
	}

	@Override
	protected void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(this);
	}
	//拍照获取图片
	public void selectPicFromCamera() {
		// Without external storage no photo file can be made, so a toast is shown and the camera
		// is not started.
		if(!PictureUtil.isExitsSdcard()) {
            String st = getResources().getString(R.string.sd_card_does_not_exist);
            Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
            return;
        }
		//拍照，照片路径
        cameraImageFile = new File(PathUtil.getInstance().getImagePath(), chatTarget + System.currentTimeMillis() + ".jpg");
        // Creates the image directory, since the camera app writes into it.
        cameraImageFile.getParentFile().mkdirs();
        // onActivityResult handles the result under REQUEST_CODE_CAMERA, reading the file set just
        // above.
        startActivityForResult(
			new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addCategory(Intent.CATEGORY_DEFAULT)
		        	.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(cameraImageFile)),REQUEST_CODE_CAMERA);
	}

	//从本地获取图片
	public void selectPicFromLocal() {
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_LOCAL);
	}

	/**
	 * 发送图片消息
	 */
	protected void sendImageMessage(String imagePath) {
		// Only adds the message to the conversation and refreshes the list. Before handler message
		// 20000 has built messageAdapter, the list is built later with this message in it.
		final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		message.setReceipt(chatTarget);
        message.addBody(new ImageMessageBody(new File(imagePath)));
        message.setAttribute("EXT_TYPE", "EXT_TYPE_NORMAL");
        message.setAttribute("EXT_DATA",ChatActivity.buildExtData());
        conversation.addMessage(message);
		if (messageAdapter != null) {
			messageAdapter.refreshSelectLast();
		}
		// Sets the activity result to OK once a message has been added; the text and voice paths
		// do the same.
		setResult(RESULT_OK);
	}
    /** 发送文本消息 */
	protected void sendTextMessage(String message) {
		EMMessage messageNew = EMMessage.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody txtBody = new TextMessageBody(message);
		// 设置消息body
		messageNew.addBody(txtBody);
        messageNew.setAttribute("EXT_TYPE", "EXT_TYPE_NORMAL");
        messageNew.setAttribute("EXT_DATA",ChatActivity.buildExtData());
        // 设置要发给谁,用户username或者群聊groupid
		messageNew.setReceipt(chatTarget);
		// 把messgage加到conversation中
		conversation.addMessage(messageNew);
		messageAdapter.refreshSelectLast();
		setResult(RESULT_OK);
	}

    /**发送录音消息*/
    protected void sendVoiceMessage(String filePath,String fileName){
        // Nothing is added when the recorded file is missing.
        if(new File(filePath).exists()){
            try {
                final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                message.setReceipt(chatTarget);
                // fileName is parsed as the voice length, e.g. "12" gives 12. A non-numeric name
                // throws NumberFormatException, which is caught below, so no message is added.
                int len = Integer.parseInt(fileName);
                VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
                message.addBody(body);
                message.setAttribute("EXT_TYPE", "EXT_TYPE_NORMAL");
                message.setAttribute("EXT_DATA", ChatActivity.buildExtData());
                conversation.addMessage(message);
                messageAdapter.refreshSelectLast();
                setResult(RESULT_OK);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
