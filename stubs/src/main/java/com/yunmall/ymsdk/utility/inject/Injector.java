// Stand-in for the ymsdk utility library (com.yunmall.ymsdk, not served anywhere): fills the fields
// marked @From(id) with findViewById(id).
package com.yunmall.ymsdk.utility.inject;

import android.app.Activity;

import java.lang.reflect.Field;

public class Injector {

    /** Sets every @From field of the activity's class and its superclasses, private ones included. */
    public static void inject(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                From from = field.getAnnotation(From.class);
                if (from == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(activity, activity.findViewById(from.value()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("cannot set field " + field.getName(), e);
                }
            }
        }
    }
}
