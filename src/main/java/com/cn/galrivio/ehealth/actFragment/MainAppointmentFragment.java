/*
 * Shows the booking page for the logged-in member in a WebView. When the activity is ready, it
 * hides the back arrow, sets the title, builds the page URL from the member held by the
 * application and loads it with JavaScript enabled. webViewLoadUrl reloads that same URL later.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.ConstantsApi;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.EHealthWebViewClient;

public class MainAppointmentFragment extends Fragment {
    private WebView webView;
    private String url;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ImageView arrowView = (ImageView) getView().findViewById(R.id.iv_top_back);
        TextView titleView = (TextView) getView().findViewById(R.id.tv_top_title);
        arrowView.setVisibility(View.GONE);
        titleView.setText(R.string.title_book_appointment);
        webView = (WebView) getView().findViewById(R.id.wv_book_appointment);
        Member member = ((EHealthApplication) getActivity().getApplication()).getMember();
        // The URL combines a fixed aid with the member_id of the member taken from the application
        // object.
        url = ConstantsApi.MY_BOOK_APPOINTMENT + "?aid=100102200&member_id=" + member.member_id;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Removes these named objects from the page's JavaScript bridge before any page loads, so
        // page scripts cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBredge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setWebViewClient(new EHealthWebViewClient(getActivity(), 1));
        webView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_appointment, viewGroup, false);
    }

    /**
     * Does nothing until onActivityCreated has set webView. After that, it reloads the URL built
     * there.
     */
    public void webViewLoadUrl() {
        if (webView != null)
            webView.loadUrl(url);
    }
}
