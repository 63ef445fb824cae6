package com.evritor.upload.OSSUpload;

/**
 * Where one object goes: its bucket and its key (object name) in that bucket.
 */
public class OSSBucketBean {

    private String bucket;
    private String key;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
