/*
 * Wires a footer holder to its loading frame, error layout, loading image and reload button by
 * looking each one up by id in the footer view, and later releases them. The target reference is
 * the only state kept here. unbind must come after construction and only once, since it nulls the
 * holder's four fields and then refuses further calls.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class EndOfShowInventoryAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private EndOfShowInventoryAdapter.FooterViewHolder target;

  @UiThread
  public EndOfShowInventoryAdapter$FooterViewHolder_ViewBinding(
      EndOfShowInventoryAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Views are searched only within source, so these ids must belong to the footer layout passed
    // in.
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFrameLayout'", FrameLayout.class);
    target.errorRelativeLayout = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRelativeLayout'", RelativeLayout.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.reload_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndOfShowInventoryAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeat call throw at the check above.
    this.target = null;

    target.loadingFrameLayout = null;
    target.errorRelativeLayout = null;
    target.loadingImageView = null;
    target.reloadButton = null;
  }
}
