/*
 * Looks up the five input and button fields of ActivateEnterpriseWalletActivity by id and clears
 * them on unbind. The one-argument constructor searches from the window's decor view, so the
 * activity's content view must be set first. Each lookup fails with an exception naming the field
 * when a view is missing or has the wrong type.
 */
package com.nornerel.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.servant.R;

public class ActivateEnterpriseWalletActivity_ViewBinding implements Unbinder {
  private ActivateEnterpriseWalletActivity target;

  public ActivateEnterpriseWalletActivity_ViewBinding(ActivateEnterpriseWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateEnterpriseWalletActivity_ViewBinding(ActivateEnterpriseWalletActivity target,
      View source) {
    this.target = target;

    target.etActivateCode = Utils.findRequiredViewAsType(source, R.id.et_activate_code, "field 'etActivateCode'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivateEnterpriseWalletActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etActivateCode = null;
    target.etPhoneNum = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvSubmit = null;
  }
}
