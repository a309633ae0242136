/*
 * About screen that shows the title, the app name and the current version, and wires the back
 * button and four rows to listeners. The view fields are filled by annotation-driven injection
 * after the layout is set. One shared listener instance serves the help, service, grade and
 * feedback rows.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.yunmall.ymsdk.utility.inject.From;
import com.yunmall.ymsdk.utility.inject.Injector;

/**
 * 项目名称： [E健康]
 * 项目描述： [关于我们页面]
 */
public class AboutusActivity extends BaseActivity {

    /**
     * Each field is bound to the view with the id in its annotation; no field is assigned anywhere
     * else in this class.
     */
    @From(R.id.img_back)
    private ImageView backView;
    @From(R.id.txt_title)
    private TextView titleView;// 标题
    @From(R.id.txt_appname)
    private TextView txt_appname;// 应用名
    @From(R.id.txt_appversion)
    private TextView txt_version;// 版本号

    @From(R.id.rl_help)
    private RelativeLayout helpLayout;
    @From(R.id.rl_service)
    private RelativeLayout serviceLayout;
    @From(R.id.rl_grade)
    private RelativeLayout gradeLayout;
    @From(R.id.rl_feedback)
    private RelativeLayout feedbackLayout;

    /**
     * 监听器监听事件
     */
    private View.OnClickListener itemClickListener = new AboutusClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_main_layout);
        // Must run after setContentView and before the fields below are used, since they stay
        // unset until injection.
        Injector.inject(this);
        // 赋给标题
        titleView.setText("关于我们");
        txt_appname.setText(R.string.app_name);
        // With a version name of 1.2 the label reads "for android V1.2".
        txt_version.setText("for android V" + MethodUtil.getVersionName(AboutusActivity.this));

        // The back listener gets its own instance, separate from the row listener.
        backView.setOnClickListener(new AboutusBackClickListener(this));                       //返回事件监听器
        gradeLayout.setOnClickListener(itemClickListener);
        feedbackLayout.setOnClickListener(itemClickListener);
        serviceLayout.setOnClickListener(itemClickListener);
        helpLayout.setOnClickListener(itemClickListener);
    }
}
