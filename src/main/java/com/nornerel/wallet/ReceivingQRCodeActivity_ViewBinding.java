/*
 * Finds the four views of ReceivingQRCodeActivity by id and assigns them to its fields, then sets
 * those fields back to null in unbind. A lookup throws at once when its id is missing or the view
 * has the wrong class, and a second unbind throws because target is already null.
 */
package com.nornerel.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.servant.R;

public class ReceivingQRCodeActivity_ViewBinding implements Unbinder {
    private ReceivingQRCodeActivity target;

    public ReceivingQRCodeActivity_ViewBinding(ReceivingQRCodeActivity target) {
        // Searches the whole window, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivingQRCodeActivity_ViewBinding(ReceivingQRCodeActivity target,
                                               View source) {
        this.target = target;

        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);

        target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
        target.tvPayeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_payee_info, "field 'tvPayeeInfo'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceivingQRCodeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a repeat unbind fail at the null check.
        this.target = null;

        target.ivQrCode = null;
        target.tvPayeeName = null;
        target.tvPayeeInfo = null;
        target.tvRemark = null;
    }
}
