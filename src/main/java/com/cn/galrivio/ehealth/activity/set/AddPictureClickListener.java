/*
 * Offers the add-photo action sheet for a sick record, with album and camera items. It does so
 * only while the activity is in edit mode and the photo row holds at most eight children. When the
 * row is full, a toast refuses instead.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class AddPictureClickListener
  implements View.OnClickListener
{
  final MySickActivity activity;

  AddPictureClickListener(MySickActivity paramMySickActivity)
  {
    this.activity = paramMySickActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    CLog.info(this.activity, "addPictureListener !!!");
    // With 8 children the sheet can open; with 9 the refusing toast below shows instead.
    if (this.activity.ll_photo_count.getChildCount() <= 8)
    {
      if (this.activity.editing)
        new ActionSheetDialog(this.activity).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(this.activity.getString(R.string.photo_from_album), new GallerySheetItemListener(this)).addSheetItem(this.activity.getString(R.string.photo_take), new CameraSheetItemListener(this)).show();
    }
    else
      Toast.makeText(this.activity, "您不能添加更多的图片了", Toast.LENGTH_SHORT).show();
  }
}
