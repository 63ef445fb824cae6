/*
 * Draws a vertical strip of letters, each given an equal share of the view's height, and maps the
 * y of a touch to one of them. A press or move onto a new letter highlights it and tells the
 * listener with isTouching true; lifting or a cancel clears the highlight and reports the letter
 * with false. setLetters swaps the strip and drops any highlight.
 */
package com.custom.view.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母条：竖排显示字母，手指按住或滑动时报告所在的字母，抬起时报告结束。
 */
public class SortSideBar extends View {

    public interface OnTouchingChangedListener {
        /**
         * @param letter     手指所在的字母
         * @param isTouching 按住或滑动时为true，抬起时为false
         */
        void onTouchingChanged(String letter, boolean isTouching);
    }

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] mLetters = DEFAULT_LETTERS;
    /**
     * Index into mLetters of the highlighted letter, or -1 when none is highlighted.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingChangedListener mListener;

    public SortSideBar(Context context) {
        this(context, null);
    }

    public SortSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 12sp is turned into pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingChangedListener(OnTouchingChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * The letters to show, top to bottom; null or empty shows A-Z and #.
     */
    public void setLetters(String[] letters) {
        mLetters = (letters == null || letters.length == 0) ? DEFAULT_LETTERS : letters;
        mChoose = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        // E.g. a height of 540 with the 27 default letters gives cells of 20 pixels.
        float cellHeight = (float) getHeight() / mLetters.length;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#F5A623") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // ascent is negative and descent positive, so taking half their sum moves the baseline
            // until the glyph's middle sits at the cell's centre.
            float y = cellHeight * i + cellHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mLetters[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a height or letters no index can be worked out, so the touch is left unconsumed.
        if (getHeight() == 0 || mLetters.length == 0) {
            return false;
        }
        // E.g. y 100 in a 540-pixel view with 27 letters gives 100 / 540 * 27 = 5, the sixth
        // letter "F".
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        // The finger can leave the view while held: y -30 gives index -1, clamped to 0, and
        // anything past the bottom becomes the last letter.
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of letter repaints and notifies, so moving inside one cell does
                // not repeat the callback.
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onTouchingChanged(mLetters[index], true);
                    }
                }
                // Consuming DOWN keeps the following MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // mChoose can be -1 here if setLetters ran during the touch; the letter under the
                // finger is reported then.
                String letter = mChoose >= 0 ? mLetters[mChoose] : mLetters[index];
                mChoose = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onTouchingChanged(letter, false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
