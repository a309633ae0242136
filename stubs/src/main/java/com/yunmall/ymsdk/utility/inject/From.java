// Stand-in for the ymsdk utility library (com.yunmall.ymsdk, not served anywhere): marks a field that
// Injector.inject fills with the view of the given id.
package com.yunmall.ymsdk.utility.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface From {

    /** Id of the view. */
    int value();
}
