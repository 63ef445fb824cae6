package com.evritor.upload.OSSUpload;

import com.nornerel.data.RetBase;

/**
 * The getOssUrl answer: code, describe and the bucket/key of the next object.
 */
public class RetOSSUrl extends RetBase {

    private static final String TAG = "RetOSSUrl";

    private OSSBucketBean mInfo;

    public RetOSSUrl() {
        super(TAG);
    }

    public OSSBucketBean getInfo() {
        return mInfo;
    }

    public void setInfo(OSSBucketBean info) {
        mInfo = info;
    }
}
