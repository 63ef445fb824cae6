/*
 * Clips the normal ImageView drawing to a circular path that is rebuilt on every draw, so the crop
 * follows any size change.
 */
package com.nornerel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：把图片裁成以视图中心为圆心、短边为直径的圆。
 */
public class CircularImage extends ImageView {
    /**
     * Reused across draws instead of allocating in onDraw, and reset before each use.
     */
    private final Path mPath = new Path();

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 x 120 view the radius is 60, centred at (100, 60), so 40 px is cut off at each
        // side.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore bracket the clip so it applies only to this view's own drawing, not to
        // what the canvas draws afterwards.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
