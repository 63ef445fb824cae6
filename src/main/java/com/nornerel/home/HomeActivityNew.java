/*
 * Alternative home screen that inflates its layout and binds the title bar views, a ViewPager2 and
 * the NavView through ButterKnife annotations.
 */
package com.nornerel.home;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.servant.R;
import com.nornerel.activity.BaseFragmentActivity;
import com.nornerel.view.NavView;

public class HomeActivityNew extends BaseFragmentActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.id_titlebar)
    RelativeLayout idTitlebar;
    @BindView(R.id.id_viewpager2)
    ViewPager2 idViewpager2;
    @BindView(R.id.id_nav)
    NavView idNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        // Must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);
    }
}
