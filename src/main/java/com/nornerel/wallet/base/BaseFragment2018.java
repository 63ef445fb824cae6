/*
 * Base fragment that inflates the layout a subclass names and, once the host activity is created,
 * runs the subclass's setup hooks on that view in a fixed order. It keeps the attached activity so
 * subclasses can reach it through getSafeActivity.
 */
package com.nornerel.wallet.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment2018 extends Fragment {
    private View mRootView;
    /**
     * This field holds the activity this fragment was attached to most recently. getSafeActivity
     * returns that activity.
     */
    Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context is cast directly, so this fragment may only be attached to an Activity;
        // any other context makes the cast throw.
        mActivity = (Activity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The hooks run only when onCreateView produced a view, in the order view lookup, data
        // loading, then listeners, so each hook may rely on fields set by the ones before it.
        if (mRootView != null) {
            initView(mRootView);
            initData(mRootView);
            initListener(mRootView);
        }
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void initData(View view);

    protected abstract void initListener(View view);

    public Activity getSafeActivity() {
        return mActivity;
    }

}
