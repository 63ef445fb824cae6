/*
 * Thin facade over OSSUploadUtil: the constructor creates and initialises it with this object as
 * its upload listener, upload and destroy calls are passed on to it, and each finished upload is
 * forwarded to the caller's UploadFinishedListener.
 */
package com.evritor.upload;

import android.content.Context;
import android.graphics.Bitmap;

import com.evritor.upload.OSSUpload.OSSUploadUtil;

public class UploadAdapter implements OSSUploadUtil.OSSUploadListener {
    private final int TYPE = 1;
    private OSSUploadUtil ossuploadUtil;
    private UploadFinishedListener mListener;

    public interface UploadFinishedListener {
        void onUploadFinished(int taskID, int errorCode, String url);
    }

    /**
     * 构造过程中做图片上传公有化的初始化工作
     */
    public UploadAdapter(Context context, UploadFinishedListener listener) {
        mListener = listener;
        ossuploadUtil = new OSSUploadUtil(this);
        ossuploadUtil.init(context);
    }

    /**
     * 添加上传任务
     *
     * @param source  上传任务ID
     * @param tag     未使用
     * @param bitmap  待上传的Bitmap
     */
    public void addUploadTask(int source, String tag, Bitmap bitmap) {
        // tag is dropped; only source and the bitmap reach OSSUploadUtil.
        ossuploadUtil.addUploadTask(source, bitmap);
    }

    /**
     * 释放所有上传资源
     */
    public void destroy() {
        ossuploadUtil.destroy();
    }

    @Override
    public void onOSSUploadFinished(int imgId, int errorCode, String responseUrl) {
        // A null listener is allowed, and results are then dropped.
        if (mListener != null) {
            mListener.onUploadFinished(imgId, errorCode, responseUrl);
        }
    }
}
