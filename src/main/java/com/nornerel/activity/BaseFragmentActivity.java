package com.nornerel.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.nornerel.utils.ActivityUtils;

/**
 * Base of the Home screens, which hold androidx fragments; registered with ActivityUtils while it
 * exists.
 */
public class BaseFragmentActivity extends FragmentActivity {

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
