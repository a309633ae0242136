/*
 * Routes taps on the about-us rows by view id. The help and service rows open WebActivity with a
 * WEB_TAG extra naming the page to show. The feedback row opens FeedbackActivity, and the grade
 * row hands a fixed web address to whatever app handles ACTION_VIEW.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.WebActivity;

final class AboutusClickListener implements View.OnClickListener {
 final AboutusActivity activity;
 AboutusClickListener(final AboutusActivity aboutusActivity){
	 super();
	 this.activity=aboutusActivity;
 }
@Override
public final void onClick(final View view) {
    // One Intent is built per tap and filled by the matching case; an id that matches no case
    // leaves it unused, so nothing starts.
    final Intent intent = new Intent();
    switch (view.getId()) {
        case R.id.rl_help:{
            intent.setClass(this.activity, WebActivity.class);
            intent.putExtra("WEB_TAG", "help");
            this.activity.startActivity(intent);
            return;
        }
        case R.id.rl_service:{
            intent.setClass(this.activity, WebActivity.class);
            intent.putExtra("WEB_TAG", "service");
            this.activity.startActivity(intent);
            return;
        }
        case R.id.rl_feedback:{
            intent.setClass(this.activity, FeedbackActivity.class);
            this.activity.startActivity(intent);
            return;
        }
        case R.id.rl_grade:{
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://www.company.example/"));
            this.activity.startActivity(intent);  
        }
    }
}
}
