// Stand-in for the WeChat open SDK: a response coming back from WeChat (errCode 0 = success).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
