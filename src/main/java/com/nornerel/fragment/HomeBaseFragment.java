package com.nornerel.fragment;

/**
 * A Home page that HomeActivity can ask to refresh itself (the passcode pages).
 */
public abstract class HomeBaseFragment extends BaseFragment {

    /**
     * Called by HomeActivity.updateView to bring the page up to date.
     */
    public abstract void updateView();
}
