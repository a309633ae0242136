/*
 * Message handler that runs the find-doctor screen's results on the thread whose Looper was
 * current when it was built. FindDoctorResponseCallback sends 10111 with the search reply and
 * 20002 on failure. LoadOfficesTask sends 10113 once offices are read. Each code leads to a
 * fragment method, a toast or a logout. Codes not listed fall through and are ignored.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class FindDoctorHandler extends Handler
{
    final MainFindDoctorFragment fragment;

    FindDoctorHandler(MainFindDoctorFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 10111: // 请求接口完成
                fragment.postOfficeListResult(msg.obj);
                break;
            case 10113: // 获取科室信息完毕
                fragment.loadOfficeList();
                break;
            case 20001:
                // The error is wrapped in FindDoctorErrorRunnable so the dialog cancel and toast
                // run on the UI thread.
                fragment.getActivity().runOnUiThread(new FindDoctorErrorRunnable(fragment, msg.obj));
                break;
            case 20002:
                ProgressDialog.cancel();
                MethodUtil.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.failPrompt));
                break;
            // For 403, msg.obj must be a String because it is cast for the toast. Stored cache,
            // user and login state are cleared before StartActivity starts, and then this activity
            // finishes.
            case 403:
                String exit_auto = (String) msg.obj;
                Toast.makeText(fragment.getActivity(), exit_auto, Toast.LENGTH_LONG).show();
                SPUtil.removeCache();
                SPUtil.saveUser(null);
                SPUtil.saveLogin(0);
                Intent intent1 = new Intent(fragment.getActivity(), StartActivity.class);
                fragment.getActivity().startActivity(intent1);
                fragment.getActivity().finish();
                break;
        }
        super.handleMessage(msg);
    }
}
