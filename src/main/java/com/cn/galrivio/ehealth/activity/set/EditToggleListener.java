/*
 * Toggles the sick-record screen between view and edit mode from the top control button.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import com.cn.galrivio.ehealth.R;

final class EditToggleListener
  implements View.OnClickListener
{
  final MySickActivity activity;

  EditToggleListener(MySickActivity paramMySickActivity)
  {
    this.activity = paramMySickActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Entering edit mode here; leaving it goes through leaveEditMode.
    if (!this.activity.editing)
    {
      this.activity.controlImg.setImageResource(R.drawable.top_sickinfo_right_icon);
      this.activity.setInputsEnabled(true);
      this.activity.sickHorScrollView.notifyDataToDelete(0);
      this.activity.hospitalEText.requestFocus(this.activity.hospitalEText.getText().length());
    }
    else
    {
      MySickActivity.leaveEditMode(this.activity);
    }
    // The flag flips after either branch, so leaveEditMode still sees editing as true and the
    // enter branch runs with it false; e.g. from false, inputs are enabled and editing ends true.
    this.activity.editing = !this.activity.editing;
  }
}
