/*
 * Shows a web page chosen by the web_tag extra: tag 1 loads the ad_url extra and tag 2 builds a
 * doctor brief page address from the doctor_id extra. Both add the login token, or a fixed guest
 * token when the user is not logged in. loadWebPage finds the views, sets up the WebView and loads
 * the address. Any key press closes the screen.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.EHealthWebViewClient;
import com.cn.galrivio.ehealth.util.SPUtil;

public class DoctorWebViewActivity extends BaseActivity {

	private LinearLayout topLayout;
	private WebView webView;
	private TextView titleTxtView;
	private Handler handler = new Handler();
	private View loadingView;
	private EHealthApplication app;

	@SuppressLint("JavascriptInterface")
	private void loadWebPage(String url) {
		topLayout = (LinearLayout) findViewById(R.id.ll_web_back);
		titleTxtView = (TextView) findViewById(R.id.tv_web_title);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		// JavaScript is on, zoom and app cache are off, and file access is allowed.
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setAppCacheEnabled(false);
		settings.setAllowFileAccess(true);
		webView.loadUrl(url);
		// The EHealthWebViewClient is set after loadUrl has been called.
		webView.setWebViewClient(new EHealthWebViewClient(this, 0));

		// The top bar acts as the back button.
		topLayout.setOnClickListener(new DoctorWebViewBackListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_web_view);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		loadingView = findViewById(R.id.ll_loading_view);
		// The loading view is hidden from the start and is not shown again in this class.
		loadingView.setVisibility(View.GONE);
		// A missing extra gives -1, which shows the failure toast; tags other than -1, 1 and 2
		// load nothing and show no toast.
		final int tag = getIntent().getIntExtra("web_tag", -1);
		if (tag != -1) {
			if (tag == 1) {
				String webUrl = getIntent().getStringExtra("ad_url");
				if (SPUtil.readLogin() == 1) {
					// The token is added with ?, so ad_url is expected to have no query part yet.
					webUrl += "?login_token=" + EHealthApplication.getInstance().getMember().login_token;
				} else {
					webUrl += "?login_token=" + "YOUR_GUEST_LOGIN_TOKEN";
				}
				loadWebPage(webUrl);
			} else if (tag == 2) {
				String webUrl = getIntent().getStringExtra("doctor_id");
				// For doctor_id 42 the address becomes the base URL plus
				// eyisheng/patientb/doctorbrief?doctor_id=42&aid=100102200&type=reserve&member_id=<member
				// id>&login_token=<token>.
				webUrl = HttpApiBase.getBaseUrl() + "eyisheng/patientb/doctorbrief?doctor_id=" + webUrl;
				webUrl += "&aid=" + "100102200&type=reserve";
				// member_id is read from the current member even when the login flag is not 1.
				webUrl = webUrl + "&member_id=" + EHealthApplication.getInstance().getMember().member_id;
				if (SPUtil.readLogin() == 1) {
					webUrl += "&login_token=" + EHealthApplication.getInstance().getMember().login_token;
				} else {
					webUrl += "&login_token=" + "YOUR_GUEST_LOGIN_TOKEN";
				}
				loadWebPage(webUrl);
			}
		} else {
			Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.doctor_web_view, menu);
		return true;
	}

	/**
	 * 当activity销毁的时候，系统会自动调用这个方法。
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 按任意键都退出页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, not only back, finishes the screen; returning false leaves the event
		// unconsumed.
		finish();
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
