/*
 * Opens PhotosActivity from a tapped photo, passing the whole photosList of the current medical
 * history and a POSITION string taken from the view tag.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.PhotosActivity;

final class OpenPhotosClickListener
  implements View.OnClickListener
{
  final MySickActivity activity;

  OpenPhotosClickListener(MySickActivity paramMySickActivity)
  {
    this.activity = paramMySickActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // -1 means no index could be read; it stays -1 when the tag is null, has no '+', or its digits
    // fail to parse.
    int i = -1;
    Object localObject1 = paramView.getTag();
    if (localObject1 != null)
    {
      String str = localObject1.toString();
      // the tag carries the picture index after a "+"
      if (str.indexOf("+") != -1)
      {
        try
        {
          int j = Integer.parseInt(str.substring(str.indexOf("+") + 1, str.length()));
          i = j;
        }
        catch (NumberFormatException localNumberFormatException)
        {
          localNumberFormatException.printStackTrace();
          i = -1;
        }
      }
    }
    Intent localIntent = new Intent(this.activity, PhotosActivity.class);
    // The parsed index is used only when it lies within photosList; otherwise the raw tag text
    // goes as POSITION, e.g. a tag ending '+5' with 3 photos sends the whole tag.
    if ((i != -1) && (this.activity.medicalHistory.photosList != null) && (this.activity.medicalHistory.photosList.size() > i))
      localIntent.putExtra("POSITION", String.valueOf(i));
    else
      localIntent.putExtra("POSITION", paramView.getTag().toString());
    localIntent.putParcelableArrayListExtra("URLS", this.activity.medicalHistory.photosList);
    this.activity.startActivity(localIntent);
  }
}
