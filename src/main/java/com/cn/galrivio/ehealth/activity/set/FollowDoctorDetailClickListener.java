/*
 * Opens the detail screen for the doctor whose list position is stored in the tapped view's tag,
 * passing that doctor's id as doctor_id.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.bean.Doctor;

final class FollowDoctorDetailClickListener implements View.OnClickListener
{
  final MyFollowActivity activity;

  FollowDoctorDetailClickListener(MyFollowActivity paramMyFollowActivity)
  {
    this.activity = paramMyFollowActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The view's tag holds the list position of the doctor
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
    // A tag that does not parse becomes -1 and does nothing. With three doctors, tag "2" opens
    // doctors.get(2), while "3" fails the size check.
    if (i != -1 && this.activity.doctors != null && this.activity.doctors.size() > i)
    {
      Doctor localDoctor = this.activity.doctors.get(i);
      Intent localIntent = new Intent(this.activity, DoctorDetailActivity.class);
      localIntent.putExtra("doctor_id", localDoctor.id);
      // The result comes back to the activity's onActivityResult under request code 10012.
      this.activity.startActivityForResult(localIntent, 10012);
    }
  }
}
