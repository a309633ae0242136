/*
 * Receives the button clicks of the delete confirmation dialog that MediaTouchListener opens for a
 * video cell. Only OnOneClick acts: it shows a loading indicator and asks CaseManager to delete
 * the record file by its id, with GridImageDeleteCallback handling the reply. The other five
 * buttons do nothing.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class DeleteConfirmListener implements DialogInterface {
  final MediaTouchListener touchListener;

  DeleteConfirmListener(MediaTouchListener t) {
    this.touchListener = t;
  }

  @Override
  public final void OnFiveClick() {
  }

  @Override
  public final void OnFourClick() {
  }

  @Override
  public final void OnOneClick() {
    YmProgressLoading.show(touchListener.adapter.context, "正在删除，请稍等...");
    CaseManager.delDiseaseCourseImage(touchListener.adapter.context, this.touchListener.file.getId(),new GridImageDeleteCallback(this));
  }

  @Override
  public final void OnSixClick() {
  }

  @Override
  public final void OnThreeClick() {
  }

  @Override
  public final void OnTwoClick() {
  }
}
