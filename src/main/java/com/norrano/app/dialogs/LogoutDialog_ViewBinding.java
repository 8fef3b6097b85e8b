/*
 * Connects the logout dialog's cancel and OK text views to its fields and sends their clicks,
 * through debouncing listeners, to onCancelButtonClicked and onOkButtonClicked. The views are also
 * kept here so unbind() can clear both click listeners after nulling the target's fields. Calling
 * unbind() a second time throws IllegalStateException.
 */
package com.norrano.app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View cancelBtnView;

  private View okBtnView;

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    // Throws if cancel_btn is missing from the inflated layout, with the description naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelTextView' and method 'onCancelButtonClicked'");
    target.cancelTextView = Utils.castView(view, R.id.cancel_btn, "field 'cancelTextView'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okTextView' and method 'onOkButtonClicked'");
    target.okTextView = Utils.castView(view, R.id.ok_btn, "field 'okTextView'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDialog target = this.target;
    // The target field doubles as the released flag, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTextView = null;
    target.okTextView = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
