/*
 * A Runnable that starts a search with the buffer's text, which is read when run() executes, not
 * when the task is created.
 */
package com.cn.galrivio.ehealth.activity.search;

final class TextSearchTask implements Runnable {
    private final DoctorSearchActivity activity;
    private final StringBuffer buffer;

    TextSearchTask(DoctorSearchActivity activity, StringBuffer buffer) {
        this.activity = activity;
        this.buffer = buffer;
    }

    public final void run() {
        this.activity.startSearchActivity(this.buffer.toString());
    }
}
