/*
 * Fills the four footer views of a VideoListAdapter.FooterViewHolder by looking up each one by id
 * inside the given root view and casting it to its widget class, then clears them again in unbind.
 * The constructor does all binding at once on the UI thread. unbind works only once, because it
 * nulls the stored holder and a second call then throws IllegalStateException.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class VideoListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.FooterViewHolder target;

  @UiThread
  public VideoListAdapter$FooterViewHolder_ViewBinding(VideoListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has a different class, so a
    // footer layout missing any of these ids fails here, while the holder is being created.
    target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFrameLayout'", FrameLayout.class);
    target.errorRelativeLayout = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRelativeLayout'", RelativeLayout.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", ProgressBar.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.reload_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any repeated unbind call is
    // rejected by the check above.
    this.target = null;

    target.loadingFrameLayout = null;
    target.errorRelativeLayout = null;
    target.loadingImageView = null;
    target.reloadButton = null;
  }
}
