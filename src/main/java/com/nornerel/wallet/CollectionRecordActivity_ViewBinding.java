/*
 * Fills CollectionRecordActivity's five annotated view fields by looking each one up by id, either
 * in a given view or in the activity window's decor view, and unbind sets those fields back to
 * null.
 */
package com.nornerel.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.servant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionRecordActivity_ViewBinding implements Unbinder {
  private CollectionRecordActivity target;

  public CollectionRecordActivity_ViewBinding(CollectionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionRecordActivity_ViewBinding(CollectionRecordActivity target, View source) {
    this.target = target;

    // A lookup fails if the id is missing or the view has another type. The quoted field name is
    // used in that failure message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.flSelectDate = Utils.findRequiredViewAsType(source, R.id.fl_select_date, "field 'flSelectDate'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionRecordActivity target = this.target;
    // Unbinding works only once: target is cleared on the line below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivDate = null;
    target.flSelectDate = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
