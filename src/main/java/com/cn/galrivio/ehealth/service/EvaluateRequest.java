/*
 * Submits an evaluation to one endpoint in two forms. evaluateSubmit rates the doctor and the
 * daoyi with type 1, and recoverySubmit reports recovery with type 2. Both delegate to baseSubmit,
 * which always sends every field whatever the type.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.BaseResponse;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class EvaluateRequest extends HttpApiBase {

    public static void evaluateSubmit(Context context, String doctor_start, String daoyi_text, int daoyi_advise, String doctor_text, int dressing, int attitude, int professional, String order_id,
                                      String member_id, String daoyi_id, String doctor_id, ResponseCallbackImpl<BaseResponse> responseCallback) {
        // The recovery fields are passed as empty strings, so the type 1 request still carries
        // every key.
        baseSubmit(context, 1, doctor_start, daoyi_text, daoyi_advise, "", "", doctor_text, dressing, attitude, professional, order_id, member_id, daoyi_id, doctor_id, responseCallback);
    }

    public static void recoverySubmit(Context context, String recovery_text, String recovery_advise, String order_id,
                                      String member_id, ResponseCallbackImpl<BaseResponse> responseCallback) {
        // For type 2 the doctor and daoyi fields are blank and the three ratings are 0.
        baseSubmit(context, 2, "", "", 0, recovery_text, recovery_advise, "", 0, 0, 0, order_id, member_id, "", "", responseCallback);
    }

    /**
     * This method is public, so callers may set the type and every field directly; nothing checks
     * that the fields fit the type.
     */
    public static void baseSubmit(Context context, int type, String doctor_start, String daoyi_text, int daoyi_advise, String recovery_text, String recovery_advise, String doctor_text,
                                   int dressing, int attitude, int professional, String order_id, String member_id, String daoyi_id, String doctor_id, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/againdiagnosisapi/evaluation");
        params.put("type", type);
        params.put("doctor_start", doctor_start);
        params.put("daoyi_text", daoyi_text);
        // daoyi_advise goes under daoyi_evaluation, and further down recovery_advise goes under
        // recovery_info; the other keys match their parameter names.
        params.put("daoyi_evaluation", daoyi_advise);
        params.put("recovery_text", recovery_text);
        params.put("recovery_info", recovery_advise);
        params.put("doctor_text", doctor_text);
        params.put("dressing", dressing);
        params.put("attitude", attitude);
        params.put("professional", professional);
        params.put("order_id", order_id);
        params.put("member_id", member_id);
        params.put("daoyi_id", daoyi_id);
        params.put("doctor_id",doctor_id);
        get(context, getBaseUrl(), params, responseCallback);
    }
}
