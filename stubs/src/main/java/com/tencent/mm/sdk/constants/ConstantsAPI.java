// Stand-in for the WeChat open SDK: request/response type codes.
package com.tencent.mm.sdk.constants;

public class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;
}
