package com.cn.galrivio.ehealth.util.chat;

import com.cn.galrivio.ehealth.util.SPUtil;
import com.easemob.EMCallBack;

/**
 * Answers the chat logout (HXUtils.logout). Its success sets GETHX, which HanxinAccountCallback
 * clears once the chat account is fetched again.
 */
final class HxLoginCallback implements EMCallBack {
    @Override
    public final void onSuccess() {
        // Only success sets the GETHX flag; errors and progress leave it unchanged.
        SPUtil.saveBoolean("GETHX", true);
    }

    @Override
    public final void onError(int i, String s) {
    }

    @Override
    public final void onProgress(int i, String s) {
    }
}
