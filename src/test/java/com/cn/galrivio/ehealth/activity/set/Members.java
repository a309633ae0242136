package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

/** Shared steps of the "my" tab tests: members on the server stand-in, taps on texts, the camera. */
public final class Members {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Members() {
    }

    /** One call to the server stand-in (GET with query parameters); the JSON answer. */
    public static JSONObject call(String path, String... kv) throws Exception {
        StringBuilder url = new StringBuilder(System.getProperty("ehealth.host")).append(path).append('?');
        for (int i = 0; i + 1 < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A new member (password 123456) registered with the server; its mobile. */
    public static String registerNew() throws Exception {
        TestServer.start();
        String mobile = "137" + String.format("%08d", SEQ.incrementAndGet());
        call("eyisheng/patientapi/addmember", "mobile", mobile, "password", "123456", "re_password", "123456");
        return mobile;
    }

    /** A new member (password 123456), logged in as StartLoginRunnable logs one in. */
    public static Member loginNew() throws Exception {
        String mobile = registerNew();
        JSONObject answer = call("eyisheng/patientapi/login", "username", mobile, "password", "123456");
        Member member = new Member(answer.getJSONObject("member"));
        EHealthApplication.getInstance().setMember(member);
        SPUtil.saveUser(MethodUtil.getUserInfoData(member));
        SPUtil.saveLogin(1);
        return member;
    }

    /** Puts money on the member's account (the hospital desk's top-up hook of the server stand-in). */
    public static void topUp(Member member, String amount) throws Exception {
        call("stand-in/balance", "member_id", member.member_id, "amount", amount);
    }

    /** Books n registering slots (10 to 15 each) and pays them from the balance: n consumption records. */
    public static void payOrders(Member member, int n) throws Exception {
        for (int doctor = 1, paid = 0; paid < n; doctor++) {
            org.json.JSONArray days = call("eyisheng/thirdphase/newdoctorhomepage", "doctor_id", "" + doctor).getJSONArray("schedule_data");
            for (int i = 0; i < days.length() * 2 && paid < n; i++) {
                String half = i % 2 == 0 ? "am" : "pm";
                if (!"registering".equals(days.getJSONObject(i / 2).optString(half + "type"))) {
                    continue;
                }
                String slot = days.getJSONObject(i / 2).optString(half + "id");
                JSONObject order = call("eyisheng/thirdphase/placeorder", "id", slot, "member_id", member.member_id);
                if (order.getInt("code") == 1 && call("eyisheng/patientapi/accountpay", "member_id", member.member_id,
                        "order_id", order.getString("content"), "from", "android").getInt("code") == 1) {
                    paid++; // then cancelled (money back), so that the slot is free again for other tests
                    call("eyisheng/patientc/delreserve", "member_id", member.member_id, "id", order.getString("content"));
                }
            }
        }
    }

    public static void waitToast(String text) {
        try {
            TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("toast '" + text + "' not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The shown view whose text is exactly this, under root; null if none. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item of the latest dialog (action sheet, confirm dialog) that shows this text. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View item = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", item);
        item.performClick();
    }

    /** Answers the camera the activity started: writes a picture where it asked, then RESULT_OK. */
    public static void answerCamera(Activity activity) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivity();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            throw new AssertionError("not the camera: " + camera);
        }
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Answers the gallery pick the activity started with a picture file the test made. */
    public static void answerGallery(Activity activity, File dir) throws Exception {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("not the gallery: " + pick);
        }
        File file = new File(dir, "picked.jpg");
        picture(file);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A small JPEG photo. */
    public static void picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 140, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
