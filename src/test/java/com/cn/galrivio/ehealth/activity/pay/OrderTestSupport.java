package com.cn.galrivio.ehealth.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;

import org.json.*;
import org.robolectric.shadows.ShadowToast;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.*;

/** A member of one's own, logged in as StartLoginRunnable keeps one, and orders set up on the server stand-in. */
public final class OrderTestSupport {

    private static int seq;

    private OrderTestSupport() {
    }

    /** GET against the server stand-in; the answer's JSON. */
    public static JSONObject get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(System.getProperty("ehealth.host") + pathAndQuery).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Registers a new member (李华) with the given balance and logs it in. */
    public static Member login(String balance) throws Exception {
        TestServer.start();
        String mobile = "137" + String.format("%08d", (System.currentTimeMillis() * 100 + seq++) % 100000000L);
        JSONObject reg = get("eyisheng/patientapi/addmember?mobile=" + mobile + "&password=pw1234&re_password=pw1234&truename=" + enc("李华"));
        assertEquals(reg.toString(), 1, reg.getInt("code"));
        get("stand-in/balance?member_id=" + reg.getString("member_id") + "&amount=" + balance);
        Member m = new Member(get("eyisheng/patientapi/login?username=" + mobile + "&password=pw1234").getJSONObject("member"));
        EHealthApplication.getInstance().setMember(m);
        SPUtil.saveUser(MethodUtil.getUserInfoData(m));
        SPUtil.saveLogin(1);
        return m;
    }

    /** A free slot of the given type ("registering" / "contributing"): {slot id, "am"/"pm", price}. */
    public static String[] slot(String memberId, String type) throws Exception {
        for (int d = 1; d <= 8; d++) {
            JSONArray days = get("eyisheng/thirdphase/newdoctorhomepage?doctor_id=" + d + "&member_id=" + memberId).getJSONArray("schedule_data");
            for (int i = 0; i < days.length() * 2; i++) {
                String m = i % 2 == 0 ? "am" : "pm", id = days.getJSONObject(i / 2).optString(m + "id");
                JSONObject info = type.equals(days.getJSONObject(i / 2).optString(m + "type")) ? get("eyisheng/thirdphase/Gteorderinfo?id=" + id) : null;
                if (info != null && info.optInt("num") > 0) {
                    return new String[] { id, m, info.getString("amount") };
                }
            }
        }
        fail("no free slot");
        return null;
    }

    /** Books a registering slot for the member: {order id, order no, amount}. */
    public static String[] placeOrder(String memberId) throws Exception {
        String[] s = slot(memberId, "registering");
        JSONObject r = get("eyisheng/thirdphase/placeorder?id=" + s[0] + "&member_id=" + memberId + "&m=" + s[1] + "&type=registering&cid=");
        assertEquals(r.toString(), 1, r.getInt("code"));
        return new String[] { r.getString("content"), r.getString("order_no"), s[2] };
    }

    /** The member's order as the appointment lists give it (null when in neither list). */
    public static JSONObject order(String memberId, String orderId) throws Exception {
        for (String list : new String[] { "reservelist", "historylist" }) {
            JSONArray l;
            for (int page = 1; (l = get("eyisheng/patientc/" + list + "?page=" + page + "&member_id=" + memberId).getJSONArray("order_list")).length() > 0; page++) {
                for (int i = 0; i < l.length(); i++) {
                    if (l.getJSONObject(i).getString("id").equals(orderId)) {
                        return l.getJSONObject(i);
                    }
                }
            }
        }
        return null;
    }

    public static void setBalance(String memberId, BigDecimal amount) throws Exception {
        get("stand-in/balance?member_id=" + memberId + "&amount=" + amount);
    }

    public static String balance(String memberId) throws Exception {
        return get("eyisheng/patientapi/getMemberInfo?member_id=" + memberId).getJSONObject("member").getString("total_amount");
    }

    /** The hospital side moves the order on. */
    public static void status(String orderId, int status) throws Exception {
        assertEquals(1, get("stand-in/orderstatus?id=" + orderId + "&status=" + status).getInt("code"));
    }

    /** Idles the main looper until the latest toast says text. */
    public static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }
}
