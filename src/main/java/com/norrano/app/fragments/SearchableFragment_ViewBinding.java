/*
 * Binds a SearchableFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id under the source view, stores it on the fragment, and sets
 * a click listener on the reload button that calls the fragment's onReloadButtonClicked. unbind
 * nulls those fields, removes the listener and drops the fragment reference, so it works only once
 * per instance.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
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
import com.norrano.app.ui.MaterialSearchView;

public class SearchableFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SearchableFragment target;

  /**
   * Kept only so unbind can detach its listener; the fragment has no field for this button.
   */
  private View reloadButton;

  @UiThread
  public SearchableFragment_ViewBinding(final SearchableFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, naming the field in the description string.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    target.materialSearchView = Utils.findRequiredViewAsType(source, R.id.material_sv, "field 'materialSearchView'", MaterialSearchView.class);
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onReloadButtonClicked'");
    reloadButton = view;
    // The debouncing listener ignores rapid repeat clicks, so the reload handler is not triggered
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.emptyTextView = null;
    target.imageView = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.materialSearchView = null;

    // The listener captures the fragment, so clearing it stops the button from keeping the
    // fragment reachable.
    reloadButton.setOnClickListener(null);
    reloadButton = null;
  }
}
