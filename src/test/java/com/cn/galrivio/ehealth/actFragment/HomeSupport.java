package com.cn.galrivio.ehealth.actFragment;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

/** Server calls and a logged-in member for the home, news and message tests. */
public final class HomeSupport {

    private HomeSupport() {
    }

    /** One GET to the server stand-in; its JSON answer. */
    public static JSONObject call(String path, String... kv) throws Exception {
        StringBuilder url = new StringBuilder(System.getProperty("ehealth.host")).append(path).append('?');
        for (int i = 0; i + 1 < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A new member (with the server's welcome messages), logged in as StartLoginRunnable keeps one. */
    public static Member loginNew() throws Exception {
        TestServer.start();
        String mobile = "136" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        call("eyisheng/patientapi/addmember", "mobile", mobile, "password", "123456", "re_password", "123456");
        JSONObject answer = call("eyisheng/patientapi/login", "username", mobile, "password", "123456");
        Member member = new Member(answer.getJSONObject("member"));
        EHealthApplication.getInstance().setMember(member);
        SPUtil.saveUser(MethodUtil.getUserInfoData(member));
        SPUtil.saveLogin(1);
        return member;
    }

    /** A finger drags over the view from fromY to toY (x 100) in 20 px steps and lifts; then 1 s passes. */
    public static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        int step = toY > fromY ? 20 : -20;
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 100, toY, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
