/*
 * Construct with a listener, call init before adding tasks, and call destroy to end; tasks added
 * before init or after destroy are dropped with no callback. Each task runs fully on one worker
 * thread: a fresh credential request, then a bucket request, then the upload, each failure ending
 * the task with its own code. Results pass through finish, which hops to the main thread and reads
 * mListener only at delivery time, so destroy silences results already on their way.
 */
package com.evritor.upload.OSSUpload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;

/**
 * Uploads bitmaps (as JPEG) to the object store with the Aliyun OSS SDK, one task after another
 * on a worker thread: a temporary credential from getSTSToken, a bucket and key from getOssUrl
 * (a new key per object), then a PUT to ConfigUtils.OSS_ENDPOINT + "/" + bucket + "/" + key.
 * The listener hears, on the main thread, the task id, an error code (0 = uploaded) and the
 * object's URL.
 */
public class OSSUploadUtil {

    private static final String TAG = "OSSUploadUtil";

    /**
     * Only with this code does the listener receive a non-null URL; every other code passes null.
     */
    public static final int ERROR_NONE = 0;
    /** No upload credential (getSTSToken failed). */
    public static final int ERROR_TOKEN = 1;
    /** No bucket/key (getOssUrl failed). */
    public static final int ERROR_BUCKET = 2;
    /** The object store refused or could not be reached. */
    public static final int ERROR_UPLOAD = 3;

    /**
     * Code that both the credential and the bucket answers must carry to count as success.
     */
    private static final String SUCCESS = "000";
    /**
     * Sent as the getOssUrl request's parameter.
     */
    private static final String REQUEST_TYPE = "img";
    /**
     * JPEG quality on Bitmap.compress's 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 90;

    public interface OSSUploadListener {
        void onOSSUploadFinished(int imgId, int errorCode, String url);
    }

    /**
     * Volatile because destroy clears it on the caller's thread while the main-thread runnable in
     * finish reads it; null means results are dropped.
     */
    private volatile OSSUploadListener mListener;
    private Context mContext;
    private ExecutorService mExecutor;
    private Handler mHandler;
    /**
     * Called on the worker thread once per task, so every upload gets its own bucket and key; it
     * yields null when there is no response, no parsed answer or a code other than "000".
     */
    private final OSSBucketProvider mBucketProvider = new OSSBucketProvider() {
        @Override
        public OSSBucketBean getBucketBean() {
            GetOSSUrlElement element = new GetOSSUrlElement();
            element.setParams(REQUEST_TYPE);
            String response = HttpConnectionUtil.post(element.getUrl(), toMap(element.generateParams()));
            if (response == null) {
                return null;
            }
            element.parseResponse(response);
            RetOSSUrl ret = element.getRet();
            if (ret == null || !SUCCESS.equals(ret.getCode())) {
                return null;
            }
            return ret.getInfo();
        }
    };

    public OSSUploadUtil(OSSUploadListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the application context, so no activity is held by the worker; the single-thread
     * executor runs tasks in the order they were added.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mExecutor = Executors.newSingleThreadExecutor();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void addUploadTask(final int taskId, final Bitmap bitmap) {
        // Before init or after destroy the task is dropped, and the listener hears nothing about
        // it.
        if (mExecutor == null || mExecutor.isShutdown()) {
            return;
        }
        // Compressed here, while the caller still holds the bitmap.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed on the caller's thread, so only the byte array crosses to the worker.
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        final byte[] data = out.toByteArray();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                upload(taskId, data);
            }
        });
    }

    /**
     * Stops pending tasks; results of a running one are dropped.
     */
    public void destroy() {
        mListener = null;
        if (mExecutor != null) {
            // Interrupts a running task and discards queued ones; after this addUploadTask returns
            // at once.
            mExecutor.shutdownNow();
        }
        if (mHandler != null) {
            // Removes results already posted but not yet delivered.
            mHandler.removeCallbacksAndMessages(null);
        }
        mBucketProvider.destroy();
    }

    private void upload(int taskId, byte[] data) {
        // A credential is requested for every task rather than reused.
        OSSTokenBean token = requestToken();
        if (token == null) {
            finish(taskId, ERROR_TOKEN, null);
            return;
        }
        OSSBucketBean bucket = mBucketProvider.getBucketBean();
        // An empty bucket or key counts as no answer, since neither can form an object path.
        if (bucket == null || isEmpty(bucket.getBucket()) || isEmpty(bucket.getKey())) {
            finish(taskId, ERROR_BUCKET, null);
            return;
        }
        try {
            ClientConfiguration conf = new ClientConfiguration();
            // Keep the endpoint's path (".../oss") in the object URL.
            conf.setCustomPathPrefixEnable(true);
            conf.setHttpDnsEnable(false);
            // A new client per task, carrying this task's credential.
            OSS oss = new OSSClient(mContext, ConfigUtils.OSS_ENDPOINT, new OSSStsTokenCredentialProvider(
                    token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()), conf);
            oss.putObject(new PutObjectRequest(bucket.getBucket(), bucket.getKey(), data));
            // presignPublicObjectURL builds the plain, unsigned object URL that is passed to the
            // listener.
            finish(taskId, ERROR_NONE, oss.presignPublicObjectURL(bucket.getBucket(), bucket.getKey()));
        } catch (Exception e) {
            LogUtils.e(TAG, "upload failed: " + e);
            finish(taskId, ERROR_UPLOAD, null);
        }
    }

    private OSSTokenBean requestToken() {
        GetSTSTokenElement element = new GetSTSTokenElement();
        String response = HttpConnectionUtil.post(element.getUrl(), toMap(element.generateParams()));
        if (response == null) {
            return null;
        }
        OSSTokenBean token = element.parseResponseData(response);
        // A missing body, a code other than "000" or an empty key id all count as no credential;
        // the raw response is logged.
        if (token == null || !SUCCESS.equals(token.getCode()) || isEmpty(token.getAccessKeyId())) {
            LogUtils.e(TAG, "no upload credential: " + response);
            return null;
        }
        return token;
    }

    /**
     * Called from the worker thread; the log line carries the task id, the error code and the URL,
     * which is null on failure.
     */
    private void finish(final int taskId, final int errorCode, final String url) {
        LogUtils.d(TAG, "task " + taskId + " finished: " + errorCode + " " + url);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OSSUploadListener listener = mListener;
                if (listener != null) {
                    listener.onOSSUploadFinished(taskId, errorCode, url);
                }
            }
        });
    }

    /**
     * Keeps the parameter order, omits pairs with a null value, and lets a later pair overwrite an
     * earlier one of the same name.
     */
    private static Map<String, String> toMap(List<NameValuePair> params) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (NameValuePair pair : params) {
            if (pair.getValue() != null) {
                map.put(pair.getName(), pair.getValue());
            }
        }
        return map;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
