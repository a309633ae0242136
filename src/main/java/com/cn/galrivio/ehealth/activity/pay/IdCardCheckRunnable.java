/*
 * Runs after a payment to close PayActivity and send the user on, based on whether the cached
 * member has an ID card number. Without one, it opens the personal-info screen with the member
 * attached so the user can complete it. With one, it returns to MainActivity.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class IdCardCheckRunnable implements Runnable {
    final PayActivity activity;

    IdCardCheckRunnable(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The progress dialog is cancelled first so it does not outlive the activity.
        ProgressDialog.cancel();
        Member mm = ((EHealthApplication)(this.activity.getApplication())).getMember();
        if(TextUtils.isEmpty(mm.idcard)) {
            Intent intent = new Intent(this.activity,MyPersionActivity.class);
            intent.putExtra("tag",1);
            // putExtra takes the Member object directly, so Member must be Serializable or
            // Parcelable.
            intent.putExtra("MEMBERJSON", mm);
            this.activity.startActivityForResult(intent,20015);
            Toast.makeText(this.activity,"请完善信息",Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this.activity,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("VIEWPOSITION", 1);
            this.activity.startActivity(intent);
        }
        // finish runs on both branches, so PayActivity closes whichever screen is opened.
        this.activity.finish();
    }
}
