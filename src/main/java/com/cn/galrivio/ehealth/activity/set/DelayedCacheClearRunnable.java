/*
 * Runs after the cache-clearing delay posted by SetItemClickListener: it closes the shared
 * progress dialog, then shows the clean-cache success toast on the settings activity.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class DelayedCacheClearRunnable
  implements Runnable
{
  final SetItemClickListener listener;

  DelayedCacheClearRunnable(SetItemClickListener paramSetItemClickListener)
  {
    this.listener = paramSetItemClickListener;
  }

  @Override
  public final void run()
  {
    ProgressDialog.cancel();
    MethodUtil.showToast(this.listener.activity, this.listener.activity.getString(R.string.clean_cache_success));
  }
}
