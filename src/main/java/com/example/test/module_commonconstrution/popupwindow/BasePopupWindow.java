package com.example.test.module_commonconstrution.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose content comes from a layout. The constructor inflates getLayoutResID() and
 * then calls initView, initListener and preSetContentView before setting the content, so a
 * subclass's fields are ready when the constructor returns. isEnbleOutsideColse (may be set in
 * getLayoutResID) decides whether a touch outside closes the window.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity mActivity;
    protected boolean isEnbleOutsideColse = true;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        View contentView = LayoutInflater.from(activity).inflate(getLayoutResID(), null);
        initView(contentView);
        initListener(contentView);
        preSetContentView(activity, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(isEnbleOutsideColse);
        // A background lets the back key and outside touches reach the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!isEnbleOutsideColse) {
            // Touches outside the content are swallowed, so they don't close the window.
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                }
            });
        }
    }

    protected abstract int getLayoutResID();

    protected abstract void initView(View contentView);

    protected abstract void initListener(View contentView);

    protected abstract void preSetContentView(Activity activity, View contentView);

    /**
     * Shows the window centred over the activity's window.
     */
    public void showAtCenter(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
