/*
 * Tests a doctor's page by starting it with a doctor id, waiting for its week grids, then
 * following, booking and consulting through taps on its views. Helpers map a day offset to a grid
 * cell and open the booking dialog from that cell. They also look up, in the test server's store,
 * the slot that the cell should book, so the dialog and the next intent can be compared with
 * stored data. Following is checked by watching the member's stored follows list change. Days that
 * are full or among the first two switch the dialog to phone booking.
 */
package com.cn.galrivio.ehealth.activity.doctordetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.chat.ChatActivity;
import com.cn.galrivio.ehealth.activity.coupon.OrderCreateActivity;
import com.cn.galrivio.ehealth.activity.finddoctor.Screens;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.hanxin.HanxinResult;
import com.cn.galrivio.ehealth.service.HanXinManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialog.CallPhoneDialog;
import com.google.gson.JsonObject;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

import stubserver.ApiServer;

/** A doctor's page (DoctorDetailActivity, newdoctorhomepage), booking a slot and consulting. */
public class DoctorDetailTest extends Screens {

    /** Opens the page as DoctorItemClickListener does and waits for it to fill. */
    static DoctorDetailActivity open(String doctorId) {
        DoctorDetailActivity page = start(DoctorDetailActivity.class, new Intent().putExtra("doctor_id", doctorId));
        // The page counts as filled once gridViews is no longer null. Until then book() has no
        // week to pick from.
        waitFor(() -> page.gridViews != null);
        return page;
    }

    static String slotId(String doctor, int day, String half) {
        // Scans every stored slot for the doctor, the half day and the date that many days from
        // today in yyyy-MM-dd form, the form LocalDate prints. Returns null when no slot matches.
        for (JsonObject slot : ApiServer.running().store.slots.values()) {
            if (slot.get("doctor_id").getAsString().equals(doctor) && slot.get("m").getAsString().equals(half)
                    && slot.get("date").getAsString().equals(LocalDate.now().plusDays(day).toString())) {
                return slot.get("id").getAsString();
            }
        }
        return null;
    }

    /** Taps the morning or afternoon cell of the day (from today) and waits for the booking dialog. */
    static Dialog book(DoctorDetailActivity page, int day, int half) {
        // Each grid holds seven days: day 3 gives grid 0, cell 3, and day 10 would give grid 1,
        // cell 3.
        GridView grid = page.gridViews.get(day / 7);
        // With a null convertView the adapter builds a fresh cell. Clicking its morning or
        // afternoon child opens the booking dialog.
        grid.getAdapter().getView(day % 7, null, grid).findViewById(half).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is read only after its order panel turns visible, because the number and fee
        // checks expect the dialog filled by then.
        waitFor(() -> dialog.findViewById(R.id.order_panel).getVisibility() == View.VISIBLE);
        return dialog;
    }

    @Test
    public void detailsFollowBookAndConsult() {
        Member member = login();
        DoctorDetailActivity page = open("1");
        assertEquals("王建国医生", text(page.findViewById(R.id.tv_title)));
        assertEquals("医院：市第一人民医院", text(page.findViewById(R.id.tv_hospital)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_consult).getVisibility());
        // Two grids give two weeks of cells.
        assertEquals(2, page.gridViews.size());

        JsonObject stored = ApiServer.running().store.members.get(member.member_id);
        page.findViewById(R.id.iv_attention).performClick();
        // Matching the quoted id keeps an id such as "12" from counting. The wait covers the
        // asynchronous follow request.
        waitFor(() -> stored.get("follows").toString().contains("\"1\""));
        assertTrue(page.attended);
        page.findViewById(R.id.iv_attention).performClick();
        waitFor(() -> !stored.get("follows").toString().contains("\"1\""));

        Dialog am = book(page, 3, R.id.am);
        // The remaining count on screen must equal the store's num for the same slot, and must be
        // above zero for the booking to go online.
        String left = ApiServer.running().store.slots.get(slotId("1", 3, "am")).get("num").getAsString();
        assertEquals("剩余号源：" + left, text(am.findViewById(R.id.number)));
        assertTrue(Integer.parseInt(left) > 0);
        assertEquals("挂号费：15.00元", text(am.findViewById(R.id.fee)));
        am.findViewById(R.id.register).performClick();
        Intent order = next(page, OrderCreateActivity.class);
        assertEquals(slotId("1", 3, "am"), order.getStringExtra("DOCTORID"));
        assertEquals("am", order.getStringExtra("TIME"));
        assertEquals("registering", order.getStringExtra("TYPE"));
        // An afternoon books the afternoon slot, not the morning one.
        Dialog pm = book(page, 5, R.id.pm);
        assertTrue(text(pm.findViewById(R.id.year)).endsWith("下午"));
        pm.findViewById(R.id.register).performClick();
        order = next(page, OrderCreateActivity.class);
        assertEquals(slotId("1", 5, "pm"), order.getStringExtra("DOCTORID"));
        assertEquals("pm", order.getStringExtra("TIME"));
        // The afternoon slot on day 5 costs 80.00, unlike the 15.00 morning fee above, so the
        // amount follows the chosen slot.
        assertEquals("80.00", order.getStringExtra("AMOUNT"));

        // Consult: the member's chat account as MainActivity fetches it, then the doctor's.
        AtomicReference<HanxinResult> account = new AtomicReference<>();
        HanXinManager.getHanXinAccount(page, member.member_id, new ResponseCallbackImpl<HanxinResult>() {
            @Override
            public void onSuccess(HanxinResult result) {
                account.set(result);
            }
        });
        waitFor(() -> account.get() != null);
        // The fetched chat credentials are set on EHealthApplication before the consult tap, as
        // MainActivity's fetch would leave them.
        EHealthApplication.hanxinaccount = account.get().getData().getUsername();
        EHealthApplication.hanxinpsw = account.get().getData().getPassword();
        page.findViewById(R.id.tv_consult).performClick();
        // The chat screen starts asynchronously after the tap, so the test waits for a queued
        // intent before taking it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = next(page, ChatActivity.class);
        assertEquals("d1", chat.getStringExtra("DOCTORHXA"));
        assertEquals("王建国", chat.getStringExtra("HXOPPOSITE"));
    }

    @Test
    public void fullOrSoonSlotsGoToPhoneBooking() {
        login();
        DoctorDetailActivity page = open("2");
        Dialog full = book(page, 4, R.id.am);
        // Doctor "2" has no places left on the morning of day 4, so the button offers phone
        // booking.
        assertEquals("剩余号源：0", text(full.findViewById(R.id.number)));
        assertEquals("电话预约", text(full.findViewById(R.id.register)));
        full.findViewById(R.id.register).performClick();
        // Phone booking opens a CallPhoneDialog and starts no screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CallPhoneDialog);
        assertNull(shadowOf(page).getNextStartedActivity());
        // The first two days are booked by phone too.
        assertEquals("电话预约", text(book(open("1"), 1, R.id.am).findViewById(R.id.register)));
        // A doctor without online consulting shows no consult button.
        assertNotEquals(View.VISIBLE, open("4").findViewById(R.id.tv_consult).getVisibility());
    }
}
