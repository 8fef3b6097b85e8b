/*
 * Connects ShowDetailFragment's annotated fields to views in the inflated layout and routes taps
 * on the cancel icon, through a debouncing listener, to the fragment's onClick with the tapped
 * view. unbind clears every field and detaches that listener, and a second call throws.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class ShowDetailFragment_ViewBinding implements Unbinder {
  private ShowDetailFragment target;

  /**
   * Keeps the cancel view so unbind can remove its click listener.
   */
  private View view7f0a0060;

  @UiThread
  public ShowDetailFragment_ViewBinding(final ShowDetailFragment target, View source) {
    this.target = target;

    View view;
    target.txt_show_name = Utils.findRequiredViewAsType(source, R.id.txt_show_name, "field 'txt_show_name'", TextView.class);
    target.txt_show_descriprion = Utils.findRequiredViewAsType(source, R.id.txt_show_descriprion, "field 'txt_show_descriprion'", TextView.class);
    target.txt_show_city = Utils.findRequiredViewAsType(source, R.id.txt_show_city, "field 'txt_show_city'", TextView.class);
    target.txt_show_state = Utils.findRequiredViewAsType(source, R.id.txt_show_state, "field 'txt_show_state'", TextView.class);
    target.txt_show_venue = Utils.findRequiredViewAsType(source, R.id.txt_show_venue, "field 'txt_show_venue'", TextView.class);
    target.txt_show_capacity = Utils.findRequiredViewAsType(source, R.id.txt_show_capacity, "field 'txt_show_capacity'", TextView.class);
    // The cancel view is found once and serves both purposes: it is cast to ImageView for the
    // field and receives the click listener. The description string names both so an error message
    // covers either use.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onClick'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    view7f0a0060 = view;
    // Debouncing drops rapid repeat taps, so the activity is not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the toolbar text view is missing from the layout.
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDetailFragment target = this.target;
    // Guards against unbinding twice, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_show_name = null;
    target.txt_show_descriprion = null;
    target.txt_show_city = null;
    target.txt_show_state = null;
    target.txt_show_venue = null;
    target.txt_show_capacity = null;
    target.cancel_action = null;
    target.txt_toolbar = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
  }
}
