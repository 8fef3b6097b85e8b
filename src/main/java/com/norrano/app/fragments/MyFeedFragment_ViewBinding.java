/*
 * Connects MyFeedFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and sends clicks on the reload button to onReloadButtonClicked.
 * unbind then undoes all of that.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.Button;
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

public class MyFeedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MyFeedFragment target;

  /**
   * Kept so that unbind can detach the click listener it set here.
   */
  private View reloadButtonView;

  @UiThread
  public MyFeedFragment_ViewBinding(final MyFeedFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception that names the field when the view is absent
    // or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reload_btn, "field 'reloadButton' and method 'onReloadButtonClicked'");
    target.reloadButton = Utils.castView(view, R.id.reload_btn, "field 'reloadButton'", Button.class);
    reloadButtonView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so one tap triggers
    // only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedFragment target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.reloadButton = null;

    // Removing the listener stops clicks from calling a fragment whose views are already gone.
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
