/*
 * Click handler for one office row in the office popup. It closes the popup and puts the chosen
 * office into the search box. The office id goes into searchInput's tag and the name into its
 * text.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cn.galrivio.ehealth.bean.Office;

final class OfficeSelectClickListener implements View.OnClickListener
{
    final Office office;
    final MainFindDoctorFragment fragment;

    OfficeSelectClickListener(MainFindDoctorFragment fragment, Office office)
    {
        this.fragment = fragment;
        this.office = office;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.officePopup.dismiss();
        // The clicked view must be a TextView. Every space is removed, so " 内 科 " becomes "内科".
        String officeName = ((TextView) v).getText().toString().trim().replace(" ", "");
        fragment.searchInput.setTag(office.id);
        fragment.searchInput.setText(officeName);
        fragment.searchHint.setVisibility(View.GONE);
        // The hint is hidden first, so the gravity change only matters if it is shown again.
        fragment.searchHint.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }
}
