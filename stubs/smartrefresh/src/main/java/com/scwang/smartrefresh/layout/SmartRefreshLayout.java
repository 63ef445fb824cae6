// Stand-in for SmartRefreshLayout 1.x: only the members this app calls; pull down to refresh, pull up at the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (a RecyclerView, list or scroll view). Dragging down while the content is
 * at its top, or up while it is at its end, moves the content with a text header/footer; releasing
 * past the trigger height starts a refresh or a load-more, which the listener ends with
 * finishRefresh/finishLoadMore. Load-more is on once an OnLoadMoreListener is set.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** Without a listener the library ends a refresh or load-more by itself after these delays. */
    private static final int AUTO_FINISH_REFRESH_MS = 3000;
    private static final int AUTO_FINISH_LOAD_MS = 2000;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mTriggerHeight;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mNoMoreData;
    private int mState = STATE_IDLE;
    /** Offset of the content: positive pulled down, negative pulled up. */
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = newIndicator(context);
        mFooter = newIndicator(context);
        addView(mHeader);
        addView(mFooter);
        updateIndicators();
    }

    private TextView newIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight));
        return view;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            moveSpinner(0);
        }
        return this;
    }

    /** Ends the load-more and stops further ones until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
        updateIndicators();
        return this;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContent();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        measureChild(mHeader, widthMeasureSpec, heightMeasureSpec);
        measureChild(mFooter, widthMeasureSpec, heightMeasureSpec);
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentHeight = 0;
        View content = getContent();
        if (content != null) {
            contentHeight = content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), top + contentHeight);
        }
        // The header waits just above the content and the footer just below it.
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, top + contentHeight, left + mFooter.getMeasuredWidth(),
                top + contentHeight + mFooter.getMeasuredHeight());
    }

    private boolean canStartDrag(float dy) {
        View content = getContent();
        if (content == null || mState != STATE_IDLE || !isEnabled()) {
            return false;
        }
        if (dy > 0) {
            return !content.canScrollVertically(-1);
        }
        return mEnableLoadMore && !mNoMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && canStartDrag(dy)) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    if (Math.abs(dy) > mTouchSlop && canStartDrag(dy)) {
                        mDragging = true;
                    } else {
                        return true;
                    }
                }
                // Damped: the content moves half as far as the finger, at most three trigger heights.
                int spinner = (int) (dy / 2);
                spinner = Math.max(-3 * mTriggerHeight, Math.min(3 * mTriggerHeight, spinner));
                moveSpinner(spinner);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release(boolean up) {
        if (up && mSpinner >= mTriggerHeight) {
            startRefresh();
        } else if (up && mSpinner <= -mTriggerHeight && mEnableLoadMore && !mNoMoreData) {
            startLoadMore();
        } else {
            moveSpinner(0);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        // A refresh starts the list over, so load-more is allowed again.
        mNoMoreData = false;
        moveSpinner(mTriggerHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, AUTO_FINISH_REFRESH_MS);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        moveSpinner(-mTriggerHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoadMore();
                }
            }, AUTO_FINISH_LOAD_MS);
        }
    }

    /**
     * Sets the offset in one step, so each jump to the trigger height and each return to 0 happens
     * without motion, unlike the library, which animates the content there.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        mHeader.setTranslationY(spinner);
        mFooter.setTranslationY(spinner);
        updateIndicators();
    }

    private void updateIndicators() {
        if (mState == STATE_REFRESHING) {
            mHeader.setText("正在刷新...");
        } else {
            mHeader.setText(mSpinner >= mTriggerHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mNoMoreData) {
            mFooter.setText("没有更多数据了");
        } else if (mState == STATE_LOADING) {
            mFooter.setText("正在加载...");
        } else {
            mFooter.setText(mSpinner <= -mTriggerHeight ? "释放立即加载" : "上拉加载更多");
        }
    }
}
