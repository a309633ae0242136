/*
 * Messages sent to the list's handler with what 60000 carry the tapped MessageBean in obj. For
 * type "1" the handler records the selection, asks the server to mark it read, and opens the
 * detail screen for a result. On return, MessageListActivity reloads the first page. Other types
 * and other what codes do nothing.
 */
package com.cn.galrivio.ehealth.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.activity.information.ADInformationDetailActivity;
import com.cn.galrivio.ehealth.bean.message.MessageBean;
import com.cn.galrivio.ehealth.service.MessageMannager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

final class MessageHandler extends Handler {
    final MessageListActivity activity;

    MessageHandler(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 60000:
                activity.selectedMessage = ((MessageBean) msg.obj);

                if (activity.selectedMessage.getType().equals("1")) {
                    // An empty member ID is sent when SPUtil.readLogin() does not return 1.
                    String memberId = "";
                    if (SPUtil.readLogin() == 1) {
                        memberId = EHealthApplication.getInstance().getMember().member_id;
                    }
                    // The read request is not awaited: its callback ignores the outcome, and the
                    // detail screen opens at once.
                    MessageMannager.judgeMessageIsread(activity, memberId, activity.selectedMessage.getId(), new MessageReadCallback(this));

                    Intent intent = new Intent(activity, ADInformationDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MESSAGEBEAN", activity.selectedMessage);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, MessageListActivity.REQUEST_MESSAGELIST);
                }
                break;
            default:
                break;
        }
    }
}
