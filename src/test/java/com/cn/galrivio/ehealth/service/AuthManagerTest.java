/*
 * Runs AuthManager and HospitalManager against the server started before each test. The await
 * helper supplies a callback, waits for its answer and fails if an HTTP error arrives instead of
 * JSON. Registering and logging in with the right password return code 1 and the member's mobile.
 * A wrong password returns another code, a non-empty msg and no member. The hospital list arrives
 * as a HospitalResult with code 1 and at least one titled hospital.
 */
package com.cn.galrivio.ehealth.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.HospitalResult;
import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

/** The account calls and one typed call, through the app's own managers, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * The consumer receives the callback and starts the call. The answer is a JSONObject, or an
     * Integer status if handleError ran.
     */
    private JSONObject await(java.util.function.Consumer<IJSONResponseCallback> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(new IJSONResponseCallback() {
            @Override
            public void handleResponse(JSONObject jsonObject) {
                answer.set(jsonObject);
            }

            @Override
            public void handleError(int statusCode) {
                answer.set(statusCode);
            }
        });
        TestServer.waitFor(() -> answer.get() != null, 10000);
        // The message carries the status code, so a failure shows which HTTP error came back.
        assertTrue("HTTP error " + answer.get(), answer.get() instanceof JSONObject);
        return (JSONObject) answer.get();
    }

    @Test
    public void registerThenLoginChecksThePassword() throws Exception {
        AuthManager auth = new AuthManager();
        String mobile = "13900000001";
        // The null and false arguments are passed to register exactly as shown; only the code of
        // the reply is checked.
        JSONObject reg = await(cb -> auth.register(mobile, "secret1", null, cb, RuntimeEnvironment.getApplication(), false));
        assertEquals(reg.toString(), 1, reg.getInt("code"));

        JSONObject ok = await(cb -> auth.login(mobile, "secret1", cb, RuntimeEnvironment.getApplication(), false));
        assertEquals(1, ok.getInt("code"));
        assertEquals(mobile, ok.getJSONObject("member").getString("mobile"));

        JSONObject wrong = await(cb -> auth.login(mobile, "wrong-pw", cb, RuntimeEnvironment.getApplication(), false));
        // A rejected login is told apart by a code other than 1, a non-empty msg and a missing
        // member.
        assertNotEquals(1, wrong.getInt("code"));
        assertFalse(wrong.getString("msg").isEmpty());
        assertFalse(wrong.has("member"));
    }

    @Test
    public void hospitalListArrivesTyped() {
        AtomicReference<HospitalResult> got = new AtomicReference<>();
        // ResponseCallbackImpl receives the reply already converted to HospitalResult, with no
        // JSON handling in the test.
        HospitalManager.getHospitalList(RuntimeEnvironment.getApplication(), new ResponseCallbackImpl<HospitalResult>() {
            @Override
            public void onSuccess(HospitalResult result) {
                got.set(result);
            }
        });
        TestServer.waitFor(() -> got.get() != null, 10000);
        assertEquals(1, got.get().code);
        assertFalse(got.get().getHospitalList().isEmpty());
        // Only the first hospital's title is checked, as proof that fields were filled by the
        // conversion.
        assertFalse(got.get().getHospitalList().get(0).title.isEmpty());
    }
}
