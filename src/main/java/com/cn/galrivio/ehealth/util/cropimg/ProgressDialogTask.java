package com.cn.galrivio.ehealth.util.cropimg;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Progress dialog task.
 */
final class ProgressDialogTask extends MonitoredActivity.LifeCycleAdapter implements Runnable {
	private final Handler handler;
	/**
	 * Instance of the MonitoredActivity class.
	 */
	final MonitoredActivity activity;
	/**
	 * Instance of ProgressDialog class.
	 */
	final ProgressDialog dialog;
	/**
	 * Instance of Runnable class.
	 */
	private final Runnable task;
	private final Runnable dismissRunnable = new ProgressDialogDismisser(this);

	/**
	 * Constructor method.
	 * @param monitoredActivity Instance of the MonitoredActivity class.
	 * @param runnable Instance of Runnable class.
	 * @param progressDialog Instance of ProgressDialog class.
	 * @param _handler Handler of this class.
	 */
	public ProgressDialogTask(MonitoredActivity monitoredActivity, Runnable runnable, ProgressDialog progressDialog, Handler _handler) {
		this.activity = monitoredActivity;
		this.dialog = progressDialog;
		this.task = runnable;
		activity.addLifeCycleListener(this);
		handler = _handler;
	}

	@Override
	public final void onActivityDestroyed(MonitoredActivity activity) {
		dismissRunnable.run();
		handler.removeCallbacks(dismissRunnable);
	}

	@Override
	public final void onActivityStarted(MonitoredActivity activity) {
		dialog.show();
	}

	@Override
	public final void onActivityStopped(MonitoredActivity activity) {
		dialog.hide();
	}

	@Override
	public final void run() {
		try {
			task.run();
		} finally {
			handler.post(dismissRunnable);
		}
	}
}
