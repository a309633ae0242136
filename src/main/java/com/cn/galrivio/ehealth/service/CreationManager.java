/*
 * Groups the requests for the version check, order creation, record recovery, the price lookup and
 * invite codes. Each request is built as a BaseRequestParams with a path and sent through the
 * inherited get with getBaseUrl(). The methods share no state.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.InviteCode;
import com.cn.galrivio.ehealth.bean.VersionInfoBean;
import com.cn.galrivio.ehealth.bean.orderinfo.OrderInfoBean;
import com.cn.galrivio.ehealth.bean.orderinfo.OrderMoney;
import com.cn.galrivio.ehealth.bean.orderinfo.RecordId;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class CreationManager extends HttpApiBase {

    // ：检测应用版本
    public static void getVersionInfo(Context context, ResponseCallbackImpl<VersionInfoBean> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("/eyisheng/patientapi/checkversion");
        // type is fixed at 2 for every version check.
        params.put("type", 2);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：创建预约订单
    public static void createOrder(Context context, String type, String goods_id, String member_id, String cid, ResponseCallbackImpl<OrderInfoBean> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/createorder");
        params.put("type", type);
        params.put("goods_id", goods_id);
        params.put("member_id", member_id);
        // from is fixed to android, as in AuthManager's registration requests.
        params.put("from", "android");
        params.put("cid", cid);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：恢复病历时接口
    public static void updateCase(Context context, String record_id, String hospital_id, String department_id, ResponseCallbackImpl<RecordId> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("/eyisheng/thirdphase/againdiagnosis");
        params.put("record_id", record_id);
        // hospital_id and department_id are each left out when empty; a null value does not count
        // as empty and still reaches put.
        if (!"".equals(hospital_id)) {
            params.put("hospital_id", hospital_id);
        }
        if (!"".equals(department_id)) {
            params.put("department_id", department_id);
        }
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：价格显示
    public static void getMoney(Context context, String type, ResponseCallbackImpl<OrderMoney> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("/eyisheng/thirdphase/getmoney");
        // The caller's type argument is sent under the key content.
        params.put("content", type);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：检查邀请码接口
    public static void checkInviteCode(Context context, String code, ResponseCallbackImpl<InviteCode> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("/eyisheng/patientapi/checkinvitecode");
        // The code is sent under invitecode, the same key that AuthManager's registration uses.
        params.put("invitecode", code);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：获取邀请码接口
    public static void getInviteCode(Context context, String member_id, int record_type, ResponseCallbackImpl<InviteCode> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/getinvitecode");
        params.put("member_id", member_id);
        // record_type is sent here under the key type.
        params.put("type", record_type);
        get(context, getBaseUrl(), params, responseCallback);
    }
}
