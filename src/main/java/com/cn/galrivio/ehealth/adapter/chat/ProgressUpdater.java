/*
 * Writes the percentage into the owning callback's holder text, so 42 shows as 42%, wrapped in a
 * Runnable so it can be posted to another thread.
 */
package com.cn.galrivio.ehealth.adapter.chat;

final class ProgressUpdater implements Runnable {
	final ImageProgressCallback owner;
	final int percent;

	ProgressUpdater(ImageProgressCallback owner, int percent) {
		this.owner = owner;
		this.percent = percent;
	}

	@Override
	public final void run() {
		this.owner.holder.textView.setText(this.percent + "%");
	}
}
