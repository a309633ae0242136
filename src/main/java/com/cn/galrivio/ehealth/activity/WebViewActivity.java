/*
 * Displays a web page whose source depends on the ACT_TYPE extra. Type 0 builds a doctor-detail
 * URL from the DOCTOR parcel, SEARCH_TYPE and the current member, and uses EHealthWebViewClient.
 * Types 2 and 4 only toast a success string and close. Types 1 and 3 render ACT_URL as HTML
 * markup. Any other type loads ACT_URL as a URL, and every non-zero type uses
 * EHealthPayWebViewClient. Fields annotated with InjectViewFunction are bound by
 * autoInjectAllField, so that call has to come before topView or webView is used.
 */
package com.cn.galrivio.ehealth.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.EHealthPayWebViewClient;
import com.cn.galrivio.ehealth.util.EHealthWebViewClient;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 展示网页内容的页面
 */
@SuppressLint("HandlerLeak")
public class WebViewActivity extends BaseActivity  {

	/**
	 * 展示webview页面
	 */
	@InjectViewFunction(idValue=R.id.wbeview_url)
	private WebView webView;
	
	/**
	 * 展示顶部View
	 */
	@InjectViewFunction(idValue=R.id.webdetail_header_top)
	private View topView;
	
	private EHealthApplication app;
	
	private Doctor doctor;
	/**
	 * Stays 0 when the intent has no extras, which selects the doctor-detail path.
	 */
	private int actType = 0;//页面类型，0 为医生详情页
	/**
	 * Holds HTML text rather than a URL for types 1 and 3.
	 */
	private String url="";
	private String searchType;//为空时默认为registering
	private String orderType;//传给支付页面的订单类型
	
	private final int loginSuccessWhat = 10011;
	private final Handler handler = new WebViewHandler(this);

	/**
	 * Callable from any thread, because the toast is posted to the UI thread through
	 * ShowToastRunnable.
	 */
	final void showMessage(Object msg){
		runOnUiThread(new ShowToastRunnable(this , msg));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webview_activity_main);		
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		
		YmProgressLoading.show(this , "数据加载中，请稍等...");
		
		MethodUtil.autoInjectAllField(this);
		
		if(getIntent().getExtras() != null){
			doctor = (Doctor) getIntent().getParcelableExtra("DOCTOR");
			url = getIntent().getStringExtra("ACT_URL");
			actType =  getIntent().getIntExtra("ACT_TYPE", 0);
			searchType = getIntent().getStringExtra("SEARCH_TYPE");
			orderType = getIntent().getStringExtra("ORDER_TYPE");
			
			// With extras present, a null or empty SEARCH_TYPE becomes registering; without extras
			// it stays null.
			if(searchType == null || searchType.length()==0) {
				searchType="registering";
			}
		}

		//类型为0时隐藏标题栏，其余显示
		topView.setVisibility(actType == 0 ? View.GONE : View.VISIBLE);
		
		//类型不为0时设置返回按钮
		if(actType != 0) {
			ImageView backButton=(ImageView) findViewById(R.id.web_left_button);
			backButton.setOnClickListener(new WebViewCloseListener(this));
		}
		
		//类型为2或4时只提示结果并关闭页面
		if(actType == 2 || actType == 4) {
			// Type 2 shows the bind-on-phone message and type 4 the login message. The loader is
			// closed here because the early return skips the close at the end.
			showMessage(getString(actType == 2 ? R.string.bindOnPhone_success_msg : R.string.login_success_msg));
			YmProgressLoading.close();
			finish();
			return;
		}
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.removeJavascriptInterface("searchBoxJavaBredge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		webView.getSettings().setLoadsImagesAutomatically(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT);
		
		webView.setWebViewClient(actType == 0 ?
				new EHealthWebViewClient(this,actType) : new  EHealthPayWebViewClient(this,actType,orderType));
		
		if(actType == 0) {
			// A missing doctor gives an empty doctor_id, but the application's member must be set.
			String docId = doctor != null ? doctor.id : "";
			
			String memberId = ((EHealthApplication)getApplication()).getMember().member_id;
			url = PictureUtil.UrlHead + "/eyisheng/patientb/doctordetails?aid=100102200&doctor_id=" + docId
					+ "&type=" + searchType
					+ "&member_id=" + memberId
					+ "&version=" + EHealthApplication.version;
		}
		
		if(actType == 1 || actType == 3) {
			// This exact markup is stripped before rendering; for example, <form>X<input
			// type="submit" type="hidden"></form> renders as <form>X</form>.
			final String findtext = "<input type=\"submit\" type=\"hidden\">";
			if(url.indexOf(findtext) != -1) {
				url =url.replace(findtext,"");
			}
			// A null base URL makes the markup load with about:blank as its base.
			webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
		} else {
			webView.loadUrl(url);
		}
		
		YmProgressLoading.close();
	}

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent in step with the activity
        // lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
