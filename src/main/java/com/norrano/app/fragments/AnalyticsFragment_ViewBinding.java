/*
 * Connects an AnalyticsFragment to its inflated view. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the fragment, then wires the next and back
 * buttons to the fragment's next and back methods. unbind undoes this by nulling those fields and
 * removing both click listeners.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class AnalyticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AnalyticsFragment target;

  /**
   * Holds the next button so that unbind can remove its listener.
   */
  private View view7f0a01e7;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view7f0a0045;

  @UiThread
  public AnalyticsFragment_ViewBinding(final AnalyticsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or of
    // the wrong type.
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.txt_month_name = Utils.findRequiredViewAsType(source, R.id.txt_month_name, "field 'txt_month_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.rv_show = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rv_show'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floting_btn, "field 'floatingActionButton'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view7f0a01e7 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0a0045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyticsFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compactCalendarView = null;
    target.txt_month_name = null;
    target.toolbar = null;
    target.loadingImageView = null;
    target.rv_show = null;
    target.emptyTextView = null;
    target.emptyView = null;
    target.iv = null;
    target.floatingActionButton = null;

    // Removing the listeners drops their references to the fragment, so the views no longer
    // forward clicks to it.
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
    view7f0a0045.setOnClickListener(null);
    view7f0a0045 = null;
  }
}
