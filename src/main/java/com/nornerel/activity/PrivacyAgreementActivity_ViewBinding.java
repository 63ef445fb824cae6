/*
 * Fills and clears the four annotated view fields of PrivacyAgreementActivity by id. Each lookup
 * uses findRequiredViewAsType, which fails on a missing or mistyped view and names the field in
 * its message. The one-argument constructor binds against the window's decor view.
 */
package com.nornerel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.servant.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  private PrivacyAgreementActivity target;

  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleActionBarTop'", TextView.class);
    target.tvAgreementTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'tvAgreementTitle'", TextView.class);
    target.tvCheckPermission = Utils.findRequiredViewAsType(source, R.id.tv_check_permission, "field 'tvCheckPermission'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitleActionBarTop = null;
    target.tvAgreementTitle = null;
    target.tvCheckPermission = null;
  }
}
