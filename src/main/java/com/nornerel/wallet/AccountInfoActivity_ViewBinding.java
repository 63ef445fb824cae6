/*
 * Looks up the five view fields of AccountInfoActivity by id and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup fails with
 * an exception naming the field when the view is missing or has the wrong type.
 */
package com.nornerel.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.servant.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInfoActivity_ViewBinding(AccountInfoActivity target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
    target.tvManagementFunction = Utils.findRequiredViewAsType(source, R.id.tv_management_function, "field 'tvManagementFunction'", TextView.class);
    target.tvActivateTime = Utils.findRequiredViewAsType(source, R.id.tv_activate_time, "field 'tvActivateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call is caught here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvCompanyName = null;
    target.tvPayee = null;
    target.tvManagementFunction = null;
    target.tvActivateTime = null;
  }
}
