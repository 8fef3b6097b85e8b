/*
 * Connects a RelatedVideosFragment to its views: the constructor stores the list, empty, loading
 * and error views in the fragment's fields and routes debounced clicks on the reload button to
 * onReloadButtonClicked. unbind clears those fields and the button's listener, and throws if
 * called a second time.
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

public class RelatedVideosFragment_ViewBinding implements Unbinder {
  private RelatedVideosFragment target;

  private View reloadBtnView;

  @UiThread
  public RelatedVideosFragment_ViewBinding(final RelatedVideosFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // The empty view uses the platform id android.R.id.empty and is kept as a plain View, so any
    // view type can fill that role.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    // The reload button is kept on the binder as well, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.reload_btn, "field 'reloadButton' and method 'onReloadButtonClicked'");
    target.reloadButton = Utils.castView(view, R.id.reload_btn, "field 'reloadButton'", Button.class);
    reloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because this handler takes no argument.
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a later unbind throw instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.reloadButton = null;

    // Removing the listener also ends the view's hold on the fragment captured by the anonymous
    // listener.
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
