/*
 * Shared base for Robolectric screen tests: TestServer is started before each test, and the static
 * helpers drive screens from there. answer() turns a callback-style network call into a blocking
 * one, and login() uses it to register and log in a fresh member. start() launches an activity and
 * settles the main looper, while next(), popup(), toast() and withText() read back what a screen
 * did. Subclasses call login() before screens that need a member, then chain start() and next() to
 * follow one screen into the following one.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

/** Base of the tests for finding doctors and hospitals: the server stand-in, a logged-in member, screens started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    @Before
    public void startServer() {
        // Runs before every test of each subclass, so any helper that calls the server can expect
        // it to be up.
        TestServer.start();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Every wait in the subclasses shares this one fixed limit of 10000.
        TestServer.waitFor(condition, 10000);
    }

    /**
     * Blocks until the callback fires. A response comes back as is, and any error code becomes an
     * empty JSONObject, so callers get an object with no keys rather than null.
     */
    static JSONObject answer(java.util.function.Consumer<IJSONResponseCallback> call) {
        AtomicReference<JSONObject> got = new AtomicReference<>();
        call.accept(new IJSONResponseCallback() {
            public void handleResponse(JSONObject json) {
                got.set(json);
            }

            public void handleError(int code) {
                got.set(new JSONObject());
            }
        });
        // The null check is the only thing that tells "no answer yet" apart from "answered", which
        // is why the error branch stores an object instead of leaving the reference empty.
        waitFor(() -> got.get() != null);
        return got.get();
    }

    /**
     * Registers a new member (so that the seeded one keeps its state), logs it in through
     * AuthManager and keeps it as StartLoginRunnable does.
     */
    public static Member login() {
        // The number is 137 plus the last eight digits of the microsecond count. For example,
        // nanoTime 123456789012345 becomes 123456789012 after /1000 and 56789012 after %
        // 100000000, giving 13756789012; %08d pads smaller remainders to keep eleven digits.
        String mobile = String.format("137%08d", System.nanoTime() / 1000 % 100000000);
        // The registration answer is not checked, so whether the member was created only shows
        // through the login answer below.
        answer(cb -> new AuthManager().register(mobile, "123456", null, cb, EHealthApplication.getInstance(), false));
        JSONObject json = answer(cb -> new AuthManager().login(mobile, "123456", cb, EHealthApplication.getInstance(), false));
        Member member = new Member(json.optJSONObject("member"));
        // The member is set on the application first, because the saved user data on the next line
        // is built from that same object.
        EHealthApplication.getInstance().setMember(member);
        SPUtil.saveUser(MethodUtil.getUserInfoData(member));
        SPUtil.saveLogin(1);
        return member;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component already in the intent, so callers may pass a bare new
        // Intent() or one returned by next().
        intent.setClass(EHealthApplication.getInstance(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup() has already run create, start and resume; idling the main looper then runs
        // posted work before the test reads any views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next screen the activity started, checked to be of the given type. */
    public static Intent next(Activity from, Class<?> type) {
        // getNextStartedActivity consumes the intent, so each call returns the following one. When
        // nothing was started it returns null, and getComponent() then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static View popup() {
        // Reads the latest popup from the application's shadow, whichever activity showed it.
        return shadowOf(EHealthApplication.getInstance()).getLatestPopupWindow().getContentView();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first TextView under root whose text is the given one. */
    public static TextView withText(View root, String text) {
        // The search is depth-first and pre-order: a matching view is returned before its children
        // are tried, and null comes back when nothing matches.
        if (root instanceof TextView && text.equals(text(root))) {
            return (TextView) root;
        }
        // The instanceof test in the loop condition makes views that are not groups skip the loop
        // entirely.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
