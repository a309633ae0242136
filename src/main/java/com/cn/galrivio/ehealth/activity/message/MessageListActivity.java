/*
 * Shows the member's messages in a pull-to-refresh list, ten per page. loadMessages starts a
 * request whose MessageListCallback replaces the shared messages list for page 1 or appends later
 * pages to it. RefreshListener drives reloads and next-page loads, and MessageHandler opens a
 * tapped message. Returning from that detail screen reloads page 1. When the activity is opened
 * with fromTag 1, leaving it goes to MainActivity.
 */
package com.cn.galrivio.ehealth.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.adapter.message.MessageListAdapter;
import com.cn.galrivio.ehealth.bean.message.MessageBean;
import com.cn.galrivio.ehealth.service.MessageMannager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

    PullToRefreshListView refreshListView;

    /**
     * Replaced by a new adapter on each successful load.
     */
    MessageListAdapter adapter;

    public static final int REQUEST_MESSAGELIST = 60001;

    // 消息列表
    List<MessageBean> messages = new ArrayList<MessageBean>();

    /**
     * Last page number requested by a pull-up; loads of page 1 do not reset it.
     */
    int pageNumber = 1;

    /**
     * Set from the "fromTag" intent extra; a value of 1 makes back navigation start MainActivity.
     */
    int fromTag = 0;

    // 被选中的消息
    MessageBean selectedMessage;

    /**
     * Given to each MessageListAdapter; messages with what 60000 open the selected item.
     */
    Handler handler = new MessageHandler(this);

    /**
     * 加载消息列表的方法
     */
    void loadMessages(final int position) {
        // position is the page number, 1 for the first page; the callback receives it to decide
        // between replacing and appending.
        String memberId = "";
        if (SPUtil.readLogin() == 1) {
            memberId = EHealthApplication.getInstance().getMember().member_id;
        }
        MessageMannager.getMessageList(this, memberId, position, new MessageListCallback(this, position));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message_list);

        // 显示正在加载数据的窗口
        YmProgressLoading.show(this, "正在加载数据，请稍等。。。");

        fromTag = getIntent().getIntExtra("fromTag", 0);

        // 初始化标题布局的控件

        ImageView backImg = (ImageView) findViewById(R.id.topbar_back_img);
        TextView titleView = (TextView) findViewById(R.id.topbar_title_text);
        titleView.setText("我的消息");

        backImg.setOnClickListener(new BackClickListener(this));

        refreshListView = (PullToRefreshListView) findViewById(R.id.refreshListView);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new RefreshListener(this));

        loadMessages(1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // MainActivity is started only when the list was opened with fromTag 1.
        if (fromTag == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MESSAGELIST) { // 读取过列表后重新读取一次列表，刷新状态
            loadMessages(1);
        }
    }

}
