// Stand-in for the ymsdk network library (com.yunmall.ymsdk, not served anywhere): sends the request
// through loopj's AsyncHttpClient and parses the JSON body with Gson into callback.getClazz().
package com.yunmall.ymsdk.net;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.yunmall.ymsdk.net.callback.ResponseCallback;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public class HttpManager {

    private static HttpManager instance;

    private final AsyncHttpClient client = new AsyncHttpClient();
    private final Gson gson = new Gson();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void get(Context context, String url, RequestParams params, ResponseCallback callback) {
        client.get(context, url, params, new Handler(callback));
    }

    public void get(String url, RequestParams params, ResponseCallback callback) {
        client.get(url, params, new Handler(callback));
    }

    public void post(Context context, String url, RequestParams params, ResponseCallback callback) {
        client.post(context, url, params, new Handler(callback));
    }

    public void post(String url, RequestParams params, ResponseCallback callback) {
        client.post(url, params, new Handler(callback));
    }

    /** Turns loopj's events into the ResponseCallback ones. */
    private class Handler extends TextHttpResponseHandler {
        private final ResponseCallback callback;

        Handler(ResponseCallback callback) {
            super("UTF-8");
            this.callback = callback;
        }

        @Override
        public void onStart() {
            callback.onStart();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(int statusCode, Header[] headers, String body) {
            Object result;
            try {
                Type type = callback.getClazz();
                result = type == String.class ? body : gson.fromJson(body, type);
            } catch (RuntimeException e) {
                callback.onFailed(e, statusCode);
                return;
            }
            callback.onSuccess(result);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
            callback.onFailed(throwable, statusCode);
        }

        @Override
        public void onFinish() {
            callback.onFinish();
        }
    }
}
