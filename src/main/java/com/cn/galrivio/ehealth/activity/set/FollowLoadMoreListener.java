/*
 * Lets the load-more view ask MyFollowActivity for the next page of followed doctors.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.LoadMoreView;

final class FollowLoadMoreListener
  implements LoadMoreView.OnRefreshListioner
{
  final MyFollowActivity activity;

  private FollowLoadMoreListener(MyFollowActivity paramMyFollowActivity)
  {
    this.activity = paramMyFollowActivity;
  }

  /**
   * The byte argument is ignored; this constructor only delegates to the private one.
   */
  FollowLoadMoreListener(MyFollowActivity paramMyFollowActivity, byte paramByte)
  {
    this(paramMyFollowActivity);
  }

  @Override
  public final void loadMore()
  {
    MyFollowActivity.loadMoreDoctors(this.activity);
  }
}
