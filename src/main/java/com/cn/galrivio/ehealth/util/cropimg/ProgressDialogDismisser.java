package com.cn.galrivio.ehealth.util.cropimg;

///////////////////////////////////////////////////////////////////////////
//         Class used to hide progress bar when under tasks                 //
///////////////////////////////////////////////////////////////////////////
final class ProgressDialogDismisser implements Runnable {
	/**
	 * Instance of the progress dialog task.
	 */
	final ProgressDialogTask owner;

	/**
	 * Construction method.
	 * @param progressDialogTask Instance of the progress dialog task.
	 */
	ProgressDialogDismisser(ProgressDialogTask progressDialogTask) {
		this.owner = progressDialogTask;
	}

	@Override
	public final void run() {
		owner.activity.removeLifeCycleListener(owner);
		if (owner.dialog.getWindow() != null) {
			owner.dialog.dismiss();
		}
	}
}
