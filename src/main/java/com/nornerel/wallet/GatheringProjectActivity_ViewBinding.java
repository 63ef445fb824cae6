/*
 * Fills GatheringProjectActivity's loading, error and labels views by looking each one up by id,
 * either in a given view or in the window's decor view, and unbind sets them back to null.
 */
package com.nornerel.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.module.servant.R;
import com.nornerel.view.ErrorView;
import com.nornerel.view.LoadingView;

public class GatheringProjectActivity_ViewBinding implements Unbinder {
  private GatheringProjectActivity target;

  public GatheringProjectActivity_ViewBinding(GatheringProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatheringProjectActivity_ViewBinding(GatheringProjectActivity target, View source) {
    this.target = target;

    target.idLoading = Utils.findRequiredViewAsType(source, R.id.id_loading, "field 'idLoading'", LoadingView.class);
    target.idError = Utils.findRequiredViewAsType(source, R.id.id_error, "field 'idError'", ErrorView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", LabelsView.class);
  }

  @Override
  public void unbind() {
    GatheringProjectActivity target = this.target;
    // Guards against a second unbind, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLoading = null;
    target.idError = null;
    target.labelsView = null;
  }
}
