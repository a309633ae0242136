/*
 * Background task that reads every stored office from the local database and fills the fragment's
 * officeList when the data looks valid. It then sends 10113 so FindDoctorHandler calls
 * loadOfficeList.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.os.AsyncTask;

import com.cn.galrivio.ehealth.bean.Office;
import com.cn.galrivio.ehealth.dateBase.DocOfficeDBHelper;
import com.cn.galrivio.ehealth.util.CLog;

import java.util.List;

final class LoadOfficesTask extends AsyncTask<Void, Void, Void>
{
    final MainFindDoctorFragment fragment;

    LoadOfficesTask(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    protected final Void doInBackground(Void... params)
    {
        DocOfficeDBHelper dbHelper = new DocOfficeDBHelper(fragment.getActivity());
        List<Office> officeArray = dbHelper.getAllOffices();
        String lasttime = "";
        if (officeArray.size() > 0)
        {
            lasttime = officeArray.get(0).id;
        }
        // officeList is replaced only when the first office has a non-empty id. An empty table or
        // a blank first id keeps the old list.
        if (lasttime != null && lasttime.length() > 0)
        {
            CLog.info(fragment.getActivity(), "从数据库获取科室信息！");
            fragment.officeList.clear();
            fragment.officeList.addAll(officeArray);
        }
        // The message is sent even when nothing was loaded, so loadOfficeList always runs after
        // the read.
        fragment.handler.sendEmptyMessage(10113);
        return null;
    }
}
