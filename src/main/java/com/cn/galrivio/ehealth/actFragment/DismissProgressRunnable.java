/*
 * Runnable that cancels the app-wide ProgressDialog through its static cancel call, so callers
 * need no dialog instance.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class DismissProgressRunnable implements Runnable
{
    final MainFindDoctorFragment fragment;

    DismissProgressRunnable(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        ProgressDialog.cancel();
    }
}
