// Stand-in for OkGo 3.x: only the members this app calls, over OkHttp 3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Shared part of GET and POST: url, tag and params, and the asynchronous execute.
 * Callbacks come on the main thread: onStart, then onSuccess or onError, then onFinish;
 * convertResponse runs on OkHttp's worker thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        this.params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The OkHttp request to send; url is this request's url (GET adds the params to it). */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /** url with the params appended as a query. */
    protected HttpUrl urlWithParams() {
        HttpUrl base = HttpUrl.get(url);
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    private okhttp3.Request buildRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        return generateRequest(builder);
    }

    /** Sends the request; a request cancelled through OkGo.cancelTag gets no more callbacks. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final android.os.Handler delivery = okGo.getDelivery();
        final Call call;
        try {
            call = okGo.getOkHttpClient().newCall(buildRequest());
        } catch (final RuntimeException e) {
            // A malformed url or header: reported like a failed call.
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                    callback.onError(Response.<T>error(null, e));
                    callback.onFinish();
                }
            });
            return;
        }
        okGo.addCall(tag, call);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onStart(Request.this);
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call c, IOException e) {
                        deliver(callback, call, Response.<T>error(null, e));
                    }

                    @Override
                    public void onResponse(Call c, okhttp3.Response rawResponse) {
                        Response<T> response;
                        try {
                            // Any status outside 200 to 299 becomes onError here without calling
                            // convertResponse, whereas OkGo itself treats only 404 and 5xx that
                            // way and converts the body of every other status.
                            if (!rawResponse.isSuccessful()) {
                                response = Response.error(rawResponse,
                                        new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message()));
                            } else {
                                response = Response.success(callback.convertResponse(rawResponse), rawResponse);
                            }
                        } catch (Throwable t) {
                            response = Response.error(rawResponse, t);
                        } finally {
                            rawResponse.close();
                        }
                        deliver(callback, call, response);
                    }
                });
            }
        });
    }

    private void deliver(final Callback<T> callback, final Call call, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                OkGo.getInstance().removeCall(call);
                if (call.isCanceled()) {
                    return;
                }
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
