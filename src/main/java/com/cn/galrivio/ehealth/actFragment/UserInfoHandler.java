/*
 * Message handler for the user info screen that sends each known code to a fragment method or a
 * toast. Member, upload, photo and avatar results go to their matching post methods. A 403 clears
 * the stored session and restarts at StartActivity. Codes not listed are ignored.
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

final class UserInfoHandler extends Handler
{
    final MainUserInfoFragment fragment;

    UserInfoHandler(MainUserInfoFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 10011:
                fragment.postMemberResult(msg.obj);
                break;
            case 10012:
                // Code 10012 carries no payload, and only a notice is passed on.
                fragment.postUploadDone();
                break;
            case 10013:
                fragment.postPhotoResult(msg.obj);
                break;
            case -10:
                MethodUtil.showToast(fragment.getActivity(),"nothing is response!!!!");
                break;
            // Here 20001 is an avatar result, not an error toast as in FindDoctorHandler.
            case 20001:
                fragment.postAvatarResult(msg.obj);
                break;
            // msg.obj must be a String for this cast. The session is cleared before StartActivity
            // starts, and then this activity finishes.
            case 403:
                String exit_auto = (String) msg.obj;
                Toast.makeText(fragment.getActivity(),exit_auto, Toast.LENGTH_LONG).show();
                SPUtil.removeCache();
                SPUtil.saveUser(null);
                SPUtil.saveLogin(0);
                Intent intent1 = new Intent(fragment.getActivity(),StartActivity.class);
                fragment.getActivity().startActivity(intent1);
                fragment.getActivity().finish();
                break;
            case 20002:
                // Unlike FindDoctorHandler's 20002, no progress dialog is cancelled here, and only
                // the failure toast is shown.
                MethodUtil.showToast(fragment.getActivity(),fragment.getResources().getString(R.string.failPrompt));
                break;
        }
        super.handleMessage(msg);
    }
}
