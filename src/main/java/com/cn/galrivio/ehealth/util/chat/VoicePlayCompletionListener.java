/*
 * Completion listener for voice playback that frees the media player and then stops the voice
 * row's playback.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.media.MediaPlayer;

final class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
        final EaseChatRowVoicePlayClickListener voicePlayClickListener;

        VoicePlayCompletionListener(EaseChatRowVoicePlayClickListener easeChatRowVoicePlayClickListener) {
            this.voicePlayClickListener = easeChatRowVoicePlayClickListener;
        }

        @Override
        public final void onCompletion(MediaPlayer mp) {
            // The player is released before its reference is cleared, so its native resources are
            // freed before stopPlayVoice runs.
            this.voicePlayClickListener.mediaPlayer.release();
            this.voicePlayClickListener.mediaPlayer = null;
            this.voicePlayClickListener.stopPlayVoice();
        }
    }
