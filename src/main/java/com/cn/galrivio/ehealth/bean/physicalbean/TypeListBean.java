/*
 * Response wrapper whose data field holds a list of TypeListDetailBean entries; the getter returns
 * the stored list reference.
 */
package com.cn.galrivio.ehealth.bean.physicalbean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class TypeListBean extends BaseResponse {
    
    private List<TypeListDetailBean> data;

    public List<TypeListDetailBean> getData() {
    
        return data;
    }

    public void setData(List<TypeListDetailBean> data) {
    
        this.data = data;
    }
    
}
