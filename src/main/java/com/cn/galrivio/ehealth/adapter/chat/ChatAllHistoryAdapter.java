package com.cn.galrivio.ehealth.adapter.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.hanxin.Hxcontactbean;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.cn.galrivio.ehealth.util.glide.GlideCircleTransform;
import com.cn.galrivio.ehealth.view.chat.FaceConversionUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.List;

public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

    private LayoutInflater inflater;
    boolean filterActive;

    public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> objects, List<Hxcontactbean> list) {
        super(context, textViewResourceId, objects);
        sourceList = objects;
        this.contacts = list;
        displayList = new ArrayList<EMConversation>();
        displayList.addAll(objects);
        inflater = LayoutInflater.from(context);
    }

    List<EMConversation> sourceList;
    List<EMConversation> displayList;
    private List<Hxcontactbean> contacts;

    private static String getStringRes(Context context, int redId) {
        return context.getResources().getString(redId);
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new ConversationFilter(this, sourceList);
        return filter;
    }

    private ConversationFilter filter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_chat_history, parent, false);

        ChatRowHolder holder = (ChatRowHolder) convertView.getTag();
        if (holder == null) {
            holder = new ChatRowHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.name);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.detailText = (TextView) convertView.findViewById(R.id.message);
            holder.extraText = (TextView) convertView.findViewById(R.id.time);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.avatar);
            holder.divider = convertView.findViewById(R.id.msg_state);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(holder);
        }
        // 获取与此用户/群组的会话
        EMConversation conversation = getItem(position);
        // 获取用户username或者群组groupid
        String username = conversation.getUserName();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // 群聊消息，显示群聊头像
            holder.thumbnail.setImageResource(R.drawable.chat_icon_groups);
            EMGroup group = EMGroupManager.getInstance().getGroup(username);
            holder.titleText.setText(group != null ? group.getGroupName() : username);
        } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            holder.thumbnail.setImageResource(R.drawable.chat_icon_groups);
            EMChatRoom room = EMChatManager.getInstance().getChatRoom(username);
            holder.titleText.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : username);
        } else {

            if (username.equals("item_groups")) {
                holder.titleText.setText("群聊");
            } else if (username.equals("item_new_friends")) {

                holder.titleText.setText("申请与通知");
            }

            if ("kefutest".equals(username)) {
                holder.titleText.setText("客服");
                holder.thumbnail.setImageResource(R.drawable.icon_default_avatar);

            }

            if (contacts != null && contacts.size() > 0) {
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getHximusername().equals(username)) {
                        Glide.with(getContext()).load(PictureUtil.UrlHead + contacts.get(i).getAvatar()).transform(new GlideCircleTransform(getContext())).placeholder(R.drawable.icon_default_avatar).into(holder.thumbnail);
                        holder.titleText.setText(contacts.get(i).getTruename());
                    }
                }
            }
        }

        if (conversation.getUnreadMsgCount() > 0) {
            // 显示与此用户的消息未读数
            holder.subtitleText.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleText.setVisibility(View.INVISIBLE);
        }

        if (conversation.getMsgCount() != 0) {
            // 把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = conversation.getLastMessage();
            FaceConversionUtil faceConversionUtil = FaceConversionUtil.getInstace();
            SpannableString spannableString = faceConversionUtil.getExpressionString(getContext(), getMessageDigest(lastMessage, (this.getContext())));

            holder.detailText.setText(spannableString, TextView.BufferType.SPANNABLE);
            holder.extraText.setText(Tools.longToStrng(lastMessage.getMsgTime(), "yyyy-MM-dd"));

            if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    /**
     * 根据消息内容和消息类型获取消息内容提示
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    digest = getStringRes(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                    return digest;
                } else {
                    digest = getStringRes(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = getStringRes(context, R.string.picture) + imageBody.getFileName();
                break;
            case VOICE:// 语音消息
                digest = getStringRes(context, R.string.voice_prefix);
                break;
            case VIDEO: // 视频消息
                digest = getStringRes(context, R.string.video);
                break;
            case TXT: // 文本消息
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = getStringRes(context, R.string.voice_call) + txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();

                }
                break;
            case FILE: // 普通文件消息
                digest = getStringRes(context, R.string.fileimage);
                break;
            default:
                EMLog.e("ChatAllHistoryAdapter", "unknow type");
                return "";
        }

        return digest;
    }

    /**
     * Called by ConversationFilter before it notifies: the filtered rows are in sourceList, so
     * notifyDataSetChanged must not overwrite displayList, the unfiltered copy, with them.
     */
    static void onFilterResults(ChatAllHistoryAdapter adapter) {
        adapter.filterActive = true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!filterActive) {
            displayList.clear();
            displayList.addAll(sourceList);
            filterActive = false;
        }
    }

}
