/*
 * Signs up and logs in a new member against a test server, then creates the records the activities
 * read: a medical case, a booked schedule slot, and the first entries of several server lists. It
 * then walks every activity entry of src/main/AndroidManifest.xml. For each declared activity it
 * runs each intent recipe registered with on() under the activity's simple name, or one start with
 * an empty intent if none is registered. Each start is taken through setup, given time for server
 * answers, measured, laid out, drawn and destroyed. A start that throws adds one line to the
 * failures, and a single final assertion reports them all together with the total start count.
 */
package com.cn.galrivio.ehealth;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.cn.galrivio.ehealth.bean.AdvertInfo;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.bean.Hospital;
import com.cn.galrivio.ehealth.bean.Information;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.PatientsDetails;
import com.cn.galrivio.ehealth.bean.Picture;
import com.cn.galrivio.ehealth.bean.message.MessageBean;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.google.gson.Gson;

/**
 * Every activity the manifest declares is created (setup, first server answers, destroy) with the extras its
 * callers pass (one start per kind of caller, reported as Name#n), a new member logged in. Failures are
 * collected and reported together.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManifestActivitiesTest {

    /**
     * Sends a GET to the ehealth.host system property plus the path and query, then parses the
     * whole UTF-8 body as one JSON object. The query is pasted in as given, so callers must encode
     * non-ASCII values themselves, and an empty query leaves a bare '?'.
     */
    static JSONObject api(String path, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("ehealth.host") + path + "?" + query).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Intent recipes keyed by activity simple name. The manifest walk removes each entry it uses,
     * so whatever remains afterwards names an activity the manifest does not declare.
     */
    final Map<String, List<Consumer<Intent>>> extras = new HashMap<>();

    @SafeVarargs
    final void on(String activity, Consumer<Intent>... callers) {
        extras.put(activity, Arrays.asList(callers));
    }

    @Test
    public void everyDeclaredActivityStarts() throws Exception {
        TestServer.start();
        // The mobile number is built from the clock, which lets repeated runs register different
        // numbers.
        String host = System.getProperty("ehealth.host"), mobile = "137" + (10000000 + System.nanoTime() % 80000000);
        api("eyisheng/patientapi/addmember", "mobile=" + mobile + "&password=secret1&re_password=secret1");
        Member member = new Member(api("eyisheng/patientapi/login", "username=" + mobile + "&password=secret1").getJSONObject("member"));
        // Stores the member both in the application object and in SPUtil, with the login flag set
        // to 1.
        EHealthApplication.getInstance().setMember(member);
        SPUtil.saveUser(MethodUtil.getUserInfoData(member));
        SPUtil.saveLogin(1);
        String mid = member.member_id;
        // The case name is URL-encoded because api() sends the query unchanged; the returned id is
        // the case that the CASEID recipes open.
        String caseId = api("eyisheng/thirdphase/savepatientsinfo", "id=0&name=" + java.net.URLEncoder.encode("张三", "UTF-8") + "&record_type=1&member_id=" + mid).getString("id");
        JSONObject order = null, slot = null;
        // Tries up to 8 doctors with 28 half-day slots each. For a given n, the doctor is 1 + n /
        // 28, the half is am for even n and pm for odd n, and the schedule entry is n % 28 / 2; so
        // n = 29 gives doctor 2, pm, entry 0. The loop stops at the first slot that placeorder
        // accepts.
        for (int n = 0; n < 8 * 28 && order == null; n++) { // first free slot of the seeded doctors, as a booking takes it
            String doctor = String.valueOf(1 + n / 28), half = n % 2 == 0 ? "am" : "pm";
            JSONObject day = api("eyisheng/thirdphase/newdoctorhomepage", "doctor_id=" + doctor + "&member_id=" + mid)
                    .getJSONArray("schedule_data").getJSONObject(n % 28 / 2);
            String id = day.getString(half + "id");
            // An empty slot id skips placeorder through the short-circuit. A reply whose code is
            // not 1 is dropped by setting order back to null, which keeps the loop going.
            if (!id.isEmpty() && (order = api("eyisheng/thirdphase/placeorder", "id=" + id + "&cid=&member_id=" + mid)).getInt("code") == 1) {
                slot = new JSONObject().put("doctor", doctor).put("id", id).put("type", day.getString(half + "type"))
                        .put("amount", day.getString(half + "_amount"));
            } else {
                order = null;
            }
        }
        // Order and slot are used directly here, so the test needs at least one bookable slot
        // among those tried.
        String orderId = order.getString("content"), orderNo = order.getString("order_no"), slotId = slot.getString("id");
        String slotType = slot.getString("type"), doctorId = slot.getString("doctor"), slotAmount = slot.getString("amount");
        Gson gson = new Gson();
        // The appointment, hospital, advert, message and news objects each come from the first
        // entry of the matching server list, so each of those lists must be non-empty.
        Appointment appointment = gson.fromJson(api("eyisheng/patientc/reservelist", "page=1&member_id=" + mid)
                .getJSONArray("order_list").getJSONObject(0).toString(), Appointment.class);
        Hospital hospital = gson.fromJson(api("eyisheng/patientapi/getHospital", "").getJSONArray("hospitalList").getJSONObject(0).toString(), Hospital.class);
        AdvertInfo advert = gson.fromJson(api("eyisheng/patientapi/advertising", "").getJSONArray("modelList").getJSONObject(0).toString(), AdvertInfo.class);
        MessageBean message = gson.fromJson(api("eyisheng/pushmessage/getpushmessagelist", "page=1&member_id=" + mid)
                .getJSONArray("list").getJSONObject(0).toString(), MessageBean.class);
        Information news = new Information(api("eyisheng/againdiagnosisapi/weixinnews", "page=1").getJSONArray("list").getJSONObject(0));
        PatientsDetails patient = new PatientsDetails();
        patient.setName("张三");
        patient.setMobile(mobile);
        // Writes a real 300 by 200 PNG to the app cache, so CropImageActivity receives the URI of
        // an existing file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(host + "uploads/news/1.png", host + "uploads/news/2.png"));
        ArrayList<Picture> pictures = new ArrayList<>(Arrays.asList(new Picture("1", urls.get(0), ""), new Picture("2", urls.get(1), "")));

        // activity simple name -> what each kind of caller puts in the intent (callers found by grepping X.class)
        on("ADInformationDetailActivity", i -> i.putExtra("AdvertInfo", advert), i -> i.putExtra("MESSAGEBEAN", message));
        // Each lambda is one kind of caller and becomes one start. An empty lambda, as for
        // HospitalListActivity, starts the activity with no extras. A recipe's position in its
        // list is the n reported as Name#n.
        on("AlbumActivity", i -> i.putExtra("IMAGETAG", 100), i -> i.putExtra("IMAGETAG", 10).putExtra("CASEID", caseId));
        on("BaiduMapActivity", i -> i.putExtra("POINAME", hospital.title).putExtra("LON", hospital.location_x)
                .putExtra("LAT", hospital.location_y).putExtra("ADDRESS", hospital.address).putExtra("HOSPITALID", Integer.valueOf(hospital.id)));
        on("BindOnPhoneActivity", i -> i.putExtra("uid", "wx-uid").putExtra("thirdtoken", "wx-token").putExtra("type", "weixin").putExtra("tag", 1));
        on("CaseDetailsActivity", i -> i.putExtra("CASEID", caseId), i -> i.putExtra("TYPE", 1), i -> i.putExtra("TYPE", 2));
        on("CaseTiTleActivity", i -> i.putExtra("CASETITLE", "复诊").putExtra("CASEID", caseId));
        on("ChatActivity", i -> i.putExtra("HXOPPOSITE", "王建国").putExtra("DOCTORHXA", "d1").putExtra("DOCTORHXH", host + "uploads/doctor/1.png"),
                i -> i.putExtra("HXOPPOSITE", "kefutest"));
        on("ChatHistoryActivity", i -> i.putExtra("fromTag", 0));
        on("CheckCouponActivity", i -> i.putExtra("JUMPTAG", 3));
        on("ChoiceCouponActivity", i -> i.putExtra("COUPONID", (String) null).putExtra("FROM", "1"));
        on("ChoiceCourseDiseaseTypeActivity", i -> i.putExtra("COURSETYPE", 2));
        on("CourseDiseaseActivity", i -> i.putExtra("CASEID", caseId), i -> i.putExtra("CASEID", caseId).putExtra("YUYINICON", 1),
                i -> i.putExtra("CASEID", caseId).putExtra("CAMERATAG", 1));
        on("CropImageActivity", i -> i.putExtra("imagepath", Uri.fromFile(photo).toString()).putExtra("ROTATE", 0));
        on("DiagnoseActivity", i -> i.putExtra("CASEID", caseId));
        on("DoctorDetailActivity", i -> i.putExtra("doctor_id", "1"));
        on("DoctorListActivity", i -> i.putExtra("OPTION", "3").putExtra("CONTENT", "王").putExtra("TIME_START", "2024-01-01")
                .putExtra("TIME_END", "2099-01-01").putExtra("HOSPITAL_ID", (String) null).putExtra("SEARCH_TYPE", "registering"));
        on("DoctorSearchActivity", i -> i.putExtra("search_type", 0), i -> i.putExtra("search_type", 1));
        on("DoctorWebViewActivity", i -> i.putExtra("ad_url", host + "eyisheng/againdiagnosisapi/newsdetail?id=1").putExtra("web_tag", 1));
        on("EvaluateDaoYiActivity", i -> i.putExtra("Appointment", appointment).putExtra("doctor_start", "5").putExtra("doctor_evaluate", "很好"));
        on("EvaluateDoctorActivity", i -> i.putExtra("Appointment", appointment));
        on("HospitalDetailActivity", i -> i.putExtra("HOSPITAL", hospital));
        on("HospitalInsideActivity", i -> i.putExtra("HOSPITAL", hospital).putExtra("POINAME", hospital.title));
        on("HospitalListActivity", i -> { }, i -> i.putExtra("HOSPITALID", hospital.id));
        on("IllConditionActivity", i -> i.putExtra("CASE", "头痛").putExtra("CASEID", caseId));
        on("ImagePagerActivity", i -> i.putStringArrayListExtra("image_urls", urls).putExtra("image_index", 1));
        on("InformationDetailActivity", i -> i.putExtra("INFORMATION", news), i -> i.putExtra("INFORMATION", news).putExtra("fromTag", 1));
        on("MainActivity", i -> { }, i -> i.putExtra("VIEWPOSITION", 1), i -> i.putExtra("VIEWPOSITION", 3));
        on("MessageListActivity", i -> { }, i -> i.putExtra("fromTag", 1));
        on("MyCaseActivity", i -> { }, i -> i.putExtra("CASE_TAG", "choice_case"));
        on("MyPersionActivity", i -> { }, i -> i.putExtra("tag", 1).putExtra("MEMBERJSON", member));
        on("OrderCreateActivity", i -> i.putExtra("DOCTORID", doctorId).putExtra("TIME", slotId).putExtra("TYPE", slotType).putExtra("AMOUNT", slotAmount),
                i -> i.putExtra("CASEID", caseId).putExtra("HOSPITALID", "1").putExtra("DEPATMENTID", "11").putExtra("AMOUNT", "30.00").putExtra("INQUIRY", 2));
        on("PartListActivity", i -> i.putExtra("position", 1).putExtra("crowd", 0), i -> i.putExtra("position", 18).putExtra("crowd", 1));
        on("PatientInformationActivity", i -> i.putExtra("PATIENTSDETAILS", patient).putExtra("TYPE", 0).putExtra("CASEID", caseId));
        on("PayActivity", i -> i.putExtra("ORDERID", orderId).putExtra("ORDERNO", orderNo));
        on("PhotosActivity", i -> i.putParcelableArrayListExtra("URLS", pictures).putExtra("POSITION", "1"));
        on("RechargeActivity", i -> i.putExtra("FROM", 1));
        on("RefundMoneyActivity", i -> i.putExtra("Appointment", appointment));
        on("RehabilitationActivity", i -> i.putExtra("order_id", orderId));
        on("SearchActivity", i -> i.putExtra("CHANGEVIEWTAG", 0), i -> i.putExtra("type", 1), i -> i.putExtra("keywords", "王"),
                i -> i.putExtra("HOSPITALID", Integer.valueOf(hospital.id)).putExtra("HOSPITALNAME", hospital.title).putExtra("FROMTAG", 5));
        on("SetActivity", i -> { }, i -> i.putExtra("JUMPTAG", 3));
        on("StartActivity", i -> { }, i -> i.putExtra("JUMPTAG", 1), i -> i.putExtra("JUMPTAG", 3));
        on("VedioPlayActivity", i -> i.putExtra("VEDIOURL", host + "files/none.mp4"));
        on("WebActivity", i -> i.putExtra("WEB_TAG", "help"), i -> i.putExtra("WEB_TAG", "service"), i -> i.putExtra("WEB_TAG", "coupon"));
        on("WebViewActivity", i -> i.putExtra("ACT_URL", "<html><body>pay</body></html>").putExtra("PAY_NO", orderNo).putExtra("ORDER_TYPE", "1").putExtra("ACT_TYPE", 1),
                i -> i.putExtra("ACT_URL", "").putExtra("PAY_NO", "").putExtra("ACT_TYPE", 2));

        // The manifest path is relative, so the test must run with the module directory as its
        // working directory.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // The package attribute is needed only to complete activity names written with a leading
        // dot.
        pkg.find();
        // Matches android:name inside each opening activity tag, in manifest order. A name
        // ".MainActivity" in package p becomes p.MainActivity below, while a full name is kept as
        // it is.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        List<String> failures = new ArrayList<>();
        int count = 0;
        while (m.find()) {
            String name = m.group(1).startsWith(".") ? pkg.group(1) + m.group(1) : m.group(1);
            String simple = name.substring(name.lastIndexOf('.') + 1);
            // Removing the used entry is what leaves only undeclared names in extras for the check
            // after the loop. Activities without recipes get one start with an empty intent.
            List<Consumer<Intent>> callers = extras.containsKey(simple) ? extras.remove(simple) : Arrays.asList(i -> { });
            for (int v = 0; v < callers.size(); v++) {
                count++;
                try {
                    // The class lookup happens inside the try, so a declared class that cannot be
                    // loaded, or is not an Activity, counts as a failure of that start.
                    Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                    Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                    callers.get(v).accept(intent);
                    // setup() runs the activity through create, start, post-create and resume, and
                    // makes it visible.
                    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
                    // Polls until at least 400 ms have passed, with 5000 as the limit handed to
                    // TestServer.waitFor. It then runs the main-looper tasks due within the next
                    // second, so the callbacks for the first server answers run before the window
                    // is drawn.
                    long end = System.currentTimeMillis() + 400;
                    TestServer.waitFor(() -> System.currentTimeMillis() > end, 5000);
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                    View root = c.get().getWindow().getDecorView(); // lays out and draws the rows the answers filled in
                    // Uses a fixed, exactly measured size of 480 by 800 pixels, so layout and
                    // drawing do not depend on the emulated screen.
                    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                    root.layout(0, 0, 480, 800);
                    root.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
                    // Takes the activity back down through pause, stop and destroy, so those
                    // callbacks run for every start too.
                    c.pause().stop().destroy();
                } catch (Throwable e) {
                    failures.add(simple + "#" + v + ": " + describe(e));
                }
            }
        }
        // Each leftover recipe name means the table and the manifest disagree, and each is
        // reported as its own failure.
        extras.keySet().forEach(k -> failures.add(k + ": in the extras table but not declared in the manifest"));
        // The test also fails when fewer than 60 starts ran, even with no failures, so a manifest
        // read that matches few activities does not pass.
        if (count < 60 || !failures.isEmpty()) {
            fail(count + " starts, " + failures.size() + " failed:\n" + String.join("\n", failures));
        }
    }

    /** The exception chain with the first app frame of each link. */
    static String describe(Throwable e) {
        StringBuilder b = new StringBuilder();
        // Follows the cause chain until it ends or a throwable is its own cause, joining the links
        // with " <- ".
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            b.append(b.length() == 0 ? "" : " <- ").append(t);
            for (StackTraceElement f : t.getStackTrace()) {
                // Only the first stack frame from the com.cn.galrivio packages is added for each
                // link; a link with no such frame shows just its toString.
                if (f.getClassName().startsWith("com.cn.galrivio")) {
                    b.append(" @ ").append(f);
                    break;
                }
            }
        }
        return b.toString();
    }
}
