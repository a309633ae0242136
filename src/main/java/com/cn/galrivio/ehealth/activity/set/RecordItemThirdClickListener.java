/*
 * Handles a tap on a record row's third control. It parses the list position from the view's tag
 * and, when it is inside records, fetches that record and the member id.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.util.EHealthApplication;

final class RecordItemThirdClickListener
  implements View.OnClickListener
{
  final MyRecordActivity activity;

  RecordItemThirdClickListener(MyRecordActivity paramMyRecordActivity)
  {
    this.activity = paramMyRecordActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The view's tag holds the list position of the record
    int i;
    try
    {
      i = Integer.parseInt(paramView.getTag().toString());
    }
    catch (NumberFormatException localNumberFormatException)
    {
      localNumberFormatException.printStackTrace();
      i = -1;
    }
    // A non-numeric tag becomes -1 and is skipped. With 3 records, tag "2" passes the size check
    // and tag "3" does not.
    if (i != -1 && this.activity.records != null && this.activity.records.size() > i)
    {
      this.activity.records.get(i);
      String str = ((EHealthApplication)this.activity.getApplication()).getMember().member_id;
    }
  }
}
