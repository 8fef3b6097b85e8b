/*
 * Connects the fragment's view fields and its two click handlers to the views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each required view by id, casts it
 * to the field's type, and sends clicks on the cancel view and the add button to onCancel and
 * addFloting. It keeps those two views so that unbind can detach their listeners. unbind can run
 * only once.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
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

public class SelectVenueFragment_ViewBinding implements Unbinder {
  private SelectVenueFragment target;

  private View cancelActionView;

  private View fabView;

  @UiThread
  public SelectVenueFragment_ViewBinding(final SelectVenueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelActionView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel(clickedView);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.floting_btn, "field 'addInventoryFloatingButton' and method 'addFloting'");
    target.addInventoryFloatingButton = Utils.castView(view, R.id.floting_btn, "field 'addInventoryFloatingButton'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addFloting(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVenueFragment target = this.target;
    // target is set to null just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_action = null;
    target.txt_toolbar = null;
    target.recyclerView = null;
    target.loadingImageView = null;
    target.emptyTextView = null;
    target.emptyView = null;
    target.addInventoryFloatingButton = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
