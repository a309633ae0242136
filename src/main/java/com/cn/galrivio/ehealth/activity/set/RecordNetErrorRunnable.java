/*
 * Handles a failed records request by completing the load-more view when one exists and showing
 * the network error toast.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class RecordNetErrorRunnable
  implements Runnable
{
  final MyRecordActivity activity;

  RecordNetErrorRunnable(MyRecordActivity paramMyRecordActivity)
  {
    this.activity = paramMyRecordActivity;
  }

  @Override
  public final void run()
  {
    if (this.activity.loadMoreView != null)
      this.activity.loadMoreView.loadMoreComplete();
    MethodUtil.showToast(this.activity, this.activity.getResources().getString(R.string.network_error_relink));
  }
}
