/*
 * Connects EndOfShowFragment's view fields and its next and back handlers to views found under a
 * given root, and undoes the connection on unbind. The constructor looks each view up by id,
 * casting where a type is needed, and attaches debounced click listeners that call the fragment's
 * methods. unbind nulls those fields and removes the listeners.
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
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class EndOfShowFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private EndOfShowFragment target;

  /**
   * Both buttons are kept so that unbind can detach their listeners.
   */
  private View viewNext;

  private View viewBack;

  @UiThread
  public EndOfShowFragment_ViewBinding(final EndOfShowFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the error raised when a view with that id is
    // missing.
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.txt_month_name = Utils
        .findRequiredViewAsType(source, R.id.txt_month_name, "field 'txt_month_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.rv_show = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rv_show'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    // emptyView is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    viewNext = view;
    // The debouncing listener drops rapid repeat clicks before they reach next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndOfShowFragment target = this.target;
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

    // Detaching the listeners drops their references to the fragment.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
