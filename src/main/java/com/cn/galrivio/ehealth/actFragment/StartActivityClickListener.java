/*
 * Opens the start screen with JUMPTAG 5 from the user info page. The customer service row uses the
 * same tag when the user is not logged in.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;

final class StartActivityClickListener implements View.OnClickListener {
    final MainUserInfoFragment mainUserInfoFragment;

    StartActivityClickListener(MainUserInfoFragment mainUserInfoFragment) {
        this.mainUserInfoFragment = mainUserInfoFragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(mainUserInfoFragment.getActivity(), StartActivity.class);
        intent.putExtra("JUMPTAG", 5);
        mainUserInfoFragment.startActivity(intent);
    }
}
