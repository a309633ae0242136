/*
 * Tests the appointments tab of MainActivity against the API server. open builds MainActivity with
 * VIEWPOSITION 1 and takes the fragment tagged "appoint". Orders are created and moved between
 * statuses through the statically imported order helpers, usually before open, so that the first
 * load sees them. rows waits for a list to hold a given number of server rows. row scrolls a row
 * on screen and returns its view, and click taps a view and returns the intent started for result.
 * Together these check the empty views, paging, cancelling, and the row actions that lead to the
 * pay, refund, evaluation and progress screens.
 */
package com.cn.galrivio.ehealth.actFragment;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.cn.galrivio.ehealth.*;
import com.cn.galrivio.ehealth.activity.*;
import com.cn.galrivio.ehealth.activity.evaluate.*;
import com.cn.galrivio.ehealth.activity.pay.PayActivity;
import com.cn.galrivio.ehealth.activity.refund.RefundMoneyActivity;
import com.cn.galrivio.ehealth.bean.*;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** The appointments tab of MainActivity (VIEWPOSITION 1, as the pay screens return to it). */
@RunWith(RobolectricTestRunner.class)
public class MainAppointmentListFragmentTest {

    /**
     * Both fields are set by open; tab, rows, row and click all need it to have run first.
     */
    MainActivity main;
    MainAppointmentListFragment tab;

    void open() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("VIEWPOSITION", 1)).setup().get();
        tab = (MainAppointmentListFragment) main.getSupportFragmentManager().findFragmentByTag("appoint");
    }

    /**
     * rb_today_input shows the current list and rb_yesterday_output the history list. Tapping one
     * makes the fragment reload that list.
     */
    void tab(int radio) {
        tab.getView().findViewById(radio).performClick();
    }

    /** Idles until the current (or history) list holds n rows from the server. */
    void rows(boolean current, int n) {
        // All three conditions must hold. For n > 0 the adapter must exist, the backing list must
        // hold n entries, and the pull-to-refresh must have finished. For n = 0 the adapter is not
        // required.
        TestServer.waitFor(() -> (n == 0 || (current ? tab.currentAdapter : tab.historyAdapter) != null)
                && (current ? tab.currentAppointments : tab.historyAppointments).size() == n
                && !(current ? tab.currentList : tab.historyList).isRefreshing(), 10000);
        // One more idle pass lets the list views bind the new rows before row reads them.
        ShadowLooper.idleMainLooper();
    }

    /** Row i of the list as laid out on screen. */
    static View row(PullToRefreshListView list, int i) {
        ListView l = list.getRefreshableView();
        // Selecting the row plus the header count scrolls it into the laid-out children. For
        // example, with 1 header, i = 4 and first visible position 3, the child index is 1 + 4 − 3
        // = 2.
        l.setSelection(l.getHeaderViewsCount() + i);
        ShadowLooper.idleMainLooper();
        return l.getChildAt(l.getHeaderViewsCount() + i - l.getFirstVisiblePosition());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A tap on v; its message reaches the tab's handler, which may open a screen. */
    IntentForResult click(View v) {
        v.performClick();
        // The idle pass delivers the click's message to the tab's handler. The result is null if
        // nothing was started for result.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    static void confirmDialog() {
        // This needs a dialog to have been shown; it taps the confirm button of the most recent
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_confirm).performClick();
    }

    /** A finger dragged dy pixels over the list. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        // Four events 10 ms apart: down at the centre, a 30 px move in the direction of dy, a move
        // to the full dy, then up. For dy = −300 the y values are y, y−30, y−300 and y−300, which
        // is a pull up.
        float[] ys = { y, y + Math.signum(dy) * 30, y + dy, y + dy };
        for (int i = 0; i < 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, ys[i], 0));
        }
    }

    @Test
    public void loggedOutShowsTheLoginViewWhoseButtonOpensLogin() {
        TestServer.start();
        open();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Logged out, currentEmptyView is set as the empty view; after switching, the history list
        // uses the same view.
        assertSame(tab.currentEmptyView, tab.currentList.getRefreshableView().getEmptyView());
        assertEquals(View.VISIBLE, tab.currentEmptyView.getVisibility());
        tab(R.id.rb_yesterday_output);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(tab.currentEmptyView, tab.historyList.getRefreshableView().getEmptyView());

        tab.currentEmptyView.findViewById(R.id.login_button).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), login.getComponent().getClassName());
        // The login button opens StartActivity with JUMPTAG 6.
        assertEquals(6, login.getIntExtra("JUMPTAG", 0));
    }

    @Test
    public void currentAndHistoryListsPageAndShowTheirEmptyViews() throws Exception {
        Member m = login("0");
        open();
        // With a member but no orders, the current list takes historyEmptyView as its empty view,
        // and its title text tells an empty current list from an empty history.
        TestServer.waitFor(() -> tab.currentList.getRefreshableView().getEmptyView() == tab.historyEmptyView, 10000);
        assertEquals("目前还没有预约哦！", tab.historyEmptyTitle.getText().toString());
        assertEquals(Mode.MANUAL_REFRESH_ONLY, tab.currentList.getMode());
        tab(R.id.rb_yesterday_output);
        TestServer.waitFor(() -> tab.historyList.getRefreshableView().getEmptyView() == tab.historyEmptyView, 10000);
        assertEquals("目前没有历史记录！", tab.historyEmptyTitle.getText().toString());

        // The first order is moved to status 7, which sends it to history; the six orders placed
        // after it stay current.
        status(placeOrder(m.member_id)[0], 7);
        for (int i = 0; i < 6; i++) {
            placeOrder(m.member_id);
        }
        tab(R.id.rb_today_input); // an empty list takes no pull: the tab reloads it
        // Only 5 of the 6 current orders come on the first page, and Mode.BOTH allows a pull up
        // for more.
        rows(true, 5);
        assertEquals(Mode.BOTH, tab.currentList.getMode());
        assertEquals("未付款", text(row(tab.currentList, 4), R.id.fee));
        drag(tab.currentList, -300); // pull up at the end: page 2
        rows(true, 6);
        // After page 2 brings the sixth row, only pull-from-start is left. getCount counts one
        // more item than the six rows.
        assertEquals(Mode.PULL_FROM_START, tab.currentList.getMode());
        assertEquals(6, tab.currentList.getRefreshableView().getCount() - 1);

        tab(R.id.rb_yesterday_output);
        rows(false, 1);
        assertEquals("已确认完成", text(row(tab.historyList, 0), R.id.fee));
        assertEquals("待评价", text(row(tab.historyList, 0), R.id.note));
    }

    @Test
    public void cancelInEachStateIsAcceptedAndRefundsWhatWasPaid() throws Exception {
        Member m = login("0");
        String[] ids = new String[6];
        // Scale 2 makes the sum print with two decimals, for example 0.00, to match balance's
        // string. Statuses 1..5 add their price o[2]; status 0 adds nothing.
        BigDecimal paid = BigDecimal.ZERO.setScale(2);
        for (int st = 0; st < 6; st++) {
            String[] o = placeOrder(m.member_id);
            status(ids[st] = o[0], st);
            paid = st == 0 ? paid : paid.add(new BigDecimal(o[2]));
        }
        open();
        rows(true, 5);
        while (!tab.currentAppointments.isEmpty()) {
            String first = tab.currentAppointments.get(0).getId();
            // The toast is reset so that waitToast sees this cancel's toast, not the previous one
            // with the same text.
            ShadowToast.reset();
            row(tab.currentList, 0).findViewById(R.id.cancel).performClick();
            confirmDialog();
            waitToast("取消成功");
            // The list reloads without the cancelled order.
            TestServer.waitFor(() -> tab.currentAppointments.isEmpty() || !tab.currentAppointments.get(0).getId().equals(first), 10000);
        }
        // The unpaid order (status 0) ends in status 10 and the others in 9. The balance then
        // equals the sum of their prices.
        assertEquals(10, order(m.member_id, ids[0]).getInt("status"));
        for (int st = 1; st < 6; st++) {
            assertEquals(9, order(m.member_id, ids[st]).getInt("status"));
        }
        assertEquals(paid.toPlainString(), balance(m.member_id));
    }

    @Test
    public void rowActionsOpenPayRefundEvaluationAndProgress() throws Exception {
        Member m = login("0");
        String unpaid = placeOrder(m.member_id)[0], done = placeOrder(m.member_id)[0];
        status(done, 6);
        open();
        rows(true, 2);
        // Newest first: the completed order, then the unpaid one.
        IntentForResult pay = click(row(tab.currentList, 1).findViewById(R.id.confirm));
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(unpaid, pay.intent.getStringExtra("ORDERID"));
        // On the completed order, cancel opens RefundMoneyActivity with the Appointment object
        // instead of a dialog.
        IntentForResult refund = click(row(tab.currentList, 0).findViewById(R.id.cancel));
        assertEquals(RefundMoneyActivity.class.getName(), refund.intent.getComponent().getClassName());
        assertEquals(done, ((Appointment) refund.intent.getSerializableExtra("Appointment")).getId());

        row(tab.currentList, 0).findViewById(R.id.confirm).performClick();
        confirmDialog();
        waitToast("确认成功");
        // Confirming moves the completed order to status 7, which takes it out of the current
        // list.
        rows(true, 1);
        assertEquals(7, order(m.member_id, done).getInt("status"));

        tab(R.id.rb_yesterday_output);
        rows(false, 1);
        // In history, tapping the row itself opens the evaluation while the order is still
        // unrated.
        IntentForResult evaluate = click(row(tab.historyList, 0));
        assertEquals(EvaluateDoctorActivity.class.getName(), evaluate.intent.getComponent().getClassName());
        assertEquals(done, ((Appointment) evaluate.intent.getSerializableExtra("Appointment")).getId());

        // Rated meanwhile: coming back reloads the history, where the row now leads to the progress report.
        get("eyisheng/againdiagnosisapi/evaluation?type=1&order_id=" + done + "&member_id=" + m.member_id);
        // A cancelled result with no data is enough to make the tab reload the history.
        shadowOf(main).receiveResult(evaluate.intent, Activity.RESULT_CANCELED, null);
        TestServer.waitFor(() -> tab.historyAppointments.size() == 1 && tab.historyAppointments.get(0).getEvaluation() == 1, 10000);
        ShadowLooper.idleMainLooper();
        // Once evaluation is 1, the row's count label changes, and the same tap then opens the
        // progress screen.
        assertEquals("(病情进展)", text(row(tab.historyList, 0), R.id.count));
        IntentForResult progress = click(row(tab.historyList, 0));
        assertEquals(RehabilitationActivity.class.getName(), progress.intent.getComponent().getClassName());
        assertEquals(done, progress.intent.getStringExtra("order_id"));
    }
}
