// Stand-in for OkGo 3.x: only the members this app calls, over OkHttp 3.
package com.lzy.okgo.model;

import java.io.Serializable;

/** Download progress handed to Callback.downloadProgress. totalSize is -1 when unknown. */
public class Progress implements Serializable {

    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** currentSize / totalSize, 0 while the total is unknown. */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", filePath=" + filePath + '}';
    }
}
