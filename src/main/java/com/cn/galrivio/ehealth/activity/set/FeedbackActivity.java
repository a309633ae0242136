/*
 * Feedback screen where the member types advice and submits it to the server. The submit listener
 * calls submitFeedback, which shows a progress dialog and sends the text with the member id
 * through SetManager; the response callback comes back through runOnUiWithResult or
 * runOnUiWithoutResult so UI work happens on the main thread. When the stored login flag is not 1,
 * a loading indicator appears and a runnable runs after one second.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.SetManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 项目名称：E健康 [客户反馈页面]
 */
@SuppressLint("HandlerLeak")
public class FeedbackActivity extends BaseActivity {

    @InjectViewFunction(idValue = R.id.img_back)
    private ImageView backView;
    @InjectViewFunction(idValue = R.id.txt_title)
    private TextView titleView;                                         // 标题布局
    @InjectViewFunction(idValue = R.id.btn_subbmit)
    private Button submitBtn; // 提交按钮
    @InjectViewFunction(idValue = R.id.txt_advice)
    EditText editText; // 内容布局text

    private EHealthApplication app;

    /**
     * Bound to the main thread's looper because it is created while the activity is constructed.
     */
    final Handler handler = new FeedbackHandler(this);

    /**
     * 在主线程执行无结果的回调
     */
    static void runOnUiWithoutResult(FeedbackActivity activity) {
        // Callbacks may arrive off the main thread, so the finish step is always posted with
        // runOnUiThread.
        activity.runOnUiThread(new FeedbackFinishRunnable(activity));
    }

    /**
     * 在主线程处理返回结果
     */
    static void runOnUiWithResult(FeedbackActivity activity, Object result) {
        // The result object is handed untouched to the toast runnable on the main thread.
        activity.runOnUiThread(new ToastRunnable(activity, result));
    }

    /**
     * 提交反馈内容
     */
    static void submitFeedback(FeedbackActivity activity) {
        // The dialog is shown before the request starts, so the response path has to dismiss it.
        ProgressDialog.show(activity, false, true);
        String content = activity.editText.getText().toString().toString();
        // Reads the member from the application object; submitting needs a member to be present.
        Member member = ((EHealthApplication) activity.getApplication()).getMember();
        new SetManager().writeFeedBack(member.member_id, content, new FeedbackResponseCallback(activity), activity, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_feedback_layout);
        //获得 EHEALTHAPPLICATION
        app = EHealthApplication.getInstance();
        app.addActivity(FeedbackActivity.this);

        //使用自定义的 MethodUtil.autoInjectAllField注入
        MethodUtil.autoInjectAllField(FeedbackActivity.this);

        // 赋给标题
        titleView.setText(R.string.feedback);

        // Runs before the listeners are set; it only schedules work and does not block.
        initSuccessRestart();

        backView.setOnClickListener(new FeedbackCloseListener(this));                       //返回事件监听
        submitBtn.setOnClickListener(new FeedbackSubmitListener(this));                     //提交事件监听
    }

    /**
     * 未登录时显示加载提示，并延迟执行
     */
    final void initSuccessRestart() {
        // Any login flag other than 1, including 0, takes the delayed path.
        if (SPUtil.readLogin() != 1) {
            YmProgressLoading.show(FeedbackActivity.this, "加载数据，请稍等...");
            // The restart runnable runs 1000 ms later on the main looper, while the loading
            // indicator is still showing.
            new Handler().postDelayed(new FeedbackRestartRunnable(this), 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics pairs this pause with the resume below to measure time on the page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
