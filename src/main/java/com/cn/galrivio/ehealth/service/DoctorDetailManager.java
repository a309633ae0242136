/*
 * Requests a doctor's page and makes two order calls, getOrderInfo and placeOrder. Both order
 * calls send the same arguments under the same keys, and placeOrder also adds the coupon as cid.
 * All three methods go through the inherited get with getBaseUrl().
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.DoctorDetailReg;
import com.cn.galrivio.ehealth.bean.DoctorOrderInfo;
import com.cn.galrivio.ehealth.bean.DoctorPlaceOrder;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class DoctorDetailManager extends HttpApiBase {

    // :医生主页接口
    public static void getDoctorDetail(Context context, String doctor_id, String member_id, ResponseCallbackImpl<DoctorDetailReg> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/newdoctorhomepage");
        params.put("doctor_id", doctor_id);
        params.put("member_id", member_id);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // ：错位创建ID接口
    public static void getOrderInfo(Context context, String disease_id, String member_id, String order_type, String reserve_num, ResponseCallbackImpl<DoctorOrderInfo> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/Gteorderinfo");
        // disease_id goes as id, order_type as m and reserve_num as type; placeOrder repeats this
        // mapping, so a change here has to be made there too.
        params.put("id", disease_id);
        params.put("member_id", member_id);
        params.put("m", order_type);
        params.put("type", reserve_num);
        get(context, getBaseUrl(), params, responseCallback);
    }

    // : 错位下单接口
    public static void placeOrder(Context context, String disease_id, String member_id, String order_type, String reserve_num, String coupon, ResponseCallbackImpl<DoctorPlaceOrder> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/thirdphase/placeorder");
        params.put("id", disease_id);
        params.put("member_id", member_id);
        params.put("m", order_type);
        params.put("type", reserve_num);
        // coupon is sent as cid, the key CouponManager and CreationManager also use for coupons.
        params.put("cid", coupon);
        get(context, getBaseUrl(), params, responseCallback);
    }
}
