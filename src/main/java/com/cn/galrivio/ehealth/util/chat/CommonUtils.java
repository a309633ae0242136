/*
 * Small chat helpers: a mounted-storage check, a one-line text summary of a chat message (used for
 * notification tickers) and a random suffix for guest accounts.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.content.Context;
import android.os.Environment;

import com.cn.galrivio.ehealth.R;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;

import java.util.Random;

/**
 * 聊天用的小工具
 */
public class CommonUtils {

    /**
     * SD卡是否可用
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 消息的文字摘要：文本消息为其内容，其他类型为"[图片]"、"[语音]"等
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION:
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    // A received location names the sender through the format string; a sent one
                    // uses only the prefix text.
                    digest = String.format(context.getString(R.string.location_recv), message.getFrom());
                } else {
                    digest = context.getString(R.string.location_prefix);
                }
                break;
            case IMAGE:
                digest = context.getString(R.string.picture);
                break;
            case VOICE:
                digest = context.getString(R.string.voice_prefix);
                break;
            case VIDEO:
                digest = context.getString(R.string.video);
                break;
            case TXT:
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                // A text message flagged with the is_voice_call attribute gets the voice-call
                // label in front of its body.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    digest = context.getString(R.string.voice_call) + txtBody.getMessage();
                } else {
                    digest = txtBody.getMessage();
                }
                break;
            case FILE:
                digest = context.getString(R.string.fileimage);
                break;
            default:
                // Any other type is logged and yields an empty string rather than null.
                EMLog.e("CommonUtils", "unknow type");
                return "";
        }
        return digest;
    }

    /**
     * 游客帐号的随机后缀：当前毫秒数加四位随机数
     */
    public static String getRandomAccount() {
        // The current milliseconds followed by a number from 0 to 9999, padded to four digits. For
        // example, 7 becomes "0007", so the suffix is always four characters longer than the time.
        return System.currentTimeMillis() + String.format("%04d", new Random().nextInt(10000));
    }
}
