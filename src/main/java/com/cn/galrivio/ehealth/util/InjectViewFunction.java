/*
 * Marks a view field for reflective injection; RUNTIME retention keeps idValue readable through
 * reflection while the app runs.
 */
package com.cn.galrivio.ehealth.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注需要注入的控件，MethodUtil.autoInjectAllField 按 idValue 查找并赋值
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectViewFunction {
	int idValue();
}
