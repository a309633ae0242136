/*
 * Shows the user's conversation list. onCreate shows a loading indicator, requests contacts
 * through HanXinManager with ContactListCallback, and wires the swipe delete menu and item clicks
 * to helper listeners. refresh refills the shared conversations list from getSortedConversations
 * and notifies the adapter if one is set. getSortedConversations keeps only conversations with
 * messages, ordered by ConversationTimeComparator on their last message time. New-message,
 * offline-message and list-change events call refresh between onResume and onStop, and firstResume
 * holds back the onResume refresh until initListView clears it.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.adapter.chat.ChatAllHistoryAdapter;
import com.cn.galrivio.ehealth.bean.hanxin.Hxcontactbean;
import com.cn.galrivio.ehealth.service.HanXinManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.chat.EaseUI;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.yunmall.ymsdk.utility.inject.From;
import com.yunmall.ymsdk.utility.inject.Injector;
import com.yunmall.ymsdk.widget.YmProgressLoading;
import com.yunmall.ymsdk.widget.slidelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * 普通用户的历史信息
 */
public class ChatHistoryActivity extends BaseActivity implements EMEventListener{

    @From(R.id.back_view)
    private ImageView backView;

    @From(R.id.title_view)
    private TextView titleView;

    @From(R.id.history_swipemenulistview)
    SwipeMenuListView swipeMenuListView;
    ChatAllHistoryAdapter adapter;
    /**
     * refresh clears and refills this same list object rather than replacing it.
     */
    List<EMConversation> conversations = new ArrayList<EMConversation>();
    List<Hxcontactbean>contacts = new ArrayList<Hxcontactbean>();

    View emptyView;

    private TextView emptyText;
    private TextView emptyHintView;

    /**
     * When this is 3, the back key starts MainActivity before finishing.
     */
    int fromTag = 0;
    boolean firstResume = true;

    private EHealthApplication app;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_chat_history);

        YmProgressLoading.show(this,"正在加载...",true);

        app = EHealthApplication.getInstance();
        app.addActivity(ChatHistoryActivity.this);

        // 注解注入
        Injector.inject(this);

        fromTag = getIntent().getIntExtra("fromTag", 0);
        titleView.setText("历史消息");
        backView.setOnClickListener(new HistoryBackClickListener(this));
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_nullpage_layout, null);
        emptyText = (TextView) emptyView.findViewById(R.id.nullPageTitle);
        emptyText.setText("目前还没有聊天记录哦");

        emptyHintView = (TextView)emptyView.findViewById(R.id.nullPageHint);
        emptyHintView.setVisibility(View.INVISIBLE);

        // 获取环信联系人
        HanXinManager.getHanXinContactList(this,EHealthApplication.getInstance().getMember().member_id,new ContactListCallback(ChatHistoryActivity.this));

        // 建立Item样式并注册添加
        DeleteMenuCreator creator = new DeleteMenuCreator(this);
        swipeMenuListView.setMenuCreator(creator);

        // 删除会话
        swipeMenuListView.setOnMenuItemClickListener(new DeleteMenuItemClickListener(this));

        // 设置聊天界面常数参数
        String title = getResources().getString(R.string.choice_patient);
        swipeMenuListView.setOnItemClickListener(new ConversationItemClickListener(this,title));
        registerForContextMenu(swipeMenuListView);
    }


    /**
     * 获取会话列表
     *
     * @return 排序后的会话列表
     */
    final List<EMConversation> getSortedConversations() {
        // The chat manager's own table is iterated while holding its lock, so other threads using
        // the Hashtable cannot change it mid-loop.
        Hashtable<String, EMConversation> ht = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (ht) {
            for (EMConversation conversation : ht.values()) {
                // Conversations with no loaded messages are left out. Each kept one is paired with
                // its last message time, the value the comparator sorts on.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // If the comparator throws, the error is printed and sortList is used in whatever
            // order it then has.
            Collections.sort(sortList, new ConversationTimeComparator(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        // Unwraps the pairs, keeping the sorted order.
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(fromTag == 3){
            Intent i = new Intent(this,MainActivity.class);
            startActivity(i);
        }
        finish();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            // Falls through to the list-change case, so a new message both notifies and refreshes
            // the list.
            case EventNewMessage: // 普通消息
            {
                EMMessage message = (EMMessage) event.getData();
                // 提示新消息
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
            case EventConversationListChanged:
                refresh();
                break;
            case EventOfflineMessage:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No refresh while firstResume is true, i.e. before initListView.
        if (!firstResume) {
            refresh();
        }
        // The three events registered here are the ones onEvent acts on; onStop removes the
        // registration.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged});
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    /**
     * Called once the list has its adapter: from then on each onResume refreshes the list, so
     * unread counts and last messages are current after returning from a chat.
     */
    static void initListView(ChatHistoryActivity activity) {
        activity.firstResume = false;
    }

    public void refresh(){
        // Example: three stored conversations, one of them empty, leave two entries, newest-first
        // or oldest-first as the comparator decides. Without an adapter the list is still refilled
        // but not redrawn.
        conversations.clear();
        conversations.addAll(getSortedConversations());
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }
}
