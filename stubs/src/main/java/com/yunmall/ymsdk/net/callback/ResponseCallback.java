// Stand-in for the ymsdk network library (com.yunmall.ymsdk, not served anywhere): the callback that
// HttpManager drives for one request.
package com.yunmall.ymsdk.net.callback;

import java.lang.reflect.Type;

public interface ResponseCallback<T> {

    /** Name of a cache file for the answer, or null for none. */
    String getCacheFileName();

    /** Type the response body is parsed into. */
    Type getClazz();

    void onCacheLoaded(T response, long millisecondsAgo);

    void onFailed(Throwable throwable, int statusCode);

    void onStart();

    void onSuccess(T response);

    void onFinish();
}
