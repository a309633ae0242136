/*
 * Handles taps on a voice message bubble. onClick decides whether to stop the current clip, fetch
 * a missing file or call playVoice. playVoice starts a MediaPlayer and the icon animation and
 * registers a completion listener; stopPlayVoice tears everything down. The static isPlaying,
 * playMsgId and currentPlayListener are shared by every bubble, which is how a tap on one row can
 * stop the clip another row started.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cn.galrivio.ehealth.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;

import java.io.File;

/**
 * 点击语音气泡：播放或停止语音，播放时图标显示动画；同一时间只播放一条
 */
public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {

    private static final String TAG = "VoicePlayClickListener";

    /** 是否正在播放 */
    public static boolean isPlaying = false;
    /** 正在播放的那条语音的监听器 */
    public static EaseChatRowVoicePlayClickListener currentPlayListener = null;
    /** 正在播放的消息 id */
    public static String playMsgId;

    final EMMessage message;
    final BaseAdapter adapter;
    /**
     * Null while nothing is playing. It is created in playVoice and released in stopPlayVoice or
     * when a start fails.
     */
    MediaPlayer mediaPlayer = null;

    private final VoiceMessageBody voiceBody;
    private final ImageView voiceIconView;
    private final ImageView unreadIconView;
    private final Activity activity;
    /**
     * Set only once playback starts, so calling stopPlayVoice on a row that never played skips
     * stopping the animation.
     */
    private AnimationDrawable voiceAnimation = null;

    public EaseChatRowVoicePlayClickListener(EMMessage message, ImageView voiceIconView, ImageView unreadIconView,
            BaseAdapter adapter, Activity activity) {
        this.message = message;
        this.voiceBody = (VoiceMessageBody) message.getBody();
        this.voiceIconView = voiceIconView;
        this.unreadIconView = unreadIconView;
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * 停止播放：停动画、恢复静态图标、释放播放器并刷新列表
     */
    public void stopPlayVoice() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        // Restores the still icon for the bubble's side, replacing the animation that
        // showAnimation set.
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIconView.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            voiceIconView.setImageResource(R.drawable.chatto_voice_playing);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        playMsgId = null;
        // Refreshing the list lets other rows redraw against the cleared playMsgId.
        adapter.notifyDataSetChanged();
    }

    /**
     * 用扬声器播放语音文件；收到的语音播放后记为已听、发已读回执
     */
    public void playVoice(String filePath) {
        if (!new File(filePath).exists()) {
            return;
        }
        // Recorded before preparing the player; it is cleared again in the catch if the start
        // fails.
        playMsgId = message.getMsgId();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // Routes playback to the loudspeaker instead of the earpiece.
        audioManager.setSpeakerphoneOn(true);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so a bad file fails here and goes to the catch before
            // isPlaying or currentPlayListener is set.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new VoicePlayCompletionListener(this));
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.start();
            showAnimation();
            if (message.direct == EMMessage.Direct.RECEIVE) {
                if (!message.isAcked) {
                    // Wrapped separately so that a failed read receipt does not stop playback.
                    // isAcked is set only after success, so the receipt is tried again on a later
                    // play.
                    try {
                        EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                        message.isAcked = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!message.isListened()) {
                    message.setListened(true);
                    if (unreadIconView != null) {
                        unreadIconView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            EMLog.e(TAG, "cannot play voice: " + e.getMessage());
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            playMsgId = null;
        }
    }

    /** 播放动画 */
    private void showAnimation() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIconView.setImageResource(R.anim.voice_from_icon);
        } else {
            voiceIconView.setImageResource(R.anim.voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        // 再点正在播放的那条是停止；点另一条先停止当前的
        if (isPlaying) {
            // Stopping goes through currentPlayListener, the instance that owns the playing
            // MediaPlayer, not through this one.
            if (playMsgId != null && playMsgId.equals(message.getMsgId())) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }
        String localUrl = voiceBody.getLocalUrl();
        // Only received messages are checked for a local file. A sent message goes straight to
        // playVoice, which returns quietly if the file is absent.
        if (message.direct == EMMessage.Direct.RECEIVE && !new File(localUrl).isFile()) {
            // 文件不在本地：重新下载，完成后刷新列表
            EMLog.e(TAG, "voice file not found, fetching again");
            new FetchMessageTask(this).execute();
            return;
        }
        playVoice(localUrl);
    }
}
