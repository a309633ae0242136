/*
 * Checks each row of ServicesActivity by clicking it and reading the next intent the activity
 * started from Robolectric's record. Four rows open their screens directly. The phone row first
 * opens a dialog: cancelling starts nothing, while confirming starts a dial intent for the service
 * number string. The home row returns to MainActivity at a set position and finishes the hub.
 */
package com.cn.galrivio.ehealth.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.search.SearchActivity;
import com.cn.galrivio.ehealth.activity.consultation.ConsultationActivity;
import com.cn.galrivio.ehealth.activity.caselist.MyCaseActivity;
import com.cn.galrivio.ehealth.activity.set.HealthFileActivity;
import com.cn.galrivio.ehealth.activity.set.Members;

/** The services hub; its rows open their screens and the service number is dialled. */
@RunWith(RobolectricTestRunner.class)
public class ServicesActivityTest {

    /**
     * getNextStartedActivity takes the intent off the queue, so each tap sees only what its own
     * click started, or null when the click started nothing.
     */
    private static Intent tap(ServicesActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndThePhoneRowDials() throws Exception {
        TestServer.start();
        ServicesActivity a = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        Intent search = tap(a, R.id.rl_searchLayout);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, search.getIntExtra("CHANGEVIEWTAG", -1));
        assertEquals(MyCaseActivity.class.getName(), tap(a, R.id.rl_caseLayout).getComponent().getClassName());
        assertEquals(ConsultationActivity.class.getName(), tap(a, R.id.rl_consultationLayout).getComponent().getClassName());
        assertEquals(HealthFileActivity.class.getName(), tap(a, R.id.rl_fileLayout).getComponent().getClassName());

        // The phone row starts no activity at once; it only shows the confirm dialog.
        assertNull(tap(a, R.id.rl_phoneLayout));
        Members.tapInDialog("取消");
        assertNull(shadowOf(a).getNextStartedActivity());
        // The dialog was closed by cancelling, so the row is tapped again to reopen it.
        tap(a, R.id.rl_phoneLayout);
        assertNotNull(Members.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打益医生客服电话"));
        Members.tapInDialog("确定");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + a.getString(R.string.info_service_e_healthy_phone), dial.getDataString());

        Intent home = tap(a, R.id.rl_homeLayout);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of 0 means the extra must really be set to 2 for this to pass.
        assertEquals(2, home.getIntExtra("VIEWPOSITION", 0));
        assertTrue(a.isFinishing());
    }
}
