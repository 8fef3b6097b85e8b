/*
 * Connects CalenderShowFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the fragment, then wires four click
 * targets to the fragment's handlers. unbind reverses this by nulling the fields and detaching the
 * listeners, and may run only once per binding.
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

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class CalenderShowFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private CalenderShowFragment target;

  /**
   * The click-target views are kept so unbind can remove their listeners.
   */
  private View cancelActionView;

  private View nextView;

  private View backView;

  private View flotingBtnView;

  @UiThread
  public CalenderShowFragment_ViewBinding(final CalenderShowFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout must keep these ids and types.
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.txt_month_name = Utils.findRequiredViewAsType(source, R.id.txt_month_name, "field 'txt_month_name'", TextView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.rv_show = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rv_show'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // cancel_action is both a field and a click target, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'addFloting'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelActionView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling addFloting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addFloting(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    // floting_btn also goes to addFloting, which tells the two targets apart by view id.
    view = Utils.findRequiredView(source, R.id.floting_btn, "method 'addFloting'");
    flotingBtnView = view;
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
    CalenderShowFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compactCalendarView = null;
    target.txt_month_name = null;
    target.loadingImageView = null;
    target.rv_show = null;
    target.emptyTextView = null;
    target.emptyView = null;
    target.iv = null;
    target.txt_toolbar = null;
    target.cancel_action = null;

    // Listeners are removed from the kept views so they stop calling into the fragment.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    flotingBtnView.setOnClickListener(null);
    flotingBtnView = null;
  }
}
