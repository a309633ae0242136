/*
 * Holds one entry with an id and a project_type string, as a BaseObject with plain accessors.
 */
package com.cn.galrivio.ehealth.bean.physicalbean;

import com.yunmall.ymsdk.net.model.BaseObject;

public class TypeListDetailBean extends BaseObject {
    
    private String project_type;
    /**
     * id is a String, so lookups by id compare text, not numbers, and null is allowed.
     */
    private String id;
    public String getId() {
    
        return id;
    }
    public void setId(String id) {
    
        this.id = id;
    }
    public String getProject_type() {
    
        return project_type;
    }
    public void setProject_type(String project_type) {
    
        this.project_type = project_type;
    }
    
}
