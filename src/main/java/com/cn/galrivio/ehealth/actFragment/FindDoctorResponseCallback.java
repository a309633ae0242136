/*
 * Network callback for the doctor search. handleError turns a failure into message 20002.
 * handleResponse tags the reply and sends it as 10111, which FindDoctorHandler passes on to
 * postOfficeListResult.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class FindDoctorResponseCallback implements IJSONResponseCallback
{
    final MainFindDoctorFragment fragment;

    FindDoctorResponseCallback(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void handleError(int userTag)
    {
        fragment.handler.sendEmptyMessage(20002); // 医生搜索失败
    }

    @Override
    public final void handleResponse(JSONObject doctors)
    {
        try
        {
            // ISCANCELVIEW is true only when officeList is empty. For example, with 0 offices
            // loaded it is true, and with 3 it is false.
            doctors.put("ISCANCELVIEW", fragment.officeList.size() > 0 ? false : true);
        }
        catch (JSONException e)
        {
            // A JSONException is only printed, and the reply is still sent without the flag.
            e.printStackTrace();
        }
        MethodUtil.SetMessageToSend(doctors, fragment.handler, 1, 10111);
    }
}
