/*
 * Confirm action of the delete-photo dialog: it looks up the picture at the stored index and
 * passes its id and index to MySickActivity.changePicture, with no record id or upload params.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.bean.Picture;

final class PhotoClickListener
  implements View.OnClickListener
{
  final DeletePictureClickListener listener;
  final int position;

  PhotoClickListener(DeletePictureClickListener paramDeletePictureClickListener, int paramInt)
  {
    this.listener = paramDeletePictureClickListener;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Nothing happens when there is no medical history or the index is past the end of photosList.
    if ((this.listener.activity.medicalHistory != null) && (this.position < this.listener.activity.medicalHistory.photosList.size()))
    {
      Picture localPicture = this.listener.activity.medicalHistory.photosList.get(this.position);
      MySickActivity.changePicture(this.listener.activity, null, localPicture.id, this.position, null);
    }
  }
}
