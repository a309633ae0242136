/*
 * When playback ends, sets the play button back to its play icon and clears VedioPlayActivity's
 * static playing state. Both steps are skipped when that flag already says nothing is playing.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.media.MediaPlayer;
import com.cn.galrivio.ehealth.R;

    ///视频播放完成的 监听
    class VideoCompletionListener
        implements android.media.MediaPlayer.OnCompletionListener
    {

        @Override
        public final void onCompletion(MediaPlayer mediaplayer)
        {
            // playing is static, so every instance reads the same flag.
            if (VedioPlayActivity.playing)
            {
                activity.playButton.setImageResource(R.drawable.vedio_player);
                VedioPlayActivity.resetPlaying();
            }
        }

        VideoCompletionListener(VedioPlayActivity vedioplayactivity)
        {
            activity = vedioplayactivity;
        }

        final VedioPlayActivity activity;
    }
