/*
 * Handles the server reply for one page of current appointments. It merges the rows into the
 * fragment's currentAppointments and sets the pull modes on currentList. Page 1 replaces the rows,
 * and later pages append. The adapter is rebuilt over the shared list each time. Success and
 * failure both end the refresh animation and close the YmProgressLoading spinner, so a pending
 * pull never stays stuck.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.widget.ListView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.adapter.AppointmentAdapter;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.bean.AppointmentResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.List;

final class FirstAppointmentLoadCallback extends ResponseCallbackImpl<AppointmentResult>
{
    final int page;
    final MainAppointmentListFragment fragment;

    FirstAppointmentLoadCallback(MainAppointmentListFragment fragment, int page)
    {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onFailed(Throwable e, int responseCode)
    {
        fragment.currentList.onRefreshComplete();
        YmProgressLoading.close();
    }

    @Override
    public final void onSuccess(AppointmentResult object)
    {
        AppointmentResult appointment = object;
        fragment.currentList.onRefreshComplete();
        // Any code other than 1 only shows the server message and leaves the list as it was.
        if (appointment.getCode() == 1)
        {
            if (appointment.getOrder_list() != null && appointment.getOrder_list().size() > 0)
            {
                List<Appointment> appointmentList;
                appointmentList = appointment.getOrder_list();
                if (page == 1)
                {
                    fragment.currentAppointments.clear();
                }
                fragment.currentAppointments.addAll(appointmentList);
                // Five rows is a full page, so pulling up for more is allowed. A shorter page
                // means the end was reached, and only pull-down stays on.
                if (appointmentList.size() == 5)
                {
                    fragment.currentList.setMode(PullToRefreshBase.Mode.BOTH);
                }
                else
                {
                    fragment.currentList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                fragment.currentAdapter = new AppointmentAdapter(
                        fragment.getActivity(), fragment.currentAppointments, fragment.handler
                );
                fragment.currentList.setAdapter(fragment.currentAdapter);
                fragment.currentAdapter.notifyDataSetChanged();

                if (page > 1)
                {
                    ListView list = fragment.currentList.getRefreshableView();
                    // A new adapter resets the scroll, so it jumps to the first new row. For
                    // example, page 3 gives (3-1)*5+1 = 11.
                    list.setSelection((page - 1) * 5 + 1);
                }
            }
            else
            {
                // An empty page turns off both pull gestures.
                fragment.currentList.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                if (page == 1 && fragment.currentAdapter != null)
                {
                    // Nothing is left on page 1 (e.g. the last row was cancelled): drop the old rows.
                    fragment.currentAppointments.clear();
                    fragment.currentAdapter.notifyDataSetChanged();
                }
                fragment.historyEmptyTitle.setText("目前还没有预约哦！");
                fragment.historyEmptyHint.setText("随时等候您的预约！");
                // The empty view is shared with the history list, so its texts are set here before
                // it is attached.
                fragment.currentList.setEmptyView(fragment.historyEmptyView);
            }
        }
        else
        {
            Toast.makeText(fragment.getActivity(), appointment.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        YmProgressLoading.close();
    }
}
