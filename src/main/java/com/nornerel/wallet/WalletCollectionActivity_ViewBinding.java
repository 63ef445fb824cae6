/*
 * Looks up the thirteen views that WalletCollectionActivity uses, assigns each to the matching
 * field, and sets all of them back to null in unbind. Every lookup is required: a missing id or a
 * view of another class throws and names the field from the description string. The one-argument
 * constructor searches the activity's decor view, so setContentView must already have run, while
 * the two-argument form accepts any root view.
 */
package com.nornerel.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.module.servant.R;

public class WalletCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private WalletCollectionActivity target;

    public WalletCollectionActivity_ViewBinding(WalletCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletCollectionActivity_ViewBinding(WalletCollectionActivity target, View source) {
        this.target = target;

        target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
        target.tvGatheringProject = Utils.findRequiredViewAsType(source, R.id.tv_gathering_project, "field 'tvGatheringProject'", TextView.class);
        target.ivImageRight = Utils.findRequiredViewAsType(source, R.id.iv_image_right, "field 'ivImageRight'", ImageView.class);
        target.rlGatheringProject = Utils.findRequiredViewAsType(source, R.id.rl_gathering_project, "field 'rlGatheringProject'", RelativeLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvRemarkSum = Utils.findRequiredViewAsType(source, R.id.tv_remark_sum, "field 'tvRemarkSum'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ScrollView.class);
        target.cbOneHundred = Utils.findRequiredViewAsType(source, R.id.cb_one_hundred, "field 'cbOneHundred'", CheckBox.class);
        target.cbFifty = Utils.findRequiredViewAsType(source, R.id.cb_fifty, "field 'cbFifty'", CheckBox.class);
        target.cbTen = Utils.findRequiredViewAsType(source, R.id.cb_ten, "field 'cbTen'", CheckBox.class);
        // The view with this id must be a LabelsView, or the class check throws.
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", LabelsView.class);
    }

    @Override
    public void unbind() {
        WalletCollectionActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a second unbind throw at the null check instead of repeating
        // the work.
        this.target = null;

        // Nulling each field leaves the activity with no references to the views of the released
        // layout.
        target.tvPayeeName = null;
        target.tvGatheringProject = null;
        target.ivImageRight = null;
        target.rlGatheringProject = null;
        target.etMoney = null;
        target.etRemark = null;
        target.tvRemarkSum = null;
        target.tvSubmit = null;
        target.rootView = null;
        target.cbOneHundred = null;
        target.cbFifty = null;
        target.cbTen = null;
        target.labelsView = null;
    }
}
