/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.cn.galrivio.ehealth.bean.physicalbean;

public class PhysicalListBean {
    
}
