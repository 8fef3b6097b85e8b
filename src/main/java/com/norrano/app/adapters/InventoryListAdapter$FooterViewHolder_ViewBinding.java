/*
 * Fills the four footer view fields of InventoryListAdapter.FooterViewHolder by looking each one
 * up by id in the inflated footer view and casting it to the field's type, and nulls them again on
 * unbind. The constructor runs when the holder calls ButterKnife.bind, and unbind may then run
 * once.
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

public class InventoryListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private InventoryListAdapter.FooterViewHolder target;

  @UiThread
  public InventoryListAdapter$FooterViewHolder_ViewBinding(InventoryListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // The quoted field name is what the lookup reports if the footer layout has no view with this
    // id.
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFrameLayout'", FrameLayout.class);
    target.errorRelativeLayout = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRelativeLayout'", RelativeLayout.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.reload_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.loadingFrameLayout = null;
    target.errorRelativeLayout = null;
    target.loadingImageView = null;
    target.reloadButton = null;
  }
}
