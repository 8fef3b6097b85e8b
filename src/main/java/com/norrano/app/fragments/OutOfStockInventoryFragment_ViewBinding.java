/*
 * Connects OutOfStockInventoryFragment's annotated fields to the views in its inflated layout and
 * routes clicks on the floating button to addFloting. Every lookup is required and throws, quoting
 * the field name, if the id is missing or the view has the wrong type. unbind reverses all of this
 * once.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class OutOfStockInventoryFragment_ViewBinding implements Unbinder {
  private OutOfStockInventoryFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View floatingButtonView;

  @UiThread
  public OutOfStockInventoryFragment_ViewBinding(final OutOfStockInventoryFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.floting_btn, "field 'addInventoryFloatingButton' and method 'addFloting'");
    target.addInventoryFloatingButton = Utils.castView(view, R.id.floting_btn, "field 'addInventoryFloatingButton'", FloatingActionButton.class);
    floatingButtonView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFloting(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    // Bound as a plain View from the platform's android.R.id.empty id, not from an app id.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOfStockInventoryFragment target = this.target;
    // A second unbind throws, so bind and unbind must be paired one-to-one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addInventoryFloatingButton = null;
    target.recyclerView = null;
    target.loadingImageView = null;
    target.emptyTextView = null;
    target.emptyView = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
