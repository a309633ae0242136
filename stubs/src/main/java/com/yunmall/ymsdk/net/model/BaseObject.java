// Stand-in for the ymsdk network library (com.yunmall.ymsdk, not served anywhere): base of the beans
// the JSON answers are parsed into.
package com.yunmall.ymsdk.net.model;

import java.io.Serializable;

public class BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;
}
