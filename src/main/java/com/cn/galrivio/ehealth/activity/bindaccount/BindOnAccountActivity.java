/*
 * Shows the bind-account screen, adds itself to the EHealthApplication activity list and closes
 * when the back view is tapped. onPause and onResume call the base class first and then
 * MobclickAgent, so analytics sees each pause and resume of the screen.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import android.os.Bundle;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定账号: opened after a login whose JUMPTAG is 8.
 */
public class BindOnAccountActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_on_account);
		EHealthApplication.getInstance().addActivity(this);

		findViewById(R.id.bind_account_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
