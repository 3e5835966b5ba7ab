package com.fast.easy.repair.wang.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * One HTTP client for the whole app. It keeps the cookies of the session that /user/checkLogin opens, so the
 * server knows the caller of the later calls, which send no user id.
 */
public class HttpUtils {
    private static AsyncHttpClient client = new AsyncHttpClient() {
        /**
         * Each request gets a context of its own over the shared one, which holds the cookie store: the client notes
         * in the context the connection that a request uses, so requests that run at once must not share one.
         */
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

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
