/*
 * Checks how JSONClient reports results. Each request is built by send with two added parameters.
 * The callback either hands over the parsed JSON or an int status, and send returns whichever
 * arrives. A URL that already has a query still reaches the login endpoint and returns code 1. An
 * unknown path is reported as 404. A port with nothing listening is reported as 0.
 */
package com.cn.galrivio.ehealth.net;

import static org.junit.Assert.assertEquals;

import com.cn.galrivio.ehealth.TestServer;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account screens' HTTP layer: a GET on a URL that has a query, and the failures the screens show as a network error. */
@RunWith(RobolectricTestRunner.class)
public class JSONClientTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    static Object send(String url) throws Exception {
        JSONRequest request = new JSONRequest(url, false, null);
        request.addParameter("username", "13900000000");
        request.addParameter("password", "123456");
        // An AtomicReference because the callback may run on another thread; it holds either a
        // JSONObject or an Integer.
        AtomicReference<Object> answer = new AtomicReference<>();
        JSONClient.getInstance().sendRequest(request, new IJSONResponseCallback() {
            @Override
            public void handleResponse(JSONObject json) {
                answer.set(json);
            }

            @Override
            public void handleError(int statusCode) {
                answer.set(statusCode);
            }
        }, RuntimeEnvironment.getApplication());
        TestServer.waitFor(() -> answer.get() != null, 10000);
        return answer.get();
    }

    @Test
    public void queryJoinedAndFailuresReportedAsErrors() throws Exception {
        // The host is joined to paths with no slash between, so the property must end with "/".
        String host = System.getProperty("ehealth.host");
        // The "reg=1" query and the two added parameters must both reach the server for login to
        // succeed.
        assertEquals(1, ((JSONObject) send(host + "eyisheng/patientapi/login?reg=1")).getInt("code"));
        assertEquals(404, send(host + "eyisheng/nosuch"));
        int closed;
        // Port 0 asks the system for a free port. The socket is closed at the end of the try, so
        // nothing listens there afterwards and connecting fails.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        assertEquals(0, send("http://127.0.0.1:" + closed + "/eyisheng/patientapi/login"));
    }
}
