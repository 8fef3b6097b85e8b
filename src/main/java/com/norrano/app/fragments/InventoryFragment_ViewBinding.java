/*
 * Assigns seven view fields of InventoryFragment from a root view and routes clicks on the cancel
 * image to the fragment's onCancel through a debouncing listener. On unbind it sets those fields
 * to null and detaches the click listener from the view it kept, then drops its fragment
 * reference. Calling unbind a second time throws.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;

public class InventoryFragment_ViewBinding implements Unbinder {
  private InventoryFragment target;

  /**
   * Holds the cancel view so unbind can still detach its listener after the fragment field has
   * been cleared.
   */
  private View view7f0a0060;

  @UiThread
  public InventoryFragment_ViewBinding(final InventoryFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.goal_tab = Utils.findRequiredViewAsType(source, R.id.goal_tab, "field 'goal_tab'", TabLayout.class);
    target.goals_viewager = Utils.findRequiredViewAsType(source, R.id.goals_viewager, "field 'goals_viewager'", ViewPager.class);
    target.addInventoryFloatingButton = Utils.findRequiredViewAsType(source, R.id.floting_btn, "field 'addInventoryFloatingButton'", FloatingActionButton.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // Looked up once as a plain View so the same object can receive the click listener and be cast
    // into the field; the text names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    view7f0a0060 = view;
    // The debouncing listener filters out taps that arrive in quick succession, so onCancel is not
    // run repeatedly by fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    target.delete_img = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'delete_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goal_tab = null;
    target.goals_viewager = null;
    target.addInventoryFloatingButton = null;
    target.txt_toolbar = null;
    target.cancel_action = null;
    target.delete_img = null;

    // The anonymous listener captures the fragment, so clearing it stops the view from keeping the
    // fragment reachable.
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
  }
}
