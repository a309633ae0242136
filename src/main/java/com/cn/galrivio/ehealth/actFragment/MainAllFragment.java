package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.AdvertInfo;
import com.cn.galrivio.ehealth.service.HomeManager;
import com.cn.galrivio.ehealth.service.MessageMannager;
import com.cn.galrivio.ehealth.service.SearchListManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.CommonUtils;
import com.cn.galrivio.ehealth.view.CustomListView;
import com.cn.galrivio.ehealth.view.banner.BannerPager;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: banner, shortcut tiles, doctor list and a message badge. Unread status is refreshed
 * on start, on every resume, and after returning from the message list.
 */
public class MainAllFragment extends Fragment {
    ImageView loginHint;
    BannerPager bannerPager;
    String[] menuTitles;
    private LinearLayout clinicLayout;
    private LinearLayout informationLayout;
    private LinearLayout appointmentLayout;
    private RelativeLayout messageLayout;
    private RelativeLayout serviceLayout;
    private LinearLayout searchLayout;
    CustomListView doctorList;
    private FrameLayout loadingLayout;
    TextView messageBadge;
    private TextView titleView;
    private ImageView rightIcon;
    List<AdvertInfo> adverts = new ArrayList<>();
    public static final int REQUESTTOMESSAGELIST = 30000;

    private void updateMessageStatus() {
        // The unread check is made only when readLogin() returns 1 and requires a member on the
        // application. Otherwise the login hint is shown.
        if (SPUtil.readLogin() == 1) {
            String memberId = EHealthApplication.getInstance().getMember().member_id;
            MessageMannager.isReadShow(getActivity(), memberId, new MessageUnreadCallback(this));
        } else
            loginHint.setVisibility(View.VISIBLE);
    }

    /**
     * The callback receives this fragment, and postChatUiUpdate needs an attached activity to
     * reach the UI thread.
     */
    static void loginChat(MainAllFragment fragment, String username, String password) {
        EMChatManager.getInstance().login(username, password, new KefuChatLoginCallback(fragment));
    }

    static void postChatUiUpdate(MainAllFragment fragment) {
        fragment.getActivity().runOnUiThread(new OpenKefuChatRunnable(fragment));
    }

    // registers a random tourist account on a background thread
    static void registerTourist(MainAllFragment fragment) {
        String username = "tourist" + CommonUtils.getRandomAccount();
        // The same username goes to both the listener and the task, so the result refers to the
        // account that was actually registered.
        RegisterCallback listener = new RegisterCallback(fragment, username);
        new Thread(new RegisterAccountRunnable(fragment, username, "TOURIST_PASSWORD_PLACEHOLDER", listener)).start();
    }

    /**
     * Returns {x, y} of the view's top-left corner in screen coordinates.
     */
    public int[] getLocation(View view) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        return iArr;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        titleView = (TextView) view.findViewById(R.id.tv_main_title);
        rightIcon = (ImageView) view.findViewById(R.id.iv_right);
        loadingLayout = (FrameLayout) view.findViewById(R.id.main_loading);
        loginHint = (ImageView) view.findViewById(R.id.iv_login_hint);
        bannerPager = (BannerPager) view.findViewById(R.id.main_banner);
        doctorList = (CustomListView) view.findViewById(R.id.list_doctor);
        doctorList.setHaveScrollbar(false);
        clinicLayout = (LinearLayout) view.findViewById(R.id.nearby_hospital_ll);
        appointmentLayout = (LinearLayout) view.findViewById(R.id.my_appointment_ll);
        informationLayout = (LinearLayout) view.findViewById(R.id.information_ll);
        searchLayout = (LinearLayout) view.findViewById(R.id.search_ll);
        messageLayout = (RelativeLayout) view.findViewById(R.id.message_ll);
        serviceLayout = (RelativeLayout) view.findViewById(R.id.service_ll);
        messageBadge = (TextView) view.findViewById(R.id.main_message_badge);
        // The loading layout is visible from the start. Nothing here hides it, so the advert and
        // doctor callbacks depend on it for that.
        loadingLayout.setVisibility(View.VISIBLE);
        titleView.setOnClickListener(new DoctorSearchListener(this));
        rightIcon.setOnClickListener(new DoctorSearchTypeOneListener(this));
        loadingLayout.setOnClickListener(new OpenMessageListListener(this));
        clinicLayout.setOnClickListener(new OpenSearchListener(this));
        informationLayout.setOnClickListener(new OpenMyCaseListener(this));
        appointmentLayout.setOnClickListener(new ConsultationClickListener(this));
        messageLayout.setOnClickListener(new ServiceContactClickListener(this));
        serviceLayout.setOnClickListener(new GuideDiagnoseClickListener(this));
        messageBadge.setOnClickListener(new SearchClickListener(this));
        searchLayout.setOnClickListener(new HospitalClickListener(this));
        // Both requests are asynchronous, and their callbacks receive this fragment and may run
        // after these views exist.
        HomeManager.getAdvert(getActivity(), new AdvertCallback(this));
        SearchListManager.getDoctorList(getActivity(), "", "1", 1, 0, 0, 0, new DoctorsListCallback(this));
        updateMessageStatus();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only REQUESTTOMESSAGELIST triggers a refresh. The result code and intent are ignored.
        if (i == REQUESTTOMESSAGELIST)
            updateMessageStatus();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SPUtil.readBoolean("first_main");
        updateMessageStatus();
    }
}
