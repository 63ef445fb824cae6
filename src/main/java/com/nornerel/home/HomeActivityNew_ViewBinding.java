/*
 * Looks up eight views of HomeActivityNew's layout by id, casts each to its expected type and
 * stores it in the activity's fields, and unbind later drops those references. One constructor
 * searches the window's decor view, the other any root it is given, and unbind may run only once
 * per binding.
 */
package com.nornerel.home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.servant.R;
import com.nornerel.view.NavView;

public class HomeActivityNew_ViewBinding implements Unbinder {
  private HomeActivityNew target;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups below fail.
   */
  public HomeActivityNew_ViewBinding(HomeActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivityNew_ViewBinding(HomeActivityNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnHelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'btnHelp'", Button.class);
    target.idTitlebar = Utils.findRequiredViewAsType(source, R.id.id_titlebar, "field 'idTitlebar'", RelativeLayout.class);
    target.idViewpager2 = Utils.findRequiredViewAsType(source, R.id.id_viewpager2, "field 'idViewpager2'", ViewPager2.class);
    target.idNav = Utils.findRequiredViewAsType(source, R.id.id_nav, "field 'idNav'", NavView.class);
  }

  @Override
  public void unbind() {
    HomeActivityNew target = this.target;
    // A second unbind throws here instead of doing nothing, because the target reference was
    // cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.btnSave = null;
    target.btnHelp = null;
    target.idTitlebar = null;
    target.idViewpager2 = null;
    target.idNav = null;
  }
}
