package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class GallerySheetItemListener
  implements ActionSheetDialog.OnSheetItemClickListener
{
  final AddPictureClickListener listener;

  GallerySheetItemListener(AddPictureClickListener paramAddPictureClickListener)
  {
    this.listener = paramAddPictureClickListener;
  }

  @Override
  public final void onClick(int paramInt)
  {
    // The item index is unused; this sheet entry always makes the same call.
    MySickActivity.pickFromAlbum(this.listener.activity);
  }
}
