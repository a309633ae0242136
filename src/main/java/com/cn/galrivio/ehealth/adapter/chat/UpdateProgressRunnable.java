/*
 * Runs on the UI thread once for each ProgressPollTask tick. It first shows the progress views
 * with the message's current percentage. If the message has reached SUCCESS or FAIL, it hides them
 * again and cancels the timer so polling stops. FAIL also shows the status icon and a toast.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.easemob.chat.EMMessage;

class UpdateProgressRunnable implements Runnable{
    private final   ProgressPollTask task;
    UpdateProgressRunnable(ProgressPollTask task){
        this.task=task;
    }
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.textView.setVisibility(View.VISIBLE);
        task.holder.textView.setText(task.message.progress + "%");
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.textView.setVisibility(View.GONE);
            // Cancelling stops further ticks, otherwise the task would keep posting updates for a
            // finished message.
            task.timer.cancel();
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.textView.setVisibility(View.GONE);
            task.holder.statusIcon.setVisibility(View.VISIBLE);
            Toast.makeText(task.adapter.activity, task.adapter.activity.getString(R.string.send_fail) + task.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
            task.timer.cancel();
        }
    }
}
