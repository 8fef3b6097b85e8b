/*
 * Connects LongTermFragment's bound fields and its reload click to views found under the given
 * root view, and disconnects them on unbind. The constructor looks up each view by ID and fails if
 * a view is missing or has the wrong type. It wires the reload button to onReloadButtonClicked
 * through a debouncing listener. unbind nulls every field, detaches the click listener, and throws
 * if it is called a second time.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class LongTermFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind and used as the marker that the bindings have already been cleared.
   */
  private LongTermFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View reloadButtonView;

  @UiThread
  public LongTermFragment_ViewBinding(final LongTermFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onReloadButtonClicked'");
    reloadButtonView = view;
    // The debouncing listener drops a click that arrives before an earlier one has finished
    // resetting it, so a rapid double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTermFragment target = this.target;
    // A second unbind finds target null and throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.emptyTextView = null;
    target.emptyView = null;

    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
