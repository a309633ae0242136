// Stand-in for the Easemob chat SDK: callback for login, logout, sending and file transfer.
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
