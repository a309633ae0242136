/*
 * Shows one information article in a WebView: onCreate reads a parcelable Information and a
 * fromTag from the intent, wires the back and share icons, and loads the article's content_url.
 * When fromTag is 1, leaving with the back key opens MainActivity first. onPause and onResume
 * report the page to the analytics agent.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.bean.Information;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.EHealthWebViewClient;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("HandlerLeak")
public class InformationDetailActivity extends BaseActivity {

    Information information;

    private EHealthApplication app;
    @InjectViewFunction(idValue = R.id.back_txt)
    private ImageView backView;
    @InjectViewFunction(idValue = R.id.ll_title)
    private TextView titleView;
    @InjectViewFunction(idValue = R.id.item_load_more)
    private ImageView rightView;
    @InjectViewFunction(idValue = R.id.wv_user_explain)
    private WebView webView;
    /**
     * 1 means back navigation should open MainActivity; any other value, including the default 0,
     * just closes the screen.
     */
    int fromTag = 0;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and MainActivity is started afterwards.
        super.onBackPressed();
        if (fromTag == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Calling finish again after super.onBackPressed makes sure the screen closes in both
        // branches.
        InformationDetailActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        app = EHealthApplication.getInstance();
        app.addActivity(this);
        // Fills the annotated views, which are used straight after this line.
        MethodUtil.autoInjectAllField(this);
        if (getIntent().getExtras() != null) {
            // Read only when the intent has extras; otherwise information stays null.
            information = getIntent().getExtras().getParcelable("INFORMATION");
        }
        fromTag = getIntent().getIntExtra("fromTag", 0);
        rightView.setVisibility(View.VISIBLE);
        rightView.setImageResource(R.drawable.btn_share);
        titleView.setText("资讯详情");
        backView.setOnClickListener(new DetailBackListener(this));
        rightView.setOnClickListener(new ShareClickListener(this));
        // JavaScript is turned on before the page load starts.
        webView.getSettings().setJavaScriptEnabled(true);
        String url = information.content_url;
        // A null address skips loading, so the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new EHealthWebViewClient(this, 5));
    }

    /**
     * 友盟统计-1
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 友盟统计-2
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
