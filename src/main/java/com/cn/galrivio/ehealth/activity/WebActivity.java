/*
 * Shows one server page in a WebView, chosen by the WEB_TAG string extra. onCreate builds the
 * title bar, configures the WebView and then maps the tag to a URL under HttpApiBase's base URL.
 * The choices are a doctor registration page, which needs the current member and a doctor id, or
 * one of three service pages picked by id. A missing tag leaves the WebView blank, and an unknown
 * tag only shows an error toast.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.EHealthWebViewClient;

public class WebActivity extends BaseActivity implements View.OnClickListener{

	private WebView webView;
	private WebSettings webSettings;
	private Intent intent;
	private ImageView backButton;
	private TextView titleView;
	private ImageView rightButton;
	private View placeholderView;
	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The progress window feature must be requested before setContentView, or the platform
		// throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.activity_web_layout);
		
		webView = (WebView) findViewById(R.id.web_content);
		placeholderView = findViewById(R.id.placeholder);	
		backButton = (ImageView)findViewById(R.id.web_left_button);
        titleView = (TextView)findViewById(R.id.web_title);
        rightButton = (ImageView)findViewById(R.id.web_hidden_button);
        
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        
        titleView.setText("益医生");
		webSettings = webView.getSettings();

		// File access and the app cache are off, while JavaScript and zoom are on, for every page
		// this screen loads.
		webSettings.setAllowFileAccess(false); 
		webSettings.setAppCacheEnabled(false); 
		webSettings.setJavaScriptEnabled(true); 
		webSettings.setSupportZoom(true); 
		webSettings.setBuiltInZoomControls(true);

		intent = getIntent();
		String tag = intent.getStringExtra("WEB_TAG");
		
		// The client is set before any loadUrl so that it also handles the first navigation.
		webView.setWebViewClient(new EHealthWebViewClient(this, 0));
		if (tag == null) {
			return;
		} else {
			if ("registration".equals(tag)) {
				placeholderView.setVisibility(View.GONE);
				String docId = intent.getStringExtra("doctor_id");
				String memberId = EHealthApplication.getInstance().getMember().member_id;
				// member_id comes from the application's current member, which must be set. A
				// missing doctor_id extra is concatenated as the text null.
				String url = HttpApiBase.getBaseUrl() + "eyisheng/patientb/doctordetails?aid=100102200&type=registering&member_id=" + memberId 
						+ "&doctor_id=" + docId
						+ "&version=" + EHealthApplication.version;
				webView.loadUrl(url);
				// Only this branch removes these three JavaScript interface names; the service,
				// help and coupon pages keep the WebView defaults.
				webView.removeJavascriptInterface("searchBoxJavaBredge_");
				webView.removeJavascriptInterface("accessibility");
				webView.removeJavascriptInterface("accessibilityTraversal");
				// Images load automatically only on KitKat or later; older releases get false.
				webView.getSettings().setLoadsImagesAutomatically(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT);
			} else if ("service".equals(tag)) {
				String basicServiceUrl = HttpApiBase.getBaseUrl() + "eyisheng/thirdphase/servicehtml?id=27";
				webView.loadUrl(basicServiceUrl);
			} else if ("help".equals(tag)) {
				String helpUrl = HttpApiBase.getBaseUrl() + "eyisheng/thirdphase/servicehtml?id=28";
				webView.loadUrl(helpUrl);
			} else if ("coupon".equals(tag)) {
				String couponUrl = HttpApiBase.getBaseUrl() + "eyisheng/thirdphase/servicehtml?id=38";
				webView.loadUrl(couponUrl);
			} else {
				Toast.makeText(this, "您访问的页面已失效", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button acts. Clicks on the title and the right button are registered, but
		// they fall through to the empty default.
		switch (v.getId()) {
		case R.id.web_left_button:
			finish();
			break;
		default:
		}
	}
}
