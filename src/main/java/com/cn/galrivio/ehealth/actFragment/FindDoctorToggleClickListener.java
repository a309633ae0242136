/*
 * Click handler shared by the register and reserve tabs. The clicked view's id picks which tab
 * gets the selected look. Background, text style and a Boolean tag are set on both tabs at once,
 * so the pair never shows the same state.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

import com.cn.galrivio.ehealth.R;

final class FindDoctorToggleClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorToggleClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Any view other than R.id.register_tab counts as the reserve tab.
        boolean isRegister = v.getId() == R.id.register_tab;
        fragment.registerTab.setBackgroundResource(
                isRegister ? R.drawable.selector_tab_left : R.drawable.selector_tab_right_hover
        );
        fragment.reserveTab.setBackgroundResource(
                isRegister ? R.drawable.selector_tab_right_hover : R.drawable.selector_tab_left
        );
        fragment.registerTab.setTextAppearance(
                fragment.getActivity(), isRegister ? R.style.grid_item_title : R.style.grid_item_title_blue
        );
        fragment.reserveTab.setTextAppearance(
                fragment.getActivity(), isRegister ? R.style.grid_item_title_blue : R.style.grid_item_title
        );
        // The tags hold opposite Booleans: true on the register tab after a register click, and
        // false on the reserve tab.
        fragment.registerTab.setTag(isRegister);
        fragment.reserveTab.setTag(!isRegister);
    }
}
