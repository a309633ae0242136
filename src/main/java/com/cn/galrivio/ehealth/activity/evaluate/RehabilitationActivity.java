/*
 * Lets the user pick one of four rehabilitation types and describe the condition. It then submits
 * the type and description, together with the order id from the intent and the current member id,
 * through EvaluateRequest.recoverySubmit. Type 4 requires a description, while the other types
 * accept an empty one. RehabSubmitCallback reports the result and finishes the screen on success.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.service.EvaluateRequest;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 康复评估
 *
 */
public class RehabilitationActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton rbOne;
    private RadioButton rbTwo;
    private RadioButton rbThree;
    private RadioButton rbFour;
    private EditText etDescription;
    private Button btnSubmit;

    private EHealthApplication app;

    private String orderId;
    /**
     * Starts at "1", so submitting without touching a radio button sends type 1.
     */
    private String rehabType = "1";
    private String description = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rehabilitation);

        app = EHealthApplication.getInstance();
        app.addActivity(this);

        // Read once here and passed on unchanged in every submit; it is null if the launching
        // intent has no "order_id" extra.
        orderId = getIntent().getStringExtra("order_id");

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack.setOnClickListener(new RehabBackListener(this));
        tvTitle.setText(R.string.rehabilitation_title);

        rbOne = (RadioButton) findViewById(R.id.rb_type_one);
        rbTwo = (RadioButton) findViewById(R.id.rb_type_two);
        rbThree = (RadioButton) findViewById(R.id.rb_type_three);
        rbFour = (RadioButton) findViewById(R.id.rb_type_four);
        etDescription = (EditText) findViewById(R.id.et_rehab_description);
        btnSubmit = (Button) findViewById(R.id.btn_rehab_submit);

        rbOne.setOnClickListener(this);
        rbTwo.setOnClickListener(this);
        rbThree.setOnClickListener(this);
        rbFour.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_type_one:
                rehabType = "1";
                break;
            case R.id.rb_type_two:
                rehabType = "2";
                break;
            case R.id.rb_type_three:
                rehabType = "3";
                break;
            case R.id.rb_type_four:
                rehabType = "4";
                break;
            case R.id.btn_rehab_submit:
                // For type 4, an empty or blank description shows a prompt, and the break skips
                // the request.
                if (rehabType.equals("4")) {
                    if (TextUtils.isEmpty(etDescription.getText().toString().trim())) {
                        Toast.makeText(this, "请描述病情", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        description = etDescription.getText().toString().trim();
                    }
                } else {
                    // For types 1 to 3, description is reassigned either way, so text from an
                    // earlier attempt is not resent once the box is cleared.
                    if (!TextUtils.isEmpty(etDescription.getText().toString().trim())) {
                        description = etDescription.getText().toString().trim();
                    } else {
                        description = "";
                    }
                }

                // Every click that passes validation sends a new request, reading the member id
                // from the application at that moment.
                EvaluateRequest.recoverySubmit(this, description, rehabType, orderId,
                        EHealthApplication.getInstance().getMember().member_id, new RehabSubmitCallback(this));
                break;
        }
    }
}
