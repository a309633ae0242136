/*
 * Click handler that opens MainActivity and finishes SplashActivity.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.view.View;

final class SplashSkipClickListener implements android.view.View.OnClickListener
{

    final SplashActivity activity;

    SplashSkipClickListener(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    public final void onClick(View view)
    {
        // Unlike SplashHandler, it ignores the login state, fromTag and the guide check.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
