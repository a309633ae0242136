/*
 * Reports a failed or empty record load. It turns the message into toast text, substituting a
 * no-data or no-more string when the text is empty, and resets the load-more footer.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class RecordErrorRunnable
  implements Runnable
{
  final MyRecordActivity activity;
  final Object message;

  RecordErrorRunnable(MyRecordActivity paramMyRecordActivity, Object paramObject)
  {
    this.activity = paramMyRecordActivity;
    this.message = paramObject;
  }

  @Override
  public final void run()
  {
    String str = null;
    try
    {
      str = this.message.toString();
      if (str.length() == 0)
      {
        int i = this.activity.records.size() == 0 ? R.string.list_no_data : R.string.list_no_more;
        str = this.activity.getString(i);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    if (this.activity.loadMoreView != null)
    {
      // More than 4 records updates the footer; with 4 or fewer the load is just marked complete.
      if (this.activity.records.size() > 4)
        this.activity.loadMoreView.updateFootLayout();
      else
        this.activity.loadMoreView.loadMoreComplete();
    }
    MethodUtil.showToast(this.activity, str);
  }
}
