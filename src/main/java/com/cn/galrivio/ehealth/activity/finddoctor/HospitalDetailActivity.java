/*
 * Shows one hospital received as the serializable HOSPITAL extra and offers three actions through
 * layout rows. They are the in-hospital floor plans, map navigation to the hospital's coordinates,
 * and a doctor search limited to that hospital. The activity is itself the click listener for the
 * three rows and branches on view id in onClick. HospitalDetailFiller fills the page content at
 * the end of onCreate. postResult shows results through HospitalDetailToastTask on the UI thread.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaiduMapActivity;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.search.SearchActivity;
import com.cn.galrivio.ehealth.bean.Hospital;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 医院详情Activity
 */
@SuppressLint("HandlerLeak")
public class HospitalDetailActivity extends BaseActivity implements View.OnClickListener{

    @InjectViewFunction(idValue = R.id.txt_title)
    TextView titleView;
    @InjectViewFunction(idValue = R.id.img_close)
    private ImageView backView;
    @InjectViewFunction(idValue = R.id.txt_hosaddress)
    TextView hosAddressTxtView;
    @InjectViewFunction(idValue = R.id.img_hospital)
    ImageView hosImgView;
    @InjectViewFunction(idValue = R.id.txt_hosInfo)
    TextView hosInfoTxtView;
    @InjectViewFunction(idValue = R.id.lay_subscribedoctor_detail)
    private LinearLayout subscribeDoctorLayout;
    @InjectViewFunction(idValue = R.id.lay_insidelayout_detail)
    private LinearLayout hospitalinsideLayout;
    @InjectViewFunction(idValue = R.id.lay_outsyslayout_detail)
    private LinearLayout hospitaloutsideLayout;
    /**
     * Null when the Intent lacks HOSPITAL. The navigation and search branches check for this, and
     * the floor-plan branch passes it on as it is.
     */
    Hospital hospital;
    
    private final int messageCode = 10011;
    
    private EHealthApplication app;
    
    private final Handler handler = new HospitalDetailHandler(this);

    static void postResult(HospitalDetailActivity activity, Object result) {
        activity.runOnUiThread(new HospitalDetailToastTask(activity, result));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_detail);
        app = EHealthApplication.getInstance();
        app.addActivity(this);
        MethodUtil.autoInjectAllField(this);
        hospital = (Hospital) getIntent().getSerializableExtra("HOSPITAL");
        backView.setOnClickListener(new HospitalDetailCloseListener(this));
        subscribeDoctorLayout.setOnClickListener(this);
        hospitalinsideLayout.setOnClickListener(this);
        hospitaloutsideLayout.setOnClickListener(this);
        // onCreate already runs on the UI thread, so runOnUiThread runs the filler at once, after
        // all listeners are set.
        runOnUiThread(new HospitalDetailFiller(this));
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.lay_insidelayout_detail:// 院内布局
            // HospitalInsideActivity reads the hospital's title and floor_plan directly, so this
            // branch needs a non-null hospital.
            Intent intentInside = new Intent(this, HospitalInsideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("HOSPITAL", hospital);
            intentInside.putExtras(bundle);
            startActivity(intentInside);
            break;
        case R.id.lay_outsyslayout_detail:// 院外导航
            // Navigation opens only when id and location_x are non-empty. The map screen gets
            // longitude from location_x and latitude from location_y.
            if (hospital != null && hospital.id != null && hospital.id.length() > 0
                    && hospital.location_x != null && hospital.location_x.length() > 0) {
        	Intent baidumapIntent = new Intent(this, BaiduMapActivity.class);
        	baidumapIntent.putExtra("POINAME", hospital.title);
        	baidumapIntent.putExtra("LON", hospital.location_x);
        	baidumapIntent.putExtra("LAT", hospital.location_y);
        	baidumapIntent.putExtra("ADDRESS", hospital.address);
        	startActivity(baidumapIntent);
            }
            break;
        case R.id.lay_subscribedoctor_detail:// 预约挂号
            if (hospital == null || hospital.id == null || hospital.id.length() == 0) {
                break;
            }
            Intent intentSubDoc = new Intent(HospitalDetailActivity.this, SearchActivity.class);
            try {
                // HOSPITALID is sent as an Integer: an id of "12" becomes 12, and a non-numeric id
                // throws NumberFormatException, which ends the case without opening any screen.
                intentSubDoc.putExtra("HOSPITALID", Integer.valueOf(hospital.id));
            } catch (NumberFormatException e) {
                break;
            }
            intentSubDoc.putExtra("HOSPITALNAME", hospital.title);
            intentSubDoc.putExtra("FROMTAG", 5);
            startActivity(intentSubDoc);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // 统计时长
        MobclickAgent.onResume(this);
    }
}
