/*
 * Forwards the load-more pull of the records list to MyRecordActivity.loadMoreRecords.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.LoadMoreView.OnRefreshListioner;

final class RecordLoadMoreListener
  implements OnRefreshListioner
{
  final MyRecordActivity activity;

  private RecordLoadMoreListener(MyRecordActivity paramMyRecordActivity)
  {
    this.activity = paramMyRecordActivity;
  }

  /**
   * The byte argument is never read; this constructor only exposes the private one to the package.
   */
  RecordLoadMoreListener(MyRecordActivity paramMyRecordActivity, byte paramByte)
  {
    this(paramMyRecordActivity);
  }

  @Override
  public final void loadMore()
  {
    MyRecordActivity.loadMoreRecords(this.activity);
  }
}
