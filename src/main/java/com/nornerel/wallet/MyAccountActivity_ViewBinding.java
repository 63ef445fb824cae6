/*
 * Looks up eleven views of a MyAccountActivity by id and stores each one in the matching field of
 * that activity, then sets those fields back to null in unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches any root view it
 * is given. Every lookup goes through Utils.findRequiredViewAsType, which throws when the id is
 * missing or the view has another class, and names the field from the quoted description. unbind
 * may run only once per instance, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.nornerel.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.servant.R;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

public class MyAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set in the constructor and nulled by unbind, so null
     * means the binding is already cleared.
     */
    private MyAccountActivity target;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // The decor view holds the whole window, so the content from setContentView must already
        // be in place or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
        this.target = target;

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.id_loading, "field 'mLoadingView'", LoadingView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.id_error, "field 'mErrorView'", ErrorView.class);
        target.tvTodayCollection = Utils.findRequiredViewAsType(source, R.id.tv_today_collection, "field 'tvTodayCollection'", TextView.class);
        target.tvTotalCollection = Utils.findRequiredViewAsType(source, R.id.tv_total_collection, "field 'tvTotalCollection'", TextView.class);
        target.ivCollectionRecord = Utils.findRequiredViewAsType(source, R.id.iv_collection_record, "field 'ivCollectionRecord'", ImageView.class);
        target.rlCollectionRecord = Utils.findRequiredViewAsType(source, R.id.rl_collection_record, "field 'rlCollectionRecord'", RelativeLayout.class);
        target.ivAccountInfo = Utils.findRequiredViewAsType(source, R.id.iv_account_info, "field 'ivAccountInfo'", ImageView.class);
        target.rlAccountInfo = Utils.findRequiredViewAsType(source, R.id.rl_account_info, "field 'rlAccountInfo'", RelativeLayout.class);
        target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
        target.tvTodayReceiveAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_todayReceiveAmountUnit, "field 'tvTodayReceiveAmountUnit'", TextView.class);
        target.tvTotalReceiveAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_totalReceiveAmountUnit, "field 'tvTotalReceiveAmountUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes any repeat call hit the null check above instead
        // of running again.
        this.target = null;

        // Each field is nulled so the activity keeps no references to the views of the released
        // layout.
        target.mLoadingView = null;
        target.mErrorView = null;
        target.tvTodayCollection = null;
        target.tvTotalCollection = null;
        target.ivCollectionRecord = null;
        target.rlCollectionRecord = null;
        target.ivAccountInfo = null;
        target.rlAccountInfo = null;
        target.tvEnterpriseName = null;
        target.tvTodayReceiveAmountUnit = null;
        target.tvTotalReceiveAmountUnit = null;
    }
}
