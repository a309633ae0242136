// Stand-in for the ymsdk network library (com.yunmall.ymsdk, not served anywhere): base callback with
// empty defaults; the body type is the type argument the subclass gives.
package com.yunmall.ymsdk.net.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallbackImpl<T> implements ResponseCallback<T> {

    @Override
    public String getCacheFileName() {
        return null;
    }

    /**
     * Walks up from the concrete class to the generic superclass ResponseCallbackImpl&lt;X&gt; and
     * returns X. A subclass that gives no type argument gets Object.
     */
    @Override
    public Type getClazz() {
        Class<?> c = getClass();
        while (c != null && c != ResponseCallbackImpl.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == ResponseCallbackImpl.class) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    @Override
    public void onCacheLoaded(T response, long millisecondsAgo) {
    }

    @Override
    public void onFailed(Throwable throwable, int statusCode) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onFinish() {
    }
}
