/*
 * Drives pull-to-refresh from onTouchEvent and load-more from its own onScroll, sharing mState so
 * a load only starts while no pull or refresh is under way. The header's top padding runs from
 * -mHeaderHeight (hidden) to 0 (fully shown) and follows half the finger's travel. The footer's
 * content is visible only while a load runs. After onRefreshing the caller must call
 * refreshFinish, and after onLoading loadFinish, or further pulls or loads stay blocked.
 */
package com.nornerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.module.servant.R;

/**
 * ListView with pull to refresh and load more. The refresh header is row 0, so adapter rows start
 * at position 1 in item clicks. Pulling the top of the list down past the header's height and
 * releasing calls onRefreshing; scrolling to the last row, while loading is enabled, calls
 * onLoading. Each stays busy until refreshFinish / loadFinish.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnListViewRefreshListener {
        /** 下拉刷新 */
        void onRefreshing();

        /** 上拉加载更多 */
        void onLoading();
    }

    /**
     * Header states: IDLE hidden, PULL and RELEASE while the finger drags, REFRESHING from release
     * until refreshFinish.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL = 1;       // 下拉中，未到刷新距离
    private static final int STATE_RELEASE = 2;    // 松开即可刷新
    private static final int STATE_REFRESHING = 3;

    /** Pull distance is halved, so the finger moves twice the header height to arm a refresh. */
    private static final float PULL_RATIO = 2f;

    private OnListViewRefreshListener mListener;

    private LinearLayout mHeader;
    private TextView mTvHeader;
    private int mHeaderHeight;
    private int mState = STATE_IDLE;
    /**
     * Y where measuring began: the down point, or the first move at which the list reached its
     * top.
     */
    private float mStartY;
    /**
     * True while the gesture began at, or has since reached, the list top, so moves resize the
     * header.
     */
    private boolean mTracking;

    private LinearLayout mFooterContent;
    /**
     * Off until setLoadEnable(true); onScroll starts no load while false.
     */
    private boolean mLoadEnable = false;
    /**
     * Set when onLoading fires and cleared by loadFinish, so staying scrolled at the end does not
     * call onLoading again.
     */
    private boolean mLoading = false;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        // Passes the platform list style so the view styles like a plain ListView.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 56dp in pixels: the header's height and also the halved pull distance that arms a
        // refresh.
        mHeaderHeight = dp(56);
        initHeader(context);
        initFooter(context);
        // Registered through super so the list itself receives its scroll events for load-more.
        super.setOnScrollListener(this);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void initHeader(Context context) {
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mTvHeader = new TextView(context);
        mTvHeader.setGravity(Gravity.CENTER);
        mTvHeader.setTextColor(getResources().getColor(R.color.ui_text_sub));
        mTvHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvHeader.setText(R.string.ui_refresh_pull);
        mHeader.addView(mTvHeader, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mHeaderHeight));
        // A negative top padding equal to the header height pushes the header fully out of view.
        setHeaderPadding(-mHeaderHeight);
        // Added as a non-selectable header, which makes it position 0.
        addHeaderView(mHeader, null, false);
    }

    private void initFooter(Context context) {
        LinearLayout footer = new LinearLayout(context);
        mFooterContent = new LinearLayout(context);
        mFooterContent.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        mFooterContent.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView tvFooter = new TextView(context);
        tvFooter.setText(R.string.ui_refresh_loading);
        tvFooter.setTextColor(getResources().getColor(R.color.ui_text_sub));
        tvFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvFooter.setPadding(dp(8), 0, 0, 0);
        mFooterContent.addView(tvFooter);
        // Hidden until a load starts; the outer footer row stays in the list throughout.
        mFooterContent.setVisibility(View.GONE);
        footer.addView(mFooterContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        addFooterView(footer, null, false);
    }

    public void setOnRefreshListener(OnListViewRefreshListener listener) {
        this.mListener = listener;
    }

    /**
     * 下拉刷新结束，收起头部
     */
    public void refreshFinish() {
        mState = STATE_IDLE;
        mTvHeader.setText(R.string.ui_refresh_pull);
        // Hides the header again; also used when a pull is released short of the threshold, and
        // the IDLE state lets onScroll load again.
        setHeaderPadding(-mHeaderHeight);
    }

    /**
     * 加载更多结束，隐藏底部
     */
    public void loadFinish() {
        mLoading = false;
        mFooterContent.setVisibility(View.GONE);
    }

    /**
     * 是否还有更多可加载；false时滚到底部不再触发onLoading
     */
    public void setLoadEnable(boolean enable) {
        this.mLoadEnable = enable;
        // Disabling also ends any load under way and hides the footer.
        if (!enable) {
            loadFinish();
        }
    }

    private void setHeaderPadding(int top) {
        mHeader.setPadding(0, top, 0, 0);
    }

    /**
     * True when row 0 is the first visible row and its top has not scrolled above the list
     * padding; no child at all also counts as the top.
     */
    private boolean isAtTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        return first == null || first.getTop() >= getListPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull can only begin at the top and never while a refresh is running.
                mTracking = isAtTop() && mState != STATE_REFRESHING;
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_REFRESHING) {
                    break;
                }
                if (!mTracking && isAtTop()) {
                    // The list reached its top during this gesture: start measuring from here.
                    mTracking = true;
                    mStartY = ev.getY();
                }
                if (mTracking) {
                    // Example at density 3 (header 168px): a 400px drag gives distance 200,
                    // padding 32 and RELEASE; a 200px drag gives 100, padding -68 and PULL.
                    float distance = (ev.getY() - mStartY) / PULL_RATIO;
                    if (distance > 0) {
                        setHeaderPadding((int) distance - mHeaderHeight);
                        if (distance >= mHeaderHeight) {
                            mState = STATE_RELEASE;
                            mTvHeader.setText(R.string.ui_refresh_release);
                        } else {
                            mState = STATE_PULL;
                            mTvHeader.setText(R.string.ui_refresh_pull);
                        }
                        // Consumed so the list does not scroll while the header is being pulled.
                        return true;
                    } else if (mState != STATE_IDLE) {
                        mState = STATE_IDLE;
                        setHeaderPadding(-mHeaderHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                // Only a real lift past the threshold refreshes; a cancel in RELEASE collapses
                // like a short pull.
                if (mState == STATE_RELEASE && ev.getAction() == MotionEvent.ACTION_UP) {
                    startRefresh();
                    return true;
                } else if (mState == STATE_PULL || mState == STATE_RELEASE) {
                    refreshFinish();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mTvHeader.setText(R.string.ui_refresh_refreshing);
        // Padding 0 keeps the whole header in view; onTouchEvent ignores pulls until
        // refreshFinish.
        setHeaderPadding(0);
        if (mListener != null) {
            mListener.onRefreshing();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only rows besides the header and the footer count as content.
        boolean hasContent = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        // Example: 20 rows plus header and footer make 22; first visible 15 with 7 visible reaches
        // 22, so the end is in view.
        boolean atEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
        // Not during a pull or refresh, and only once until loadFinish.
        if (hasContent && atEnd && mLoadEnable && !mLoading && mState == STATE_IDLE) {
            mLoading = true;
            mFooterContent.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onLoading();
            }
        }
    }
}
