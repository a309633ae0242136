/*
 * Drives WebActivity and WebViewActivity under Robolectric and checks what each puts into its
 * WebView, read back through the shadow's last loaded URL or its last loadDataWithBaseURL data.
 * Each test starts the test server first, so that any URL a page loads can be fetched again
 * through SplashActivityTest.server and its body checked. The tests cover the pages picked by a
 * WEB_TAG extra, a tag with no page, the doctor page, the payment form and a failed payment load.
 */
package com.cn.galrivio.ehealth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.Doctor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The web pages (WebActivity by WEB_TAG, WebViewActivity: doctor page and payment form). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Returns the URL the activity's WebView was last asked to load, or null when it loaded none,
     * which the unknown-tag test checks.
     */
    static String loaded(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl();
    }

    @Test
    public void helpServiceAndCouponPagesFromTheServer() throws Exception {
        // Each pair is a WEB_TAG extra and the query text its URL has to end with.
        String[][] pages = { { "help", "id=28" }, { "service", "id=27" }, { "coupon", "id=38" } };
        for (String[] p : pages) {
            WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("WEB_TAG", p[0])).setup().get();
            String url = loaded(web);
            // The URL must begin with the host from the ehealth.host system property plus the
            // service page path, and it must end with the pair's query. Passing the URL as the
            // message shows the actual value when this fails.
            assertTrue(url, url.startsWith(System.getProperty("ehealth.host") + "eyisheng/thirdphase/servicehtml?") && url.endsWith(p[1]));
            // Cuts everything up to the slash before "eyisheng/", so
            // ".../eyisheng/thirdphase/servicehtml?id=28" becomes the relative path
            // "eyisheng/thirdphase/servicehtml?id=28".
            assertTrue(SplashActivityTest.server(url.substring(url.indexOf("/eyisheng/") + 1)).contains("<html>"));
        }
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("WEB_TAG", "help")).setup().get();
        web.findViewById(R.id.web_left_button).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void unknownPageShowsToast() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("WEB_TAG", "nosuch")).setup().get();
        assertEquals("您访问的页面已失效", ShadowToast.getTextOfLatestToast());
        // For an unrecognised tag the page shows the toast and loads no URL at all.
        assertNull(loaded(web));
    }

    @Test
    public void doctorPageAndPaymentForm() throws Exception {
        Doctor doctor = new Doctor();
        doctor.id = "1";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("DOCTOR", doctor)).setup().get();
        WebView view = (WebView) page.findViewById(R.id.wbeview_url);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.contains("/eyisheng/patientb/doctordetails?aid=100102200&doctor_id=1&type=registering"));
        assertTrue(SplashActivityTest.server(url.substring(url.indexOf("/eyisheng/") + 1)).contains("<table"));

        // The form holds a submit input, and the page is expected to load the form with that input
        // removed.
        String form = "<form action=\"http://pay.example/gw\"><input type=\"submit\" type=\"hidden\"></form>";
        WebViewActivity pay = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("ACT_TYPE", 1).putExtra("ACT_URL", form).putExtra("ORDER_TYPE", "0")).setup().get();
        String html = shadowOf((WebView) pay.findViewById(R.id.wbeview_url)).getLastLoadDataWithBaseURL().data;
        assertEquals("<form action=\"http://pay.example/gw\"></form>", html);
        assertFalse(pay.isFinishing());

        // ACT_TYPE 2 with no URL makes the page finish at once and show the load-failure toast.
        WebViewActivity failed = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("ACT_TYPE", 2)).setup().get();
        assertTrue(failed.isFinishing());
        assertEquals("支付页面加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
