/*
 * Screen for editing a case title. It shows the CASETITLE extra in an edit field and wires
 * SaveCaseTitleClickListener to the return layout and CaseTitleEnterKeyListener to the field's
 * editor action.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.umeng.analytics.MobclickAgent;

public class CaseTiTleActivity extends BaseActivity
{
  EHealthApplication application;
  String caseTitle = "";
  /**
   * The default "0" is replaced in onCreate by the CASEID extra, which is null when the extra is
   * missing.
   */
  String caseId = "0";
  EditText titleEdit;

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_case_title);
    this.application = EHealthApplication.getInstance();
    this.application.addActivity(this);
    this.caseTitle = getIntent().getStringExtra("CASETITLE");
    this.caseId = getIntent().getStringExtra("CASEID");
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.return_layout);
    TextView localTextView = (TextView)findViewById(R.id.txt_title);
    localLinearLayout.setOnClickListener(new SaveCaseTitleClickListener(this));
    localTextView.setText("病历名称");
    this.titleEdit = ((EditText)findViewById(R.id.case_title_edt));
    this.titleEdit.setOnEditorActionListener(new CaseTitleEnterKeyListener(this));
    // The field is filled only for a non-null, non-empty title, with the cursor moved to the end
    // so that typing appends.
    if ((this.caseTitle != null) && (!"".equals(this.caseTitle)))
    {
      this.titleEdit.setText(this.caseTitle);
      this.titleEdit.setSelection(this.titleEdit.length());
    }
  }

  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
