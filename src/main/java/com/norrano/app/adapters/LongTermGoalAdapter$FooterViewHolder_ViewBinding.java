/*
 * Sets the loading panel, error panel, loading image and reload button fields of
 * LongTermGoalAdapter.FooterViewHolder from the footer view by id and type, and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates this object, and after that unbind
 * can succeed a single time.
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

public class LongTermGoalAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private LongTermGoalAdapter.FooterViewHolder target;

  @UiThread
  public LongTermGoalAdapter$FooterViewHolder_ViewBinding(LongTermGoalAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // A footer layout without one of these ids, or with a different view type under it, makes
    // binding fail with the quoted field name in the error.
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFrameLayout'", FrameLayout.class);
    target.errorRelativeLayout = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRelativeLayout'", RelativeLayout.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.reload_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTermGoalAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingFrameLayout = null;
    target.errorRelativeLayout = null;
    target.loadingImageView = null;
    target.reloadButton = null;
  }
}
