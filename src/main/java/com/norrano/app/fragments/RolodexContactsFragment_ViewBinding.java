/*
 * Connects the fragment's layout views and click handlers to its annotated fields and methods. The
 * constructor looks up each id in the inflated root, casts it to the field's type and assigns it.
 * The cancel and floating buttons get listeners that forward to onCancel and fabClicked. Those two
 * views are kept so that unbind can detach their listeners after clearing every bound field.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class RolodexContactsFragment_ViewBinding implements Unbinder {
  private RolodexContactsFragment target;

  /**
   * Held only so unbind can remove the click listener that the constructor installs.
   */
  private View viewCancelAction;

  private View viewFlotingBtn;

  @UiThread
  public RolodexContactsFragment_ViewBinding(final RolodexContactsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    // One lookup serves both the field and the click binding, so the same view gets the cast field
    // value and the listener.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    viewCancelAction = view;
    // DebouncingOnClickListener drops clicks that follow another in quick succession, so a double
    // tap calls onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.floting_btn, "field 'floting_btn' and method 'fabClicked'");
    target.floting_btn = Utils.castView(view, R.id.floting_btn, "field 'floting_btn'", FloatingActionButton.class);
    viewFlotingBtn = view;
    // The same debouncing applies here, which keeps a double tap on the floating button from
    // starting two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fabClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RolodexContactsFragment target = this.target;
    // target is nulled on the first call, so any later unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
    target.cancel_action = null;
    target.txt_toolbar = null;
    target.emptyTextView = null;
    target.emptyView = null;
    target.floting_btn = null;

    // Removing the listeners drops their references to the fragment held through the views.
    viewCancelAction.setOnClickListener(null);
    viewCancelAction = null;
    viewFlotingBtn.setOnClickListener(null);
    viewFlotingBtn = null;
  }
}
