/*
 * Second step of the evaluation. It shows the avatar and name from the Appointment passed in and
 * collects three things: a choice of 1 to 3 from radio buttons, three star ratings, and optional
 * text. The submit click checks each rating in turn, opens a progress dialog and sends a single
 * EvaluateRequest.evaluateSubmit call. That call also carries the doctor rating and text received
 * from EvaluateDoctorActivity. DaoYiSubmitCallback closes the dialog and finishes the screen on
 * success.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.service.EvaluateRequest;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 导医评价
 *
 */
public class EvaluateDaoYiActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivAvatar;
    private TextView tvDoctorName;
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private RadioButton rbThree;
    private RatingBar ratingDress;
    private RatingBar ratingAttitude;
    private RatingBar ratingProfessional;
    private EditText etContent;
    private Button btnSubmit;

    private EHealthApplication app;

    private Appointment appointment;

    /**
     * doctorStart and doctorEvaluate come from the previous step's intent and are forwarded
     * unchanged in the submit call.
     */
    private String doctorStart;
    private String doctorEvaluate;
    private String content = "";
    private String memberId;

    /**
     * Starts at 1, so a submit without touching a radio button sends choice 1; clicks on the three
     * buttons set 1, 2 or 3.
     */
    private int type = 1;
    /**
     * The three scores are refreshed from their rating bars on each submit click and must all be
     * nonzero before the request is sent.
     */
    private int dressScore = 0;
    private int attitudeScore = 0;
    private int professionalScore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_daoyi);

        app = EHealthApplication.getInstance();
        app.addActivity(this);

        appointment = (Appointment) getIntent().getSerializableExtra("Appointment");
        doctorStart = getIntent().getStringExtra("doctor_start");
        doctorEvaluate = getIntent().getStringExtra("doctor_evaluate");
        // getMember() is dereferenced here, so a member must already be set on the application
        // before this screen opens.
        memberId = EHealthApplication.getInstance().getMember().member_id;

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack.setOnClickListener(new DaoYiBackListener(this));
        tvTitle.setText(R.string.evaluate_daoyi_title);

        ivAvatar = (ImageView) findViewById(R.id.avatar_img);
        tvDoctorName = (TextView) findViewById(R.id.doctor_name_tv);
        rbOne = (RadioButton) findViewById(R.id.rb_islove_one);
        rbTwo = (RadioButton) findViewById(R.id.rb_islove_two);
        rbThree = (RadioButton) findViewById(R.id.rb_islove_three);
        ratingDress = (RatingBar) findViewById(R.id.rb_dress);
        ratingAttitude = (RatingBar) findViewById(R.id.rb_attitude);
        ratingProfessional = (RatingBar) findViewById(R.id.rb_professional);
        etContent = (EditText) findViewById(R.id.et_daoyi_opinion);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        rbOne.setOnClickListener(this);
        rbTwo.setOnClickListener(this);
        rbThree.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Glide caches the image on disk with the ALL strategy and shows the default head image
        // while loading. With a null avatar, the layout's own image stays.
        if (null != appointment.getDaoyi_avatar()) {
            Glide.with(this).load(appointment.getDaoyi_avatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.doctor_default_headimg).into(ivAvatar);
        }
        tvDoctorName.setText(appointment.getDaoyi_name());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_islove_one:
                type = 1;
                break;
            case R.id.rb_islove_two:
                type = 2;
                break;
            case R.id.rb_islove_three:
                type = 3;
                break;
            case R.id.btn_submit:
                // The cast truncates the rating, so anything below 1 counts as 0. The checks run
                // in order and stop at the first unrated bar: for example, dress 4 and attitude 0
                // shows only the attitude prompt, and no request is sent.
                dressScore = (int) ratingDress.getRating();
                if (dressScore == 0) {
                    Toast.makeText(this, "请评价导医着装仪表", Toast.LENGTH_SHORT).show();
                    break;
                }

                attitudeScore = (int) ratingAttitude.getRating();
                if (attitudeScore == 0) {
                    Toast.makeText(this, "请评价导医态度", Toast.LENGTH_SHORT).show();
                    break;
                }

                professionalScore = (int) ratingProfessional.getRating();
                if (professionalScore == 0) {
                    Toast.makeText(this, "请评价导医专业性", Toast.LENGTH_SHORT).show();
                    break;
                }

                // content is reset on every submit so that text from an earlier attempt does not
                // linger. An empty or blank box is sent as an empty string.
                content = "";
                if (!TextUtils.isEmpty(etContent.getText().toString().trim()))
                    content = etContent.getText().toString().trim();

                // The dialog stays up until DaoYiSubmitCallback closes it in either onSuccess or
                // onFailed.
                YmProgressLoading.show(this, "正在提交，请稍等...");

                // The argument order must match the parameter list of evaluateSubmit. It sends
                // both steps' ratings and text together with the appointment, member, DaoYi and
                // doctor ids.
                EvaluateRequest.evaluateSubmit(EvaluateDaoYiActivity.this, doctorStart, content, type,
                        doctorEvaluate, dressScore, attitudeScore, professionalScore, appointment.getId(),
                        memberId, appointment.getDaoyi_id(), appointment.getDoctor_id(),
                        new DaoYiSubmitCallback(this));
                break;
        }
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
