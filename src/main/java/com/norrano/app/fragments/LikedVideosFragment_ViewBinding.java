/*
 * Fills a LikedVideosFragment's view fields from an inflated layout and hooks its reload button to
 * a debounced click handler, then undoes both in unbind. The constructor looks up each view by id
 * and fails if a required one is absent. It keeps the button so unbind can detach the listener.
 * unbind may run only once.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class LikedVideosFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private LikedVideosFragment target;

  /**
   * Kept only so unbind can remove the click listener from the reload button.
   */
  private View view7f0a0231;

  @UiThread
  public LikedVideosFragment_ViewBinding(final LikedVideosFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // Uses the platform id android.R.id.empty rather than the app's R, and keeps the view as a
    // plain View.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onReloadButtonClicked'");
    view7f0a0231 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikedVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call throws.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.emptyTextView = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.toolbar = null;

    // Detaching the listener releases the anonymous handler's hold on the fragment.
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
  }
}
