/*
 * Runs the appointment screen, where two radio tabs switch between current and history
 * appointments. Each tab shows a fresh pull-to-refresh list, placed into one frame container when
 * the tab is clicked, on every resume, and after certain activity results. loadOrderList and
 * loadOrderHistory fetch a page through AppointmentManager when a member is logged in, and
 * otherwise post a delayed handler message. tabIndex is the shared state that tells onResume which
 * tab to rebuild. container is only assigned in onActivityCreated, so the list builders depend on
 * that call having run first.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.adapter.AppointmentAdapter;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.service.AppointmentManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

public class MainAppointmentListFragment extends Fragment implements View.OnClickListener {
    /**
     * Request codes passed when starting other screens; onActivityResult maps each one to the list
     * it reloads. They are public static but not final, so other code can reassign them.
     */
    public static int EVALUTE_DOCTOR_TAG = 20000;
    public static int REHABILITATION_TAG = 20001;
    public static int PAY_MONEY_TAG = 20003;
    public static int REFUND_MONEY_TAG = 20005;

    private RadioButton currentRadio;
    private RadioButton historyRadio;
    private FrameLayout container;
    PullToRefreshListView currentList;
    AppointmentAdapter currentAdapter;
    PullToRefreshListView historyList;
    AppointmentAdapter historyAdapter;
    View currentEmptyView;
    View historyEmptyView;
    TextView historyEmptyTitle;
    TextView historyEmptyHint;
    List<Appointment> currentAppointments = new ArrayList<Appointment>();
    /**
     * Page counters start at the first page; every setup call shown here loads page 1.
     */
    int currentPage = 1;
    List<Appointment> historyAppointments = new ArrayList<Appointment>();
    int historyPage = 1;
    /**
     * Receives message 1000 when the current list is requested while logged out, and 1001 for the
     * history list.
     */
    Handler handler = new AppointmentHandler(this);
    /**
     * 0 selects the current tab and any other value the history tab; onResume rebuilds the list
     * this names.
     */
    private int tabIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_appointment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shown before any list exists; the first load begins in onResume, which the lifecycle
        // calls after onActivityCreated.
        YmProgressLoading.show(getActivity(), "数据加载中，请稍等...");

        ImageView backButton = (ImageView) getView().findViewById(R.id.back_button);
        TextView titleText = (TextView) getView().findViewById(R.id.title_text);
        backButton.setVisibility(View.GONE);
        titleText.setText(R.string.menu_appointment);

        // Both empty views are inflated with no parent, so they stay detached until something
        // attaches them; the current one carries a login button.
        currentEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.widget_appointment_empty_login, null);
        ((Button)currentEmptyView.findViewById(R.id.login_button)).setOnClickListener(new LoginRedirectClickListener(this));
        historyEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.widget_appointment_empty_default, null);
        historyEmptyTitle = (TextView) historyEmptyView.findViewById(R.id.empty_title_text);
        historyEmptyHint = (TextView) historyEmptyView.findViewById(R.id.hint_text);
        currentRadio = (RadioButton) getView().findViewById(R.id.rb_today_input);
        historyRadio = (RadioButton) getView().findViewById(R.id.rb_yesterday_output);
        container = (FrameLayout) getView().findViewById(R.id.fl_record_container);

        currentRadio.setOnClickListener(this);
        historyRadio.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Evaluation and rehabilitation results reload the history tab, and refund and payment
        // results reload the current tab; any other request code changes nothing.
        if (requestCode == EVALUTE_DOCTOR_TAG || requestCode == REHABILITATION_TAG) {
            setupHistoryList();
        } else if (requestCode == REFUND_MONEY_TAG || requestCode == PAY_MONEY_TAG) {
            setupCurrentList();
        }
    }

    /*
   Tab选择控制
    */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_today_input:
                YmProgressLoading.show(getActivity(), "数据加载中，请稍等...");
                // Recording the tab lets onResume rebuild the same tab when the fragment comes
                // back.
                tabIndex = 0;
                setupCurrentList();
                break;
            case R.id.rb_yesterday_output:
                YmProgressLoading.show(getActivity(), "数据加载中，请稍等...");
                tabIndex = 1;
                setupHistoryList();
                break;
            default:
                break;
        }
    }

    /**
     * Every call discards the previous list view and inflates a new one, so scroll position and
     * any earlier pages are lost. The list then restarts at page 1.
     */
    private void setupCurrentList() {
        if (container != null) {
            container.removeAllViews();
        }
        View listView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_appointments, null);
        currentList = (PullToRefreshListView) listView.findViewById(R.id.appointment_list_view);
        // BOTH allows both pull-down and pull-up refresh gestures.
        currentList.setMode(PullToRefreshBase.Mode.BOTH);
        container.addView(listView);

        currentList.setOnRefreshListener(new FirstAppointmentRefreshListener(this));
        loadOrderList(1);
    }

    /**
     * readLogin() returning 1 counts as logged in, and member_id is read only in that case. The
     * callback gets newPage, so the reply arrives tied to the page that was requested.
     */
    final void loadOrderList(int newPage) {
        if (SPUtil.readLogin() == 1) {
            //已登录
            String memberId = EHealthApplication.getInstance().getMember().member_id;
            AppointmentManager.orderListData(getActivity(), newPage, memberId,
                    new FirstAppointmentLoadCallback(this, newPage));
        } else {
            //未登录
            handler.sendEmptyMessageDelayed(1000, 1000);
        }
    }

    /**
     * Mirrors setupCurrentList for the history tab, with its own refresh listener and loader.
     */
    private void setupHistoryList() {
        if (container != null) {
            container.removeAllViews();
        }

        View listView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_appointments, null);
        historyList = (PullToRefreshListView) listView.findViewById(R.id.appointment_list_view);
        historyList.setMode(PullToRefreshBase.Mode.BOTH);
        container.addView(listView);

        historyList.setOnRefreshListener(new HistoryAppointmentRefreshListener(this));
        loadOrderHistory(1);
    }

    final void loadOrderHistory(int newPage) {
        if (SPUtil.readLogin() == 1) {
            //已登录
            String memberId = EHealthApplication.getInstance().getMember().member_id;
            AppointmentManager.orderHistoryListData(getActivity(), newPage, memberId,
                    new HistoryAppointmentLoadCallback(this, newPage));
        }else{
            //未登录
            handler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    /**
     * onActivityResult runs before onResume, so coming back with one of the request codes builds a
     * list there and then builds one again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(tabIndex == 0){
            setupCurrentList();
        }else{
            setupHistoryList();
        }
    }
}
