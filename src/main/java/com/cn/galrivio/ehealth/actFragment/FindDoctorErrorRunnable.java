/*
 * Runnable that closes the progress dialog and shows the message's text in a toast.
 * FindDoctorHandler posts it to the UI thread for code 20001, and the message must not be null.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class FindDoctorErrorRunnable implements Runnable
{
    final MainFindDoctorFragment fragment;
    final Object message;

    FindDoctorErrorRunnable(MainFindDoctorFragment fragment, Object message)
    {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run()
    {
        ProgressDialog.cancel();
        // toString() is called on the message, so any object sent with 20001 is shown as text.
        MethodUtil.showToast(fragment.getActivity(), this.message.toString());
    }
}
