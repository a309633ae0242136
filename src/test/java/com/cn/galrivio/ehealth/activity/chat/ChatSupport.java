package com.cn.galrivio.ehealth.activity.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.util.chat.EaseHelper;
import com.cn.galrivio.ehealth.util.chat.EaseUI;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Shared steps of the chat tests: chat logins, started screens, layout, dialogs, screenshots. */
final class ChatSupport {

    private ChatSupport() {
    }

    /**
     * Starts the server, logs the chat service out and gives the chat helpers this test's
     * application (the chat singletons outlive one Robolectric application and its screens).
     */
    static void setUp() {
        TestServer.start();
        EMChatManager.getInstance().logout(true, null);
        Map<?, ?> listeners = ReflectionHelpers.getField(EMChatManager.getInstance(), "eventListeners");
        listeners.keySet().removeIf(listener -> listener instanceof Activity);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReflectionHelpers.setStaticField(EaseUI.class, "instance", null);
        EaseHelper.getInstance().init(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    /** Logs the chat service in as the given user (the test playing that user). */
    static void chatLogin(String user) {
        boolean[] done = {false};
        EMChatManager.getInstance().login(user, "pw", new EMCallBack() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        TestServer.waitFor(() -> done[0], 5000);
    }

    /** Idles the main looper until the activity has started another one, and returns its intent. */
    static Intent nextStarted(Activity activity) {
        Intent[] next = {null};
        TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /** Lays the screen out at 480x800, so that lists make their rows. */
    static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    /** Clicks a button of the dialog shown last. */
    static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
