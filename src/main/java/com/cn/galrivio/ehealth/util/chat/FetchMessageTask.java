/*
 * Background task that asks the chat manager to fetch the clicked voice message, then refreshes
 * the chat list.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

final class FetchMessageTask extends AsyncTask<Void, Void, Void> {
        final EaseChatRowVoicePlayClickListener voicePlayClickListener;

        FetchMessageTask(EaseChatRowVoicePlayClickListener easeChatRowVoicePlayClickListener) {
            this.voicePlayClickListener = easeChatRowVoicePlayClickListener;
        }

        @Override
        protected final Void doInBackground(Void... params) {
            // Runs off the UI thread, so the fetch does not block the chat screen.
            EMChatManager.getInstance().asyncFetchMessage(this.voicePlayClickListener.message);
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, which is where the adapter must be told to
            // redraw.
            this.voicePlayClickListener.adapter.notifyDataSetChanged();
        }
    }
