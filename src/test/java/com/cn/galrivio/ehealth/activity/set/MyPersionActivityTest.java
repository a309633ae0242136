/*
 * Checks the profile screen for a freshly logged-in member. The open helper waits until the
 * server's data is shown, marked by the member id. Without extras the fields are read-only and
 * submit is hidden. The rChg button turns on editing, and a save updates both the server and the
 * member held by EHealthApplication. With the extra "tag" set to 1, the screen opens ready to
 * edit. It rejects a missing name, a missing or short id card number and a malformed mail before
 * sending anything. After a valid save it finishes with result code 10.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;

/** The member's profile, shown from the server and edited there. */
@RunWith(RobolectricTestRunner.class)
public class MyPersionActivityTest {

    private static void set(MyPersionActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The id_txt view showing the member id is the sign that the profile reply has been applied;
     * other fields are read only after that.
     */
    private static MyPersionActivity open(Member member, Intent intent) {
        MyPersionActivity a = Robolectric.buildActivity(MyPersionActivity.class, intent).setup().get();
        TestServer.waitFor(() -> member.member_id.equals(((TextView) a.findViewById(R.id.id_txt)).getText().toString()), 10000);
        return a;
    }

    @Test
    public void editsTheProfileOnTheServer() throws Exception {
        Member member = Members.loginNew();
        MyPersionActivity a = open(member, new Intent());
        // The phone field is filled from the account used to log in.
        assertEquals(member.phone, ((EditText) a.findViewById(R.id.etPhone)).getText().toString());
        // Without the "tag" extra the screen starts read-only: fields disabled, submit hidden.
        assertFalse(a.findViewById(R.id.etNickname).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.btnSubmit).getVisibility());

        a.findViewById(R.id.rChg).performClick();
        assertTrue(a.findViewById(R.id.etNickname).isEnabled());
        set(a, R.id.etNickname, "王芳");
        set(a, R.id.etId, "11010119900101123x");
        set(a, R.id.etPlaceHouse, "健康路8号");
        set(a, R.id.etMail, "wf@example.com");
        // Selecting girlLayout is what makes the server store sex as 2.
        a.findViewById(R.id.girlLayout).performClick();
        a.findViewById(R.id.btnSubmit).performClick();
        Members.waitToast("保存成功");
        assertFalse(a.findViewById(R.id.etNickname).isEnabled());
        // The in-memory member is updated as well as the server, so other screens see the new
        // name.
        assertEquals("王芳", EHealthApplication.getInstance().getMember().truename);

        JSONObject saved = Members.call("eyisheng/patientapi/getMemberInfo", "member_id", member.member_id).getJSONObject("member");
        assertEquals("王芳", saved.getString("truename"));
        assertEquals(2, saved.getInt("sex"));
        // The id card is saved with an upper-case check letter: "…123x" typed becomes "…123X" on
        // the server.
        assertEquals("11010119900101123X", saved.getString("idcard"));
        assertEquals("健康路8号", saved.getString("address"));
        assertEquals("wf@example.com", saved.getString("email"));
    }

    @Test
    public void checksNameIdCardAndMailBeforeSaving() throws Exception {
        Member member = Members.loginNew();
        MyPersionActivity a = open(member, new Intent().putExtra("tag", 1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnSubmit).getVisibility());
        // Columns are name, id card, mail and the expected toast. Each row breaks one rule and
        // keeps the earlier fields valid, so the checks are met in order. Row three has 17 digits
        // and gets the 18-digit message.
        String[][] cases = {
                { "", "110101199001011234", "", "请输入姓名" },
                { "李雷", "", "", "请输入身份证号" },
                { "李雷", "11010119900101123", "", "请输入18位身份证号" },
                { "李雷", "110101199001011234", "li@", "邮箱格式不正确" } };
        for (String[] c : cases) {
            set(a, R.id.etNickname, c[0]);
            set(a, R.id.etId, c[1]);
            set(a, R.id.etMail, c[2]);
            a.findViewById(R.id.btnSubmit).performClick();
            // The toast is read at once with no wait, so each check runs on the click itself,
            // before any request.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // A new member's name on the server is still empty, so none of the rejected attempts was
        // sent.
        assertEquals("", Members.call("eyisheng/patientapi/getMemberInfo", "member_id", member.member_id)
                .getJSONObject("member").getString("truename"));

        set(a, R.id.etMail, "");
        // An empty mail passes, so mail is optional while name and id card are not.
        a.findViewById(R.id.btnSubmit).performClick();
        Members.waitToast("保存成功");
        // Result code 10 is how this screen reports a saved profile to the screen that started it.
        assertEquals(10, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
