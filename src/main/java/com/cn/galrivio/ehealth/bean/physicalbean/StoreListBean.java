/*
 * Response wrapper whose data field holds a list of StoreListDetailBean entries; the getter
 * returns the stored reference itself.
 */
package com.cn.galrivio.ehealth.bean.physicalbean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class StoreListBean extends BaseResponse {
    
    private List<StoreListDetailBean> data;

    public List<StoreListDetailBean> getData() {
    
        return data;
    }


    public void setData(List<StoreListDetailBean> data) {
    
        this.data = data;
    }
    
}
