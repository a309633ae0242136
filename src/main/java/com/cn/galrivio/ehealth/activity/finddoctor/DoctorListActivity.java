/*
 * Shows the doctors returned by a search whose filters arrive as Intent extras, with paging and
 * follow toggles. Each onResume calls loadDoctors, which asks DoctorManager for a page through
 * DoctorListResponseCallback. fillDoctors parses the result into the shared doctors list that
 * DoctorAdapter renders. The row and follow-button listeners read that same list by the position
 * in each view's tag. changeAttention reports back through DoctorPositionCallback, and
 * updateAttention rewrites one entry. DoctorListHandler routes message codes onto the UI thread
 * through the static post methods.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.DoctorAdapter;
import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.service.DoctorManager;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.LoadMoreView;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 医生列表Activity
 */
@SuppressLint("HandlerLeak")
public class DoctorListActivity extends BaseActivity {

    /**
     * Fields tagged InjectViewFunction are filled from their view ids by
     * MethodUtil.autoInjectAllField in onCreate and stay null until that call runs.
     */
    @InjectViewFunction(idValue = R.id.txt_title)
    private TextView titleView;
    @InjectViewFunction(idValue = R.id.img_close)
    private ImageView backView;
    @InjectViewFunction(idValue = R.id.lst_doctor)
    ListView listView;
    @InjectViewFunction(idValue = R.id.doctor_more)
    LoadMoreView moreView;
    @InjectViewFunction(idValue = R.id.txt_top_info)
    TextView topInfoView;
    
    DoctorAdapter adapter;
    /**
     * Shared by reference with the adapter and both click listeners, and positions stored in view
     * tags index into it, so the code here only edits it in place with clear, add and set.
     */
    List<Doctor> doctors = new ArrayList<Doctor>();

    /**
     * Search filters copied from Intent extras in onCreate and passed unchanged to every
     * getDoctorsBySearch call; they stay null when the Intent has no extras.
     */
    String option;
    String content;
    String timeStart;
    String timeEnd;
    String hospitalId;
    String searchType;
    
    final Handler handler = new DoctorListHandler(this);
    private EHealthApplication app;
    /**
     * Created by fillDoctors the first time fewer than five doctors are shown. Its null check
     * keeps it from being added twice. Nothing here resets it, so the footer stays even after
     * later pages raise the count past five.
     */
    View footerView;

    // 在UI线程刷新医生列表
    static void postRefresh(DoctorListActivity activity) {
        activity.runOnUiThread(new DoctorListRefreshTask(activity));
    }

    /**
     * 更新指定位置医生的关注状态并提示
     * @param attention 1为已关注
     * @param position 医生在列表中的位置
     */
    static void updateAttention(DoctorListActivity activity, int attention, int position) {
        // Out-of-range positions, including -1, change nothing and show no toast.
        if (position != -1 && position < activity.doctors.size()) {
            Doctor doctor = activity.doctors.get(position);
            String truename = doctor.truename;
            // Any value other than 1 is stored as 0 (for example 2 becomes 0), and the toast below
            // picks the cancel message for it too.
            doctor.attention = attention == 1 ? 1 : 0;
            activity.doctors.set(position, doctor);
            // The Doctor came from this list, so set() stores the same reference, and
            // notifyDataSetChanged redraws the row's follow state.
            activity.adapter.notifyDataSetChanged();
            Resources resources = activity.getResources();
            MethodUtil.showToast(activity,
                    attention == 1 ? String.format(resources.getString(R.string.attention_add_success), truename)
                    : String.format(resources.getString(R.string.attention_cancel_success), truename));
        }
    }

    static void postAttentionResult(DoctorListActivity activity, Object result) {
        activity.runOnUiThread(new DoctorResultDispatcher(activity, result));
    }

    /**
     * 添加或取消对医生的关注
     */
    static void changeAttention(DoctorListActivity activity, String memberId, String doctorId, int attention, int position) {
        // DoctorListHandler.handleMessage cancels this dialog. The doctor's current attention
        // value is passed as it is, and the position travels inside DoctorPositionCallback so the
        // result can be applied to the right row.
        ProgressDialog.show(activity, false, true);
        new DoctorManager().addOrCancelDoctorAttention(doctorId, memberId, attention,
                new DoctorPositionCallback(activity, position, attention), activity, false);
    }
    
    /**
     * 加载医生列表
     * @param doMore 是否加载更多
     */
    final void loadDoctors(boolean doMore) {
        // A fresh load asks for page 1, shows a progress dialog and resets the pager with (1, 1).
        // A load-more call takes the next page from moreView and shows no dialog.
        int page = 1;
        if(doMore && moreView != null) {
            page = moreView.getAlreadyNextPage();
        }
        else {
            ProgressDialog.show(this, false, true);
            moreView.setMore(1, 1);
        }
        
        // Guests search with an empty member id, and logged-in users send theirs.
        String member_id = SPUtil.readLogin() == 1 
                ? ((EHealthApplication) getApplication()).getMember().member_id
                : "";
        // fillDoctors decides between clearing and appending from the response's ISMORE flag, not
        // from doMore itself.
        new DoctorManager().getDoctorsBySearch(member_id, option, content, timeStart, timeEnd, hospitalId, searchType,
                page, new DoctorListResponseCallback(this, doMore), this, false);
    }

    // 在UI线程显示Toast
    static void postToast(DoctorListActivity activity, Object message) {
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }

    /**
     * 解析返回的医生数据并刷新列表
     */
    static void fillDoctors(DoctorListActivity activity, Object result) {
        JSONObject jsonObj = null;
        JSONArray array;
        try {
            // If result is not a JSONObject, the cast throws and the catch below runs. A null
            // result fails on optString instead. In both cases jsonObj stays null, so the list is
            // cleared and the pager reset.
            jsonObj = (JSONObject) result;
            String doctorList = jsonObj.optString("doctorList", null);
            array = doctorList != null && doctorList.length() > 0 ? new JSONArray(doctorList) : null;
        }
        catch (Exception e) {
            e.printStackTrace();
            array = null;
        }
        // 不是加载更多时清空原有数据
        if (jsonObj == null || !jsonObj.optBoolean("ISMORE", false)) {
            activity.doctors.clear();
        }
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    Doctor doctor = new Doctor(item);
                    activity.doctors.add(doctor);
                }
            }
            // With rows present, setMore gets the response's count (0 when absent) and the pager's
            // current page number.
            activity.moreView.setMore(jsonObj != null ? jsonObj.optInt("count", 0) : 0, activity.moreView.getCurPageNo());
        }
        else {
            // An empty or failed page resets the pager with the same (1, 1) that loadDoctors uses
            // for a fresh load.
            activity.moreView.setMore(1, 1);
        }
        // Shows the list size after merging, so on load-more it is the running total, for example
        // 20 after the first page and 25 after a second page of 5.
        activity.topInfoView.setText(MethodUtil.setTextViewSpannableWithColor(activity, null, R.string.doctor_list_count, R.color.color_reg_code_resend_blue,
                String.valueOf(activity.doctors.size())));
        activity.moreView.updateFootLayout();
        activity.adapter.notifyDataSetChanged();
        // 医生数量较少时在列表底部添加提示
        if (activity.doctors.size() < 5 && activity.footerView == null) {
            int padding = MethodUtil.dip2px(activity, 15.0F);
            activity.footerView = new TextView(activity);
            TextView footerText = (TextView) activity.footerView;
            footerText.setPadding(padding, padding, padding, padding);
            footerText.setTextAppearance(activity, R.style.text_style_font16_finddoc_black);
            footerText.setText(MethodUtil.setTextViewSpannableWithColorAndSize(activity, null, R.string.doctor_list_footer, R.color.color_black,
                    MethodUtil.dip2px(activity, 5.0F), activity.getString(R.string.doctor_list_footer_action)));
            activity.footerView.setOnClickListener(new DoctorListCloseListener(activity));
            activity.listView.removeFooterView(activity.footerView);
            activity.listView.addFooterView(activity.footerView);
        }
    }

    static void loadMore(DoctorListActivity activity) {
        activity.loadDoctors(true);
    }
    
    private View.OnClickListener attentionListener = new DoctorAttentionClickListener(this);
    
    private View.OnClickListener detailListener = new DoctorItemClickListener(this);
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 is the request code DoctorItemClickListener uses for the detail screen, and only
        // RESULT_OK triggers a page-1 reload.
        if(requestCode == 10012) {
            CLog.error("", "FROM_WEBVIEW_BACK !!");
            if(resultCode == Activity.RESULT_OK) {
                CLog.error("", "RESULT_OK !!");
                loadDoctors(false);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctorlist);
        app = EHealthApplication.getInstance();
        app.addActivity(this);
        // Must run after setContentView so the annotated views can be found, and before any of
        // them is used below.
        MethodUtil.autoInjectAllField(this);
        // 获取Intent中的数据
        if (getIntent().getExtras() != null) {
            option = getIntent().getStringExtra("OPTION");
            content = getIntent().getStringExtra("CONTENT");
            timeStart = getIntent().getStringExtra("TIME_START");
            timeEnd = getIntent().getStringExtra("TIME_END");
            hospitalId = getIntent().getStringExtra("HOSPITAL_ID");
            searchType = getIntent().getStringExtra("SEARCH_TYPE");
        }
        titleView.setText(R.string.search_doctor_info);
        moreView.setRefreshListioner(new DoctorListLoadMoreListener(this, (byte) 0));
        // The adapter gets the same doctors list object, so fillDoctors' in-place edits appear
        // after notifyDataSetChanged. Data is first fetched in onResume, not here.
        adapter = new DoctorAdapter(DoctorListActivity.this, doctors, attentionListener, detailListener);
        listView.setAdapter(adapter);
        backView.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Every resume, the first one after onCreate and each return from another screen alike,
        // reloads page 1 and resets paging.
        super.onResume();
        // 加载医生列表
        loadDoctors(false);
        
        // 统计时长
        MobclickAgent.onResume(this);
    }
}
