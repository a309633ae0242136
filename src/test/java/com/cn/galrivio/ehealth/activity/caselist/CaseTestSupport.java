package com.cn.galrivio.ehealth.activity.caselist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.*;
import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the case tests: a logged-in member, cases made through the app's manager, device files, touches. */
public final class CaseTestSupport {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T> T await(Consumer<AtomicReference<T>> call) {
        AtomicReference<T> got = new AtomicReference<>();
        call.accept(got);
        waitUntil(() -> got.get() != null);
        return got.get();
    }

    private static IJSONResponseCallback into(AtomicReference<JSONObject> got) {
        return new IJSONResponseCallback() {
            public void handleResponse(JSONObject o) { got.set(o); }
            public void handleError(int status) { got.set(new JSONObject()); }
        };
    }

    /** Registers a new member and keeps them logged in as StartLoginRunnable does. */
    public static Member login(String truename) throws Exception {
        TestServer.start();
        AuthManager auth = new AuthManager();
        String mobile = "139" + (10000000 + System.nanoTime() % 80000000);
        CaseTestSupport.<JSONObject>await(got -> auth.register(mobile, "secret1", null, into(got), app(), false));
        JSONObject in = CaseTestSupport.<JSONObject>await(got -> auth.login(mobile, "secret1", into(got), app(), false));
        Member m = new Member(in.getJSONObject("member"));
        m.truename = truename;
        EHealthApplication.getInstance().setMember(m);
        SPUtil.saveLogin(1);
        EHealthApplication.record_type = 1;
        return m;
    }

    /** A case of the logged-in member, saved as the patient screen saves one. */
    public static String newCase(String name) {
        Member m = EHealthApplication.getInstance().getMember();
        Casebean c = await(got -> CaseManager.savePatientInfo(app(), "0", name, 1, "", 35, m.phone, "", "2024-3-5", "", 1,
                m.member_id, new ResponseCallbackImpl<Casebean>() {
                    public void onSuccess(Casebean r) { got.set(r); }
                }));
        assertEquals(1, c.getCode());
        return c.getId();
    }

    /** The case as the server now holds it. */
    public static CasesDetails details(String caseId) {
        CaseDetailResult r = await(got -> CaseManager.getCaseDetails(app(), caseId, 1, new ResponseCallbackImpl<CaseDetailResult>() {
            public void onSuccess(CaseDetailResult x) { got.set(x); }
        }));
        return r.getData().get(0);
    }

    /** A course entry with its files (type 1 image, 2 audio), saved as the course screen saves one. */
    public static String course(String caseId, int courseType, String content, int fileType, File... files) {
        String courseId = CaseTestSupport.<DiseaseCourseResult>await(got -> CaseManager.addDiseaseCourse(app(), caseId, "", courseType,
                content, "2024-3-6", 1, new ResponseCallbackImpl<DiseaseCourseResult>() {
                    public void onSuccess(DiseaseCourseResult r) { got.set(r); }
                })).getDiseaseid();
        for (File file : files) {
            assertEquals(1, CaseTestSupport.<DiseaseCourseResult>await(got -> CaseManager.addDiseaseCourseImage(app(), caseId, courseId,
                    fileType, file, 1, new ResponseCallbackImpl<DiseaseCourseResult>() {
                        public void onSuccess(DiseaseCourseResult r) { got.set(r); }
                    })).getCode());
        }
        return courseId;
    }

    /** Starts the screen with its own copy of the intent, as the system delivers one. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, new Intent(intent).setClass(app(), type)).setup().get();
    }

    /** An image file as a camera or the gallery leaves one. */
    public static File png(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File png(String name, int color) throws Exception {
        return png(new File(app().getCacheDir(), name), color);
    }

    /** The device's media store as the album screen queries it: one row (_id, _data) per image. */
    public static void gallery(File... images) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor c = new MatrixCursor(projection);
                for (int i = 0; i < images.length; i++) {
                    c.addRow(new Object[] { String.valueOf(100 + i), images[i].getAbsolutePath() });
                }
                return c;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** The album's confirm ignores a tap within 1.5 s of the last one, whose time outlives a test. */
    public static void noEarlierTap() throws Exception {
        java.lang.reflect.Field last = com.cn.galrivio.ehealth.util.Tools.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Lets real time pass (timers, worker threads) while the main looper runs. */
    public static void hold(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A finger on the view, held for millis. */
    public static void press(View view, long millis) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        hold(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        TestServer.waitFor(condition, 10000);
    }
}
