/*
 * Fetches an OSSBucketBean on a background thread through the subclass's getBucketBean and caches
 * it. A cached bean is handed back at once; otherwise a single BucketTask runs, later callers
 * queue in mWaitingListeners, and onPostExecute stores the result and notifies the task's own
 * listener first, then the queue. destroy drops the cache, the queue and any running task.
 */
package com.evritor.upload.OSSUpload;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public abstract class OSSBucketProvider {
    /**
     * Stays null after a fetch that returned null, so the next call starts a new fetch.
     */
    private volatile OSSBucketBean mOssBucketBean;
    private BucketTask mBucketTask;
    private boolean isTaskRunning = false;
    private final List<OnBucketListener> mWaitingListeners = new ArrayList<OnBucketListener>();
    public interface OnBucketListener {
        void onBucketResult(OSSBucketBean bean);
    }

    public void getValidBucketBean(OnBucketListener listener) {
        if (mOssBucketBean != null) {
            if (listener != null) {
                listener.onBucketResult(mOssBucketBean);
            }
        } else {
            // Only one fetch runs at a time. A call made while it runs starts no task; its
            // listener waits for that fetch's result.
            if (!isTaskRunning) {
                isTaskRunning = true;
                mBucketTask = new BucketTask(listener);
                mBucketTask.execute();
            } else if (listener != null) {
                mWaitingListeners.add(listener);
            }
        }
    }

    public void destroy() {
        if (mBucketTask != null && isTaskRunning) {
            // A cancelled AsyncTask does not run onPostExecute, so its listener is never called
            // back.
            mBucketTask.cancel(true);
            mBucketTask = null;
        }
        isTaskRunning = false;
        mWaitingListeners.clear();
        mOssBucketBean = null;
    }

    /**
     * 该方法会在子线程中被执行，用户可根据自己的需求自行实现
     */
    public abstract OSSBucketBean getBucketBean();

    class BucketTask extends AsyncTask<Void, Void, OSSBucketBean> {
        private OnBucketListener mListener;

        public BucketTask(OnBucketListener listener) {
            mListener = listener;
        }

        @Override
        protected OSSBucketBean doInBackground(Void... param) {
            return getBucketBean();
        }

        @Override
        protected void onPostExecute(OSSBucketBean result) {
            super.onPostExecute(result);

            mOssBucketBean = result;
            isTaskRunning = false;
            if (mListener != null) {
                mListener.onBucketResult(mOssBucketBean);
            }
            // The queue is copied and cleared before the callbacks, so a listener that calls
            // getValidBucketBean again gets the cached bean or joins a fresh queue without
            // changing this loop.
            List<OnBucketListener> waiting = new ArrayList<OnBucketListener>(mWaitingListeners);
            mWaitingListeners.clear();
            for (OnBucketListener listener : waiting) {
                listener.onBucketResult(mOssBucketBean);
            }
        }
    }
}
