/*
 * Runnable that closes the progress dialog and shows the text of the object it carries as a toast
 * over StartActivity.
 */
package com.cn.galrivio.ehealth.activity;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class StartToastRunnable implements Runnable {

    final StartActivity activity;
    final Object message;

    StartToastRunnable(StartActivity startactivity, Object obj)
    {
        super();
        activity = startactivity;
        message = obj;
    }

    public final void run()
    {
        // Cancelled first, so the dialog is closed even if message is null and toString throws.
        ProgressDialog.cancel();
        MethodUtil.showToast(activity, message.toString());
    }
}
