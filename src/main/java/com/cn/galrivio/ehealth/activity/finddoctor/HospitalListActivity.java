/*
 * Lists hospitals in HospitalAdapter. It uses the HOSPITAL object cached by SPUtil when there is
 * one, and otherwise requests the list through HospitalManager.getHospitalList with
 * HospitalListResponseCallback. A progress indicator is shown first and closed right away on the
 * cached path. In picker mode rows() puts a placeholder row with id -1 first, and pick() returns
 * the chosen hospital as the activity result.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.HospitalAdapter;
import com.cn.galrivio.ehealth.bean.Hospital;
import com.cn.galrivio.ehealth.service.HospitalManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院列表Activity
 */
@SuppressLint("HandlerLeak")
public class HospitalListActivity extends BaseActivity {

    @InjectViewFunction(idValue = R.id.txt_title)
    private TextView titleView;
    @InjectViewFunction(idValue = R.id.img_close)
    private ImageView backView;
    @InjectViewFunction(idValue = R.id.lst_hospital)
    ListView listView;
    HospitalAdapter adapter;
    /**
     * Starts empty and is replaced by the cached list when one exists.
     */
    List<Hospital> hospitals = new ArrayList<Hospital>();
    
    private EHealthApplication app;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitallist);
        app = EHealthApplication.getInstance();
        app.addActivity(this);
        // Shown before the cache check, and in this method only the cached branch closes it.
        YmProgressLoading.show(HospitalListActivity.this, "数据加载中...", true);
        MethodUtil.autoInjectAllField(this);
        titleView.setText(R.string.select_hospital);
        backView.setOnClickListener(new HospitalListCloseListener(this));
        
        if(SPUtil.readObject("HOSPITAL")!=null){
        // readObject is called once to test and once to read. The cached object must be an
        // ArrayList of Hospital, or the cast throws.
        hospitals = (ArrayList<Hospital>) SPUtil.readObject("HOSPITAL");
        // Outside picker mode rows() returns the list itself. In picker mode it returns a new list
        // with the placeholder first.
        adapter = new HospitalAdapter(this, rows(hospitals));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        YmProgressLoading.close();
        }
        else{
        HospitalManager.getHospitalList(this, new HospitalListResponseCallback(this));
        }
    }
    
    /**
     * Started by the find-doctor form (HospitalSelectClickListener sends HOSPITALID), the list is a
     * picker: a "不限医院" row with id "-1" comes first, and a row tap returns its choice.
     */
    public boolean isPicker() {
        // Only the presence of HOSPITALID counts, not its value.
        return getIntent().hasExtra("HOSPITALID");
    }

    List<Hospital> rows(List<Hospital> list) {
        if (!isPicker()) {
            return list;
        }
        Hospital any = new Hospital();
        any.id = "-1";
        any.title = "不限医院";
        any.brief = "";
        any.level = "";
        // A new list is built so the cached or loaded list is left unchanged; for example, 10
        // hospitals give 11 rows.
        List<Hospital> rows = new ArrayList<Hospital>();
        rows.add(any);
        rows.addAll(list);
        return rows;
    }

    /**
     * Returns the chosen hospital to MainFindDoctorFragment (request 10112) as HOSNAME and HOSID.
     */
    public void pick(Hospital hospital) {
        Intent data = new Intent();
        data.putExtra("HOSNAME", hospital.title);
        data.putExtra("HOSID", hospital.id);
        // RESULT_OK with HOSNAME and HOSID goes to the activity that started this one for a
        // result, and finish() delivers it.
        setResult(RESULT_OK, data);
        finish();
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
