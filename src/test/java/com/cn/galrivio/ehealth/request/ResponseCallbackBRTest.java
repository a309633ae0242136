package com.cn.galrivio.ehealth.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.SplashActivityTest;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.google.gson.Gson;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A reply with code 403 (logged in on another device) logs the member out and opens the login screen.
 * The server stand-in never answers 403 (the app sends no session token), so the app's own wrapper of every
 * typed call is fed a 403 body, parsed the way the HTTP layer parses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackBRTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void code403LogsOutAndOpensLoginOtherCodesPassOn() {
        SplashActivityTest.logIn("13900000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<BaseResponse> delivered = new ArrayList<>();
        ResponseCallbackBR br = new ResponseCallbackBR(main, new ResponseCallbackImpl<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                delivered.add(response);
            }
        });
        br.onSuccess(new Gson().fromJson("{\"code\":1,\"msg\":\"获取成功\"}", BaseResponse.class));
        assertEquals(1, delivered.size());
        assertFalse(main.isFinishing());

        br.onSuccess(new Gson().fromJson("{\"code\":403,\"msg\":\"您的账号已在其他设备登录\"}", BaseResponse.class));
        assertEquals(1, delivered.size());
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SPUtil.readLogin());
        assertNull(SPUtil.readUser());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());
    }
}
