/*
 * Builds the appointment-order requests. Each static method puts a path into a BaseRequestParams,
 * adds the caller's values plus the same fixed aid, and passes them to the inherited get with
 * getBaseUrl(). No state is kept between calls. The reply goes to the supplied callback, typed as
 * AppointmentResult for the two list calls and as BaseResponse for confirm, cancel and refund.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.AppointmentResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.BaseResponse;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class AppointmentManager extends HttpApiBase {

    // ：预约订单列表
    public static void orderListData(Context context, int page, String memberId, ResponseCallbackImpl<AppointmentResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/patientc/reservelist");
        // page is passed through as given; orderHistoryListData sends the same parameter set, and
        // only the path differs.
        params.put("page", page);
        params.put("aid", "100102200");
        params.put("member_id", memberId);
        // type is fixed at 1 in the list, history, confirm and cancel calls.
        params.put("type", 1);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：预约历史订单
    public static void orderHistoryListData(Context context, int page, String memberId, ResponseCallbackImpl<AppointmentResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/patientc/historylist");
        params.put("page", page);
        params.put("aid", "100102200");
        params.put("member_id", memberId);
        params.put("type", 1);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：订单确认
    public static void orderAffirm(Context context, String id, String memberId, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/patientc/succeed");
        params.put("id", id);
        params.put("aid", "100102200");
        params.put("member_id", memberId);
        params.put("type", 1);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：订单取消
    public static void orderCancel(Context context, String id, String memberId, String type, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/patientc/delreserve");
        params.put("id", id);
        params.put("aid", "100102200");
        params.put("member_id", memberId);
        params.put("type", 1);
        // The caller's type string is sent under st, not under type, which stays fixed at 1.
        params.put("st", type);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：订单退款
    public static void orderRefund(Context context, String oid, String memberId, String remark, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/patientc/editmoney");
        // Refund names the order as oid and sends a remark but no type, unlike the other calls
        // here.
        params.put("oid", oid);
        params.put("aid", "100102200");
        params.put("member_id", memberId);
        params.put("remark", remark);
        get(context, getBaseUrl(), params, responseCallback);
    }
}
