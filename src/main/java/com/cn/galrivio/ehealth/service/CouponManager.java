/*
 * Sends the coupon requests: the list, the count, and binding a coupon to an order. Each is a post
 * with the JSON streamer switched off, so the member id and the other fields go as plain
 * parameters. Replies reach callbacks typed as CouponListResult, CouponSumResult or BaseResponse.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.coupon.CouponListResult;
import com.cn.galrivio.ehealth.bean.coupon.CouponSumResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.BaseResponse;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class CouponManager extends HttpApiBase {

    // ：优惠券列表
    public static void couponListData(Context context, String memberId, int couponsparam, String couponType, ResponseCallbackImpl<CouponListResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/coupons/couponslist");
        params.setUseJsonStreamer(false);
        params.put("member_id", memberId);
        // couponsparam is put as an int, while the coupon type stays a String; both are passed
        // through unchanged.
        params.put("couponsparam", couponsparam);
        params.put("type", couponType);
        post(context, getBaseUrl(), params, responseCallback);
    }
    
    // ：优惠券总数
    public static void couponSum(Context context, String memberId, String sumType, ResponseCallbackImpl<CouponSumResult> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/coupons/couponsnum");
        params.setUseJsonStreamer(false);
        params.put("member_id", memberId);
        params.put("type", sumType);
        post(context, getBaseUrl(), params, responseCallback);
    }
    
    // ：优惠券绑定订单
    public static void bindCouponConsumption(Context context, String memberId,String cid, String orderId, ResponseCallbackImpl<BaseResponse> responseCallback) {
        BaseRequestParams params = new BaseRequestParams("eyisheng/coupons/ordercoupons");
        params.setUseJsonStreamer(false);
        params.put("member_id", memberId);
        params.put("cid", cid);
        // The coupon is named by cid and the order by orderid; CreationManager.createOrder uses
        // the same cid key.
        params.put("orderid", orderId);
        post(context, getBaseUrl(), params, responseCallback);
    }
}
