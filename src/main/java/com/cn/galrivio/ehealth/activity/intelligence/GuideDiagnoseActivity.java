/*
 * Hosts the self-diagnosis body figure and wires the header, crowd radio group, back-view
 * checkbox, title and figure to listeners that read and change the fields below. The title text
 * doubles as mode state: 返回 marks the reduced view that BodyPartClickListener sets and
 * DiagnoseButtonListener undoes.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.BodyView;

public class GuideDiagnoseActivity extends Activity {
	BodyView bodyView;
	TextView title;
	RadioGroup crowdGroup;
	CheckBox backCheckBox;
	/**
	 * Starts at 0, the value CrowdCheckListener assigns for men, and is forwarded as the crowd
	 * extra.
	 */
	int crowd;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_diagnose);
		findViewById(R.id.real_back_ll).setOnClickListener(
				new GuideBackClickListener(this));
		((TextView) GuideDiagnoseActivity.this
				.findViewById(R.id.common_center_title_tv)).setText("健康自诊");

		bodyView = (BodyView) findViewById(R.id.body);
		title = (TextView) findViewById(R.id.diagnose);
		crowdGroup = (RadioGroup) findViewById(R.id.crowd);
		backCheckBox = (CheckBox) findViewById(R.id.showBack);
		crowdGroup.setOnCheckedChangeListener(new CrowdCheckListener(this));
		backCheckBox.setOnCheckedChangeListener(new BackCheckListener(this));
		title.setOnClickListener(new DiagnoseButtonListener(this));
		bodyView.setBodySelectedListener(new BodyPartClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// In the 返回 mode, hardware back restores the full view through the title's click
			// handler instead of closing; either way the key is consumed.
			if ("返回".equals(title.getText().toString()))
				title.performClick();
			else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
