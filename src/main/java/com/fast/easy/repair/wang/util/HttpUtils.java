package com.fast.easy.repair.wang.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

/**
 * One HTTP client for the whole app. It keeps the cookies of the session that /user/checkLogin opens, so the
 * server knows the caller of the later calls, which send no user id.
 */
public class HttpUtils {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void init(Context context) {
        client.setCookieStore(new PersistentCookieStore(context));
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    public static void download(String url, FileAsyncHttpResponseHandler handler) {
        client.get(url, handler);
    }
}
