/*
 * Base activity that registers each instance with ActivityUtils from onCreate until onDestroy and
 * turns a rightward fling into a listener callback or a finish. While detection is enabled, every
 * touch event goes to a GestureDetector first. Of the gesture callbacks, only onFling can report
 * an event as handled; the rest return false or do nothing. Subclasses can switch detection off
 * with setDetectorEnable, or replace the default finish with setOnSlidingListener.
 */
package com.nornerel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.nornerel.utils.ActivityUtils;

/**
 * Act基类
 */
public class BaseActivity1 extends Activity implements
        GestureDetector.OnGestureListener {
    /**
     * x轴方向最小速度
     */
    private final int MIN_VELOCITY_X = 300;
    private final int MIN_VELOCITY_Y = 300;

    /**
     * x轴方向滑动最小距离
     */
    private final int MIN_DISTANCE_X = 100;
    /**
     * Used in onFling as the largest vertical drift a right fling may have.
     */
    private final int MIN_DISTANCE_Y = 100;

    /**
     * 手势识别
     */
    private GestureDetector mGestureDetector;

    /**
     * 是否允许手势滑动识别
     */
    private boolean mEnable;

    /**
     * 滑动监听
     */
    private OnSlidingListener mListener = null;

    public interface OnSlidingListener {
        /**
         * 向右滑动时回调
         */
        boolean onRightSliding();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        // The detector reports gestures to this activity's own OnGestureListener methods.
        mGestureDetector = new GestureDetector(this, this);
        mEnable = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mEnable) {
            // When the detector reports the event as handled, which means a right fling whose
            // handler returned true, super is skipped, so views never receive that final event.
            if (mGestureDetector.onTouchEvent(event)) {
                return true;
            } else {
                return super.dispatchTouchEvent(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Removed from ActivityUtils before super.onDestroy, matching the add in onCreate.
        ActivityUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        boolean result = false;
        // Distances are in pixels from the gesture's start. Example: x goes from 50 to 200, y
        // drifts 40, and velocityX is 500. Then 150 > 100, 40 < 100 and 500 > 300, so rightSliding
        // runs. A leftward fling has a negative x and never passes.
        float x = e2.getX() - e1.getX();
        float y = e2.getY() - e1.getY();

        // 向右滑动
        if (x > MIN_DISTANCE_X && Math.abs(y) < MIN_DISTANCE_Y
                && Math.abs(velocityX) > MIN_VELOCITY_X) {
            result = rightSliding();
        }

        // 返回
        return result;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * 向右滑动
     */
    private boolean rightSliding() {
        // 注册回调
        if (mListener != null) {
            // The listener's return becomes onFling's result, and that decides whether
            // dispatchTouchEvent consumes the event.
            return mListener.onRightSliding();
        } else {
            // 关闭当前页面
            this.finish();
            // Without a listener, a right fling always closes the page and consumes the event.
            return true;
        }
    }

    /**
     * 开关手势滑动识别
     *
     * @param enable true：开启，false：关闭
     */
    public void setDetectorEnable(boolean enable) {
        // Takes effect on the next touch event; false sends every event straight to the default
        // dispatch.
        mEnable = enable;
    }

    /**
     * 注册监听
     *
     * @param listener 右滑监听
     */
    public void setOnSlidingListener(OnSlidingListener listener) {
        // Passing null brings back the default finish on a right fling.
        mListener = listener;
    }

}
