/*
 * Drives the "my" tab of MainActivity under Robolectric for a guest and for a logged-in member. It
 * checks which screen and JUMPTAG each row's click starts, that logout clears the login flag, and
 * that the avatar can be replaced through the camera and gallery paths into the crop screen. The
 * static main field is set by openTab and read by tap, opens and changeAvatar, so openTab must run
 * first in each test. Each row check takes the next started intent off main's Robolectric shadow,
 * which consumes it, so every check sees only the intent its own click produced.
 */
package com.cn.galrivio.ehealth.actFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.StartActivityTest;
import com.cn.galrivio.ehealth.activity.set.HealthFileActivity;
import com.cn.galrivio.ehealth.activity.set.Members;
import com.cn.galrivio.ehealth.activity.set.MyAccountActivity;
import com.cn.galrivio.ehealth.activity.set.MyFollowActivity;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.activity.set.SetActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.cropimg.CropImageActivity;

/** The "my" tab (guest and member views, its rows and menu entries) and changing the avatar. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Shared by the helpers below and replaced on each openTab call, so it always refers to the
     * activity built most recently.
     */
    private static MainActivity main;

    /**
     * Builds and resumes a fresh MainActivity and switches to the my tab. It then polls for up to
     * 5000 until the fragment tagged userinfo is attached, so the cast never meets a null from a
     * tab that is not added yet. It returns that fragment for tests that need its fields.
     */
    private static MainUserInfoFragment openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("userinfo") != null, 5000);
        return (MainUserInfoFragment) main.getSupportFragmentManager().findFragmentByTag("userinfo");
    }

    /**
     * Returns the intent the click started, or null if the click started none; the intent is
     * removed from Robolectric's queue, so a second read would not see it.
     */
    private static Intent tap(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * A -1 JUMPTAG means the intent carries no JUMPTAG at all, since getIntExtra falls back to -1;
     * a click that starts nothing fails here on next.getComponent().
     */
    private static void opens(int id, Class<?> screen, int jumpTag) {
        Intent next = tap(id);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(jumpTag, next.getIntExtra("JUMPTAG", -1));
    }

    @Test
    public void aGuestSeesTheLoginEntryAndLogsInFirst() throws Exception {
        TestServer.start();
        // The login flag is set to 0 before the tab is built, so the guest layout shows: the login
        // title is visible and the logout row is gone.
        SPUtil.saveLogin(0);
        openTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_user_info_login_title).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.member_logout_layout).getVisibility());
        // Rows that need a member send a guest to StartActivity, and the JUMPTAG tells the login
        // screen where to go afterwards: 3 for the member rows, 5 for customer service, none for
        // the title row. Health file and settings open directly even for a guest.
        opens(R.id.main_user_info_login_title, StartActivity.class, -1);
        opens(R.id.member_info_layout, StartActivity.class, 3);
        opens(R.id.txtPromo, StartActivity.class, 3);
        opens(R.id.layoutActCustomerService, StartActivity.class, 5);
        opens(R.id.layoutHealthFile, HealthFileActivity.class, -1);
        opens(R.id.member_settings_layout, SetActivity.class, -1);
        // The appointment row starts no activity; it switches MainActivity to the fragment tagged
        // appoint, so it is checked through the fragment manager.
        main.findViewById(R.id.layoutAppointment).performClick();
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("appoint") != null, 5000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the tab's loading closes for a guest

        // the account row: after login the account opens, not the profile
        main.findViewById(R.id.my).performClick();
        // Back on the my tab, the account row carries JUMPTAG 7. The login screen is then built
        // from that very intent, so it sees the same extra.
        Intent login = tap(R.id.appointment_car_currentTime);
        assertEquals(7, login.getIntExtra("JUMPTAG", -1));
        StartActivity start = Robolectric.buildActivity(StartActivity.class, login).setup().get();
        StartActivityTest.login(start, Members.registerNew(), "123456");
        // Waiting on isFinishing gives the login request time to return. Only then is the next
        // started activity read, and for JUMPTAG 7 it must be MyAccountActivity.
        TestServer.waitFor(start::isFinishing, 10000);
        assertEquals(MyAccountActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberSeesNameAndOpensTheScreens() throws Exception {
        Member member = Members.loginNew();
        // The true name is changed on the server before the tab opens, so the name shown must come
        // from the member data fetched after openTab.
        Members.call("eyisheng/patientapi/updateMemberInfo", "member_id", member.member_id, "truename", "赵敏");
        openTab();
        // Polls the name view for up to 10000 because the member info arrives asynchronously.
        TestServer.waitFor(() -> "赵敏".equals(((TextView) main.findViewById(R.id.human_name_text)).getText().toString()), 10000);
        assertEquals(View.GONE, main.findViewById(R.id.main_user_info_login_title).getVisibility());
        // For a member these rows open their screens directly, with no JUMPTAG (-1).
        opens(R.id.member_gender_layout, MyPersionActivity.class, -1);
        opens(R.id.appointment_car_currentTime, MyAccountActivity.class, -1);
        opens(R.id.layoutFollow, MyFollowActivity.class, -1);

        // The intent started by logout is not checked. What is checked is that the stored login
        // flag drops back to 0.
        tap(R.id.member_logout_layout);
        assertEquals(0, SPUtil.readLogin());
    }

    /**
     * Runs one avatar change end to end: it opens the dialog from the avatar view, picks the
     * source by its label and answers the camera or gallery request. It then builds the crop
     * screen from the intent main started and hands the crop screen's OK result back to main as
     * the reply to that same intent. It passes only once the success toast appears.
     */
    private static void changeAvatar(MainUserInfoFragment tab, String source) throws Exception {
        tab.avatarView.performClick();
        Members.tapInDialog(source);
        // Only the exact camera label takes the camera branch; any other label is answered as a
        // gallery pick from the cache directory.
        if (source.equals("拍照")) {
            Members.answerCamera(main);
        } else {
            Members.answerGallery(main, main.getCacheDir());
        }
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropper.findViewById(R.id.crop_image_ok_btn).performClick();
        TestServer.waitFor(cropper::isFinishing, 10000);
        // The crop must finish with RESULT_OK before its result is forwarded, so a cancelled crop
        // fails here rather than at the toast.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Members.waitToast("头像上传成功");
    }

    /**
     * Changes one member's avatar twice. The first stored path must start with /files/ and reach
     * the fragment's member object. The second, from the gallery, must differ from it, which shows
     * the second upload replaced the stored path.
     */
    @Test
    public void theAvatarIsChangedFromTheCameraOrTheGallery() throws Exception {
        Member member = Members.loginNew();
        MainUserInfoFragment tab = openTab();
        changeAvatar(tab, "拍照");
        JSONObject saved = Members.call("eyisheng/patientapi/getMemberInfo", "member_id", member.member_id).getJSONObject("member");
        String first = saved.getString("avatar");
        // The path itself is the failure message, so a wrong prefix shows what was stored.
        assertTrue(first, first.startsWith("/files/"));
        // The fragment's copy of the member can lag behind the server, hence the poll rather than
        // a direct assert.
        TestServer.waitFor(() -> first.equals(tab.member.avatar), 10000);

        changeAvatar(tab, "从相册选择");
        String second = Members.call("eyisheng/patientapi/getMemberInfo", "member_id", member.member_id)
                .getJSONObject("member").getString("avatar");
        assertFalse(first.equals(second));
    }
}
