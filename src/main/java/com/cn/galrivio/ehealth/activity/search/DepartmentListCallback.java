/*
 * Receives the department list and stores it on SearchActivity with an any-department entry put
 * first, so the list always opens with a no-filter choice.
 */
package com.cn.galrivio.ehealth.activity.search;

import com.cn.galrivio.ehealth.bean.Department;
import com.cn.galrivio.ehealth.bean.DepartmentResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class DepartmentListCallback extends ResponseCallbackImpl<DepartmentResult> {
    private final SearchActivity activity;

    DepartmentListCallback(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, so departments keeps whatever it held before.
     */
    public final void onFailed(Throwable paramThrowable, int paramInt) {
    }

    public final void onSuccess(DepartmentResult paramObject) {
        this.activity.departments = paramObject.getDepartmentList();
        // The entry at index 0 gets id "0" for no department filter, and add needs the returned
        // list to be mutable.
        this.activity.departments.add(0, new Department("0", "不限科室"));
    }
}
