package com.nornerel.activity;

import android.app.Activity;
import android.os.Bundle;

import com.nornerel.utils.ActivityUtils;

/**
 * Base of the start and login screens: registered with ActivityUtils while it exists, without
 * the swipe-to-close of SwipeBackActivity.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
