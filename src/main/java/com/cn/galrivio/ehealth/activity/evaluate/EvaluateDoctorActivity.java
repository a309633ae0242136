/*
 * First step of the evaluation: a star rating and a required text about the doctor of the
 * Appointment passed in. The rating listener keeps score in step with the bar. DoctorNextListener
 * reads score, etEvaluate and appointment directly from this activity and sets doctorStart, so
 * these fields have package access. That listener forwards the values to EvaluateDaoYiActivity and
 * finishes this screen.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 医生评价
 *
 */
public class EvaluateDoctorActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

    EditText etEvaluate;
    private Button btnNext;
    private RatingBar ratingBar;

    private EHealthApplication app;

    /**
     * Stays 0 until the user rates; DoctorNextListener treats 0 as not rated.
     */
    int score = 0;
    String doctorStart;

    Appointment appointment;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_doctor);

        app = EHealthApplication.getInstance();
        app.addActivity(this);

        appointment = (Appointment) getIntent().getSerializableExtra("Appointment");

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack.setOnClickListener(new DoctorBackListener(this));
        tvTitle.setText(R.string.evaluate_doctor_title);

        ratingBar = (RatingBar) findViewById(R.id.rb_star);
        etEvaluate = (EditText) findViewById(R.id.et_evaluate);
        btnNext = (Button) findViewById(R.id.btn_next);
        ratingBar.setOnRatingBarChangeListener(this);
        btnNext.setOnClickListener(new DoctorNextListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // Reads the ratingBar field, which is the same view as bar because this listener is
        // registered only on it. The cast truncates, for example 4.5 stars gives 4.
        score = (int) ratingBar.getRating();
    }
}
