package com.nornerel.activity;

/**
 * Base of most screens: a right swipe closes the screen, and it is registered with ActivityUtils
 * while it exists. Both come from BaseActivity1.
 */
public class SwipeBackActivity extends BaseActivity1 {
}
