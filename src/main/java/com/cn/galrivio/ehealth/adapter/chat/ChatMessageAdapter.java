/*
 * Binds the messages of one EMConversation to list rows, choosing each row's layout by message
 * type and direction and caching the found views in a ViewHolder kept as the row's tag. Each
 * getView pass binds content, shows send or download state, sends read acks for incoming
 * one-to-one text, location and cached image messages, and starts sends for messages in any status
 * other than SUCCESS, FAIL or INPROGRESS. Upload progress and send results come back through
 * helper classes of this package that receive the adapter and the holder. updateSendedView and
 * postSendResult move that work onto the UI thread through the activity. Refresh requests reach
 * the AdapterHandler as what codes 0, 1 and 2.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.cn.galrivio.ehealth.util.chat.EaseChatRowVoicePlayClickListener;
import com.cn.galrivio.ehealth.util.chat.EaseImageCache;
import com.cn.galrivio.ehealth.util.chat.EaseImageUtils;
import com.cn.galrivio.ehealth.view.chat.FaceConversionUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Adapter over one EMConversation. Each row's layout depends on the message type and direction,
 * and its views are reused through a ViewHolder tag.
 */
public class ChatMessageAdapter extends BaseAdapter {

	public static final String VOICE_DIR = "chat/audio/";
	public static final String IMAGE_DIR = "chat/image/";
	public static final String VIDEO_DIR = "chat/video";

	Context context;
	EMConversation conversation;
	Handler uiHandler;

	private LayoutInflater inflater;
	/**
	 * Upload-progress timers keyed by message id; getView starts at most one timer per id.
	 * Hashtable methods are synchronized.
	 */
	private Map<String, Timer> timers = new Hashtable<String, Timer>();
	/**
	 * Read once at construction; it scales the width of voice bubbles.
	 */
	private int screenWidth = 0;
	List<String> msgIds = new ArrayList<String>();
	private String avatarUrl;
	List<Integer> positions = new ArrayList<Integer>();
	int lastPosition = 0;
	Activity activity;
	EMMessage[] messages = null;
	/**
	 * Receives refresh requests from refresh, refreshSelectLast and refreshSeekTo as what codes 0,
	 * 1 and 2.
	 */
	Handler handler = new AdapterHandler(this);

	/**
	 * The context is cast to Activity, so any other Context throws ClassCastException here.
	 * avatarUrl decides the avatar shown on received rows.
	 */
	public ChatMessageAdapter(Context context, EMConversation conversation,
			Handler uiHandler, String avatarUrl) {
		this.context = context;
		this.uiHandler = uiHandler;
		this.conversation = conversation;
		this.avatarUrl = avatarUrl;
		inflater = LayoutInflater.from(context);
		activity = (Activity) context;
		screenWidth = EHealthApplication.getScreenWidth();
	}

	/**
	 * 加载图片
	 * 
	 * @param message
	 */
	private boolean loadImage(String thumbernailPath, ImageView iv,
			String localFullSizePath, String remoteDir, EMMessage message) {
		// first check if the thumbnail image already loaded into cache
		EMLog.e("###", "local = " + localFullSizePath + " remote: "
				+ remoteDir);
		// Thumbnails are cached by thumbnail path, so a hit needs no file access.
		Bitmap bitmap = EaseImageCache.getInstance().get(thumbernailPath);
		if (bitmap != null) {
			// thumbnail image is already loaded, reuse the drawable
			if (message != null && message.direct == EMMessage.Direct.RECEIVE) {
				// A cache hit counts as the image being shown, so a one-to-one incoming image
				// sends its read ack here. isAcked is set only after the call returns, so an
				// exception leaves it false and the ack is tried again on the next bind.
				if (!message.isAcked
						&& message.getChatType() != ChatType.GroupChat) {
					try {
						EMChatManager.getInstance().ackMessageRead(
								message.getFrom(), message.getMsgId());
						message.isAcked = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			iv.setImageBitmap(bitmap);
			iv.setClickable(true);
			return true;
		} else {
			// On a miss, LoadImageTask gets the view, the message and both paths. The method
			// returns true on both paths.
			new LoadImageTask(this, thumbernailPath, message,
					localFullSizePath, iv).execute();
			return true;
		}
	}

	@Override
	public int getCount() {
		// Counts and items come straight from the conversation, so the adapter keeps no copy of
		// its own.
		return conversation.getMsgCount();
	}

	@Override
	public Object getItem(int position) {
		return conversation.getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取item类型
	 */
	@Override
	public int getItemViewType(int position) {
		// Codes are TXT 0 received and 1 sent, plain LOCATION 4 and 3, IMAGE 5 and 2, and VOICE 7
		// and 6. A LOCATION with a known EXT_TYPE gets 8 to 11 whatever its direction, so a sent
		// EXT_TYPE_BASIC_PIC message gives 11. Every code stays below getViewTypeCount's 12.
		EMMessage message = conversation.getMessage(position);
		if (message.getType() == Type.TXT) {
			return message.direct == Direct.RECEIVE ? 0 : 1;
		} else if (message.getType() == Type.IMAGE) {
			return message.direct == Direct.RECEIVE ? 5 : 2;

		} else if (message.getType() == Type.LOCATION) {
			if (message.getStringAttribute("EXT_TYPE", "").equals(
					"EXT_TYPE_CONSULT")) {
				return 8;
			} else if (message.getStringAttribute("EXT_TYPE", "").equals(
					"EXT_TYPE_WAITING_TIPS")) {
				return 9;
			} else if (message.getStringAttribute("EXT_TYPE", "").equals(
					"EXT_TYPE_RECOMMENDATION")) {
				return 10;
			} else if (message.getStringAttribute("EXT_TYPE", "").equals(
					"EXT_TYPE_BASIC_PIC")) {
				return 11;
			} else {
				return message.direct == Direct.RECEIVE ? 4 : 3;
			}

		} else if (message.getType() == Type.VOICE) {
			return message.direct == Direct.RECEIVE ? 7 : 6;
		}
		// -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so rows of other types are not recycled.
		return -1;// invalid
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EMMessage message = (EMMessage) getItem(position);
		ChatType chatType = message.getChatType();
		final ViewHolder holder;
		// New rows are inflated by type and direction. LOCATION and any other type share the text
		// message layouts.
		if (convertView == null) {
			holder = new ViewHolder();
			View view = null;
			switch (message.getType()) {
			case IMAGE:
				view = message.direct == Direct.RECEIVE ? inflater.inflate(
						R.layout.row_received_picture, null) : inflater
						.inflate(R.layout.row_sent_picture, null);
				break;
			case VOICE:
				view = message.direct == Direct.RECEIVE ? inflater.inflate(
						R.layout.row_received_voice, null) : inflater.inflate(
						R.layout.row_sent_voice, null);
				break;

			case TXT:
				view = message.direct == Direct.RECEIVE ? inflater.inflate(
						R.layout.row_received_message, null) : inflater
						.inflate(R.layout.row_sent_message, null);
				break;
			default:
				view = message.direct == Direct.RECEIVE ? inflater.inflate(
						R.layout.row_received_message, null) : inflater
						.inflate(R.layout.row_sent_message, null);
			}

			// Each branch binds the ids expected for that type. findViewById returns null for ids
			// missing from the inflated layout, so such holder fields stay null.
			if (message.getType() == Type.IMAGE) {
				try {
					holder.imageView = (ImageView) view
							.findViewById(R.id.iv_sendPicture);
					holder.avatar = (ImageView) view.findViewById(R.id.iv_img);
					holder.textView = (TextView) view
							.findViewById(R.id.percentage);
					holder.progressBar = (ProgressBar) view
							.findViewById(R.id.progressBar);
					holder.statusIcon = (ImageView) view
							.findViewById(R.id.msg_status);
					holder.nameText = (TextView) view
							.findViewById(R.id.tv_userId);
					holder.timeText = (TextView) view
							.findViewById(R.id.timestamp);

				} catch (Exception e) {
				}

			} else if (message.getType() == Type.TXT
					|| (message.getType() == Type.LOCATION && !message
							.getStringAttribute("EXT_TYPE", "").equals(
									"EXT_TYPE_BASIC_PIC"))) {
				// Text rows and LOCATION rows other than EXT_TYPE_BASIC_PIC bind the text-row ids,
				// which match the text layouts they were inflated with.
				try {
					holder.progressBar = (ProgressBar) view
							.findViewById(R.id.pb_sending);
					holder.statusIcon = (ImageView) view
							.findViewById(R.id.msg_status);
					holder.avatar = (ImageView) view.findViewById(R.id.iv_img);
					holder.textView = (TextView) view
							.findViewById(R.id.tv_chatcontent);
					holder.nameText = (TextView) view
							.findViewById(R.id.tv_userId);
					holder.timeText = (TextView) view
							.findViewById(R.id.timestamp);

				} catch (Exception e) {
				}

			} else if (message.getType() == Type.VOICE) {
				try {
					holder.bubbleLayout = (RelativeLayout) view
							.findViewById(R.id.bubble);
					holder.imageView = (ImageView) view
							.findViewById(R.id.iv_voice);
					holder.avatar = (ImageView) view.findViewById(R.id.iv_img);
					holder.textView = (TextView) view
							.findViewById(R.id.tv_length);
					holder.progressBar = (ProgressBar) view
							.findViewById(R.id.pb_sending);
					holder.statusIcon = (ImageView) view
							.findViewById(R.id.msg_status);
					holder.nameText = (TextView) view
							.findViewById(R.id.tv_userId);
					holder.unreadIcon = (ImageView) view
							.findViewById(R.id.unread_voice_flag);
					holder.timeText = (TextView) view
							.findViewById(R.id.timestamp);

				} catch (Exception e) {
				}

			} else if (message.getType() == Type.LOCATION
					&& message.getStringAttribute("EXT_TYPE", "").equals(
							"EXT_TYPE_BASIC_PIC")) {
				// EXT_TYPE_BASIC_PIC rows bind the picture-row ids against the layout inflated
				// above.
				try {
					holder.imageView = (ImageView) view
							.findViewById(R.id.iv_sendPicture);
					holder.avatar = (ImageView) view.findViewById(R.id.iv_img);
					holder.textView = (TextView) view
							.findViewById(R.id.percentage);
					holder.progressBar = (ProgressBar) view
							.findViewById(R.id.progressBar);
					holder.statusIcon = (ImageView) view
							.findViewById(R.id.msg_status);
					holder.nameText = (TextView) view
							.findViewById(R.id.tv_userId);
					holder.timeText = (TextView) view
							.findViewById(R.id.timestamp);

				} catch (Exception e) {
				}

			}

			// The holder is stored as the row's tag, and the else branch reads it back when a row
			// is recycled.
			view.setTag(holder);
			convertView = view;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置已读回执

		if (message.direct == Direct.SEND && chatType != ChatType.GroupChat) {
			// 对于是个人且是已发送的消息

			holder.readReceipt = (TextView) convertView
					.findViewById(R.id.tv_ack);
			holder.deliveredText = (TextView) convertView
					.findViewById(R.id.tv_delivered);

			// Rows without tv_ack skip receipts. An acked message shows only the ack label;
			// otherwise the delivered label follows isDelivered. Both labels are set explicitly
			// each time because the row may be recycled.
			if (holder.readReceipt != null) {
				if (message.isAcked) {
					if (holder.deliveredText != null) {
						holder.deliveredText.setVisibility(View.INVISIBLE);
					}

					holder.readReceipt.setVisibility(View.VISIBLE);

				} else {
					holder.readReceipt.setVisibility(View.INVISIBLE);

					if (holder.deliveredText != null) {
						if (message.isDelivered) {
							holder.deliveredText.setVisibility(View.VISIBLE);
						} else {
							holder.deliveredText.setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		} else {
			// 如果是文本或者地图消息并且不是group messgae，发送已读回执
			if ((message.getType() == Type.TXT
					|| message.getType() == Type.LOCATION)
					&& !message.isAcked && chatType != ChatType.GroupChat) {
				// Incoming one-to-one text and location messages are acked as read once they are
				// bound, unless they carry is_voice_call. Setting isAcked stops a repeat on the
				// next bind.
				if (!message.getBooleanAttribute("is_voice_call", false))
					try {
						EMChatManager.getInstance().ackMessageRead(
								message.getFrom(), message.getMsgId());
						message.isAcked = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		}

		// 根据消息type显示item
		switch (message.getType()) {
		case IMAGE: { // 图片消息
			// The position tag is set again on every bind because recycled rows carry their
			// progress bar to a new position.
			holder.progressBar.setTag(Integer.valueOf(position));
			if (message.direct == Direct.RECEIVE) {
				// While a received image downloads, the row shows the placeholder and progress,
				// and ImageProgressCallback gets the holder. The break leaves the type switch, so
				// the thumbnail and avatar-independent image binding below are skipped.
				if (message.status == Status.INPROGRESS) {
					holder.imageView.setImageResource(R.drawable.specialist);
					FileMessageBody fileBody = (FileMessageBody) message
							.getBody();
					if (holder.progressBar != null) {
						holder.progressBar.setVisibility(View.VISIBLE);
					}
					if (holder.textView != null) {
						holder.textView.setVisibility(View.VISIBLE);
					}
					fileBody.setDownloadCallback(new ImageProgressCallback(
							this, message, holder));
					break;
				}
				// Once the download is done, the full-size path is derived from the remote URL and
				// the thumbnail path from the thumbnail URL. Without a local URL, no image is
				// loaded and no click is set.
				holder.progressBar.setVisibility(View.GONE);
				holder.textView.setVisibility(View.GONE);
				holder.imageView.setImageResource(R.drawable.specialist);
				ImageMessageBody imageBody = (ImageMessageBody) message
						.getBody();
				if (imageBody.getLocalUrl() != null) {
					String imagePath = EaseImageUtils.getImagePath(imageBody
							.getRemoteUrl());
					loadImage(EaseImageUtils.getThumbnailImagePath(imageBody
							.getThumbnailUrl()), holder.imageView, imagePath,
							imageBody.getRemoteUrl(), message);
					holder.imageView
							.setOnClickListener(new ImageClickListener(
									this, imagePath, position, imageBody));
				}
				break;
			}
			// Past this point the message is a sent image, because both received paths break out
			// above.
			String localUrl = ((ImageMessageBody) message.getBody())
					.getLocalUrl();
			// When the local file is missing, IMAGE_DIR is passed as the remote directory, and a
			// click goes to LocalFileClickListener.
			if (localUrl != null && new File(localUrl).exists()) {
				loadImage(EaseImageUtils.getThumbnailImagePath(localUrl),
						holder.imageView, localUrl, null, message);
				holder.imageView.setOnClickListener(new LocalImageClickListener(
						this, localUrl, position));
			} else {
				loadImage(EaseImageUtils.getThumbnailImagePath(localUrl),
						holder.imageView, localUrl, IMAGE_DIR, message);
				holder.imageView
						.setOnClickListener(new LocalFileClickListener(this,
								localUrl, position));
			}
			// For sent images, SUCCESS hides progress and status, FAIL shows the status icon and
			// INPROGRESS shows progress. Any other status starts the send right here.
			switch (message.status) {
			case SUCCESS:
				holder.progressBar.setVisibility(View.GONE);
				holder.textView.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.GONE);
				break;
			case FAIL:
				holder.progressBar.setVisibility(View.GONE);
				holder.textView.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS:
				holder.statusIcon.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.textView.setVisibility(View.VISIBLE);
				// 每条消息只启动一个上传进度定时器
				if (!timers.containsKey(message.getMsgId())) {
					// The timer ticks immediately and then every 500 ms. ProgressPollTask
					// receives the timer itself.
					Timer timer = new Timer();
					// The timer is registered before it is scheduled. Once the id is in timers,
					// this branch never starts another timer for it.
					timers.put(message.getMsgId(), timer);
					timer.schedule(new ProgressPollTask(this, holder,
							message, timer), 0L, 500L);
				}
				break;
			default:
				try {
					message.getTo();
					holder.statusIcon.setVisibility(View.GONE);
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.textView.setVisibility(View.VISIBLE);
					holder.textView.setText("0%");
					long start = System.currentTimeMillis();
					// MessageSendCallback gets the row's holder and the start time. An exception
					// from sendMessage is only printed, and the row keeps showing 0%.
					EMChatManager.getInstance().sendMessage(message,
							new MessageSendCallback(this, message, start, holder));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			break;
		}

		// 语音消息
		case VOICE: { // 语音消息
			VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
			// The length is shown with a trailing double quote: 12 becomes 12".
			holder.textView.setText(voiceBody.getLength() + "\"");
			// 气泡宽度随语音时长变化
			if (message.direct == Direct.SEND) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bubbleLayout
						.getLayoutParams();
				// Width grows linearly with length: length × 3 × screenWidth / 640 px, plus 80 dp.
				// With screenWidth 720 and length 10: 10 × 2160 / 640.0 = 33.75, which truncates
				// to 33, plus dip2px(80).
				int scaledWidth = screenWidth * 3;
				layoutParams.width = (int) (voiceBody.getLength()
						* scaledWidth / 640.0)
						+ Tools.dip2px(80.0F);
				holder.bubbleLayout.setLayoutParams(layoutParams);
			} else {
				// Received rows cast to FrameLayout.LayoutParams and sent rows to
				// RelativeLayout.LayoutParams. The bubble's parent in each layout must be of that
				// kind, or the cast throws.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.bubbleLayout
						.getLayoutParams();
				int scaledWidth = screenWidth * 3;
				layoutParams.width = (int) (voiceBody.getLength()
						* scaledWidth / 640.0)
						+ Tools.dip2px(80.0F);
				holder.bubbleLayout.setLayoutParams(layoutParams);
			}
			// The listener is replaced on every bind so a recycled bubble plays this row's
			// message.
			holder.bubbleLayout
					.setOnClickListener(new EaseChatRowVoicePlayClickListener(
							message, holder.imageView, holder.unreadIcon, this,
							this.activity));
			// Static playback state picks the icon. The static icon is set explicitly otherwise,
			// so a recycled row never keeps another message's animation.
			if (EaseChatRowVoicePlayClickListener.playMsgId != null
					&& EaseChatRowVoicePlayClickListener.playMsgId
							.equals(message.getMsgId())
					&& EaseChatRowVoicePlayClickListener.isPlaying) {
				// 正在播放的语音显示动画
				if (message.direct == Direct.RECEIVE) {
					holder.imageView.setImageResource(R.anim.voice_from_icon);
				} else {
					holder.imageView.setImageResource(R.anim.voice_to_icon);
				}
				((AnimationDrawable) holder.imageView.getDrawable()).start();
			} else if (message.direct == Direct.RECEIVE) {
				holder.imageView.setImageResource(R.drawable.chatfrom_voice_playing);
			} else {
				holder.imageView.setImageResource(R.drawable.chatto_voice_playing);
			}
			// Received voice rows show the unread dot until the message is listened to. Both of
			// their paths break out of the type switch, so they never reach the send-status switch
			// below.
			if (message.direct == Direct.RECEIVE) {
				if (message.isListened()) {
					holder.unreadIcon.setVisibility(View.INVISIBLE);
				} else {
					holder.unreadIcon.setVisibility(View.VISIBLE);
				}
				if (message.status == Status.INPROGRESS) {
					holder.progressBar.setVisibility(View.VISIBLE);
					((FileMessageBody) message.getBody())
							.setDownloadCallback(new ProgressHideCallback(this,
									holder));
					break;
				}
				holder.progressBar.setVisibility(View.INVISIBLE);
				break;
			}
			// Sent voice rows map status as sent text rows do. Any status other than the three
			// named starts a background send.
			switch (message.status) {
			case SUCCESS:
				holder.progressBar.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.GONE);
				break;
			case FAIL:
				holder.progressBar.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS:
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.statusIcon.setVisibility(View.GONE);
				break;
			default:
				sendMsgInBackground(message, holder);
				break;
			}
			break;
		}

		case TXT: { // 文本消息
			TextMessageBody textBody = (TextMessageBody) message.getBody();
			// Emoji codes in the body become spans, and BufferType.SPANNABLE keeps them on the
			// TextView.
			SpannableString expressionString = FaceConversionUtil
					.getInstace().getExpressionString(context,
							textBody.getMessage());
			holder.textView.setText(expressionString,
					TextView.BufferType.SPANNABLE);
			// Only sent text rows show send state; received text rows do not touch the progress or
			// status views.
			if (message.direct == Direct.SEND) {
				switch (message.status) {
				case SUCCESS:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
				case FAIL:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				case INPROGRESS:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
				default:
					sendMsgInBackground(message, holder);
					break;
				}
			}
			break;
		}
		default:
			break;
		}

		// 设置头像
		if (message.direct == Direct.RECEIVE) {
			// 判断用户头像是否为客服
			if ("KEFU".equals(avatarUrl)) {

				// The exact value "KEFU" selects a bundled drawable instead of loading a URL; a null
				// avatarUrl (no DOCTORHXH extra) goes to Glide, which shows the placeholder.
				holder.avatar.setImageResource(R.drawable.avatar_chat_kefu);
			} else {
				// 用户头像不为空的时候设置头像
				if (!"".equals(avatarUrl)) {
					// DiskCacheStrategy.ALL keeps both source and transformed images on disk, and
					// default_game_icon shows until the load finishes.
					Glide.with(context).load(avatarUrl)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.drawable.default_game_icon)
							.into(holder.avatar);
				} else {
					// Only the exact empty string selects the local default avatar.
					holder.avatar
							.setImageResource(R.drawable.jkst_default_avatar);
				}
			}
		}
		// Sent rows show the logged-in member's avatar when readLogin returns 1, using the stored
		// path prefixed with PictureUtil.UrlHead. Otherwise they show the default avatar.
		if (message.direct == Direct.SEND) {
			// 从后台获取登录用户的头像
			if (SPUtil.readLogin() == 1) {
				String avatar = EHealthApplication.getInstance().getMember().avatar;
				String headUrl = PictureUtil.UrlHead + avatar;
				Glide.with(context).load(headUrl)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.default_game_icon)
						.into(holder.avatar);

			} else {
				holder.avatar.setImageResource(R.drawable.avatar_default);

			}
			// Every sent row's msg_status view opens the admissibility dialog for this position.
			// The view is used without a null check, so each sent layout must contain msg_status.
			View waitting_tip = convertView.findViewById(R.id.msg_status);
			waitting_tip.setOnClickListener(new AdmissibilityClickListener(
					ChatMessageAdapter.this, position));
		}

		if (conversation.getAllMessages().size() > 0) {
			new StringBuilder("conversation.getAllMessages().size():")
					.append(conversation.getAllMessages().size());
			// The first row always shows its time. A later row shows its time only when
			// Tools.isCloseEnough says it is not close to the previous message. Otherwise the
			// label is hidden, so a recycled row never keeps a stale time.
			if (position <= 0) {
				holder.timeText.setText(Tools.getTimestampString(new Date(
						message.getMsgTime())));
				holder.timeText.setVisibility(View.VISIBLE);
			} else {

				EMMessage prevMessage = conversation.getMessage(position - 1);
				if (!Tools.isCloseEnough(message.getMsgTime(),

						prevMessage.getMsgTime())) {
					holder.timeText.setText(Tools.getTimestampString(new Date(
							message.getMsgTime())));
					holder.timeText.setVisibility(View.VISIBLE);
				} else {

					holder.timeText.setVisibility(View.GONE);
				}
			}

		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must be greater than the largest code getItemViewType returns, which is 11.
		return 12;
	}

	/**
	 * 刷新页面
	 */
	public void refresh() {
		// Collapses bursts of calls: while a what-0 message is still queued, another call adds
		// nothing.
		if (handler.hasMessages(0)) {
			return;
		}
		Message message = handler.obtainMessage(0);
		handler.sendMessage(message);
	}

	/**
	 * 在ui线程处理消息发送结果
	 */
	static void postSendResult(ChatMessageAdapter adapter, EMMessage message,
			long start) {
		// Wraps the result in ReportMessageEventRunnable and runs it on the activity's UI thread,
		// so callers on any thread can use it.
		adapter.activity.runOnUiThread(new ReportMessageEventRunnable(adapter, start,
				message));
	}

	/**
	 * 更新ui上消息发送状态
	 * 
	 * @param message
	 */
	static void updateSendedView(ChatMessageAdapter adapter,
			EMMessage message, ViewHolder holder) {
		// Runs RefreshMessageRunnable on the activity's UI thread so view changes for the holder
		// happen there.
		adapter.activity.runOnUiThread(new RefreshMessageRunnable(adapter, message,
				holder));
	}

	/**
	 * 发送消息在后台
	 * 
	 * @param message
	 */
	public void sendMsgInBackground(final EMMessage message,
			ViewHolder holder) {
		// Progress is shown before sending so the row reflects the pending state at once.
		// SendResultCallback then gets the start time and the holder.
		holder.statusIcon.setVisibility(View.GONE);
		holder.progressBar.setVisibility(View.VISIBLE);
		long start = System.currentTimeMillis();
		EMChatManager.getInstance().sendMessage(message,
				new SendResultCallback(this, message, start, holder));

	}

	public void refreshSeekTo(int position) {
		// Queues what 0, then what 2 with the position in arg1. Both go to the same handler, so
		// they are handled in that order. Unlike refresh, this does not skip when a what 0 is
		// already queued.
		handler.sendMessage(handler.obtainMessage(0));
		Message msg = handler.obtainMessage(2);
		msg.arg1 = position;
		handler.sendMessage(msg);
	}

	public void refreshSelectLast() {
		// Queues what 0, then what 1, in that order, without refresh's check for a queued what 0.
		handler.sendMessage(handler.obtainMessage(0));
		handler.sendMessage(handler.obtainMessage(1));
	}

	/**
	 * Which fields are filled depends on the message type the row was created for. readReceipt and
	 * deliveredText are filled only while binding sent one-to-one rows.
	 */
	public static class ViewHolder {
		ImageView imageView;
		ImageView avatar;
		TextView textView;
		TextView nameText;
		TextView timeText;
		ProgressBar progressBar;
		ImageView statusIcon;
		RelativeLayout bubbleLayout;
		TextView readReceipt;
		TextView deliveredText;
		// for VOICE
		ImageView unreadIcon;

	}

}
