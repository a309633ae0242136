/*
 * Asks for confirmation before deleting a sick-record photo; the confirm button gets a
 * PhotoClickListener carrying the photo index, and the cancel slot is passed null.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.view.dialog.CallPhoneDialog;

final class DeletePictureClickListener
  implements View.OnClickListener
{
  final MySickActivity activity;

  DeletePictureClickListener(MySickActivity paramMySickActivity)
  {
    this.activity = paramMySickActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    CLog.info(this.activity, "deleteListener !!!");
    String str = paramView.getTag().toString();
    // The index is the text after the first '+' in the view tag, e.g. a tag ending in '+2' gives
    // 2.
    int i = Integer.parseInt(str.substring(str.indexOf("+") + 1, str.length()));
    new CallPhoneDialog(this.activity, this.activity.getString(R.string.sick_photo_delete_confirm), this.activity.getString(R.string.btn_sure_text), this.activity.getString(R.string.btn_cancel_text), new PhotoClickListener(this, i), null).show();
  }
}
