/*
 * Adds no fields or methods of its own to BaseObject.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

public class DiagnosisBean extends BaseObject {
}
