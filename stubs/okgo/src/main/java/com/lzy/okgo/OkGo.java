// Stand-in for OkGo 3.x: only the members this app calls, over OkHttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Entry point: builds requests, keeps the shared client and the live calls. */
public class OkGo {

    /** OkGo's default timeout (connect, read and write), in milliseconds. */
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static final OkGo INSTANCE = new OkGo();

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final List<LiveCall> mCalls = new ArrayList<LiveCall>();
    private Application mContext;
    private OkHttpClient mOkHttpClient;

    private OkGo() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }

    /** Must be called once from the Application (FileCallback saves below its files folder). */
    public OkGo init(Application app) {
        mContext = app;
        return this;
    }

    public Context getContext() {
        if (mContext == null) {
            throw new IllegalStateException("OkGo.getInstance().init(Application) was not called");
        }
        return mContext;
    }

    /** Main-thread handler every callback is delivered through. */
    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Cancels every request made with this tag; a cancelled request gets no more callbacks. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (mCalls) {
            for (Iterator<LiveCall> it = mCalls.iterator(); it.hasNext(); ) {
                LiveCall live = it.next();
                if (tag.equals(live.tag)) {
                    live.call.cancel();
                    it.remove();
                }
            }
        }
    }

    /** Cancels every request. */
    public void cancelAll() {
        synchronized (mCalls) {
            for (LiveCall live : mCalls) {
                live.call.cancel();
            }
            mCalls.clear();
        }
    }

    /** Used by the requests: remembers a call until its callbacks are delivered. */
    public void addCall(Object tag, Call call) {
        synchronized (mCalls) {
            mCalls.add(new LiveCall(tag, call));
        }
    }

    public void removeCall(Call call) {
        synchronized (mCalls) {
            for (Iterator<LiveCall> it = mCalls.iterator(); it.hasNext(); ) {
                if (it.next().call == call) {
                    it.remove();
                }
            }
        }
    }

    private static class LiveCall {
        final Object tag;
        final Call call;

        LiveCall(Object tag, Call call) {
            this.tag = tag;
            this.call = call;
        }
    }
}
