/*
 * ButterKnife binding for SelectLoginActivity: the constructor finds the email login button in the
 * given view tree and routes its clicks to onEmailLoginClicked, and unbind detaches the listener
 * and drops both references.
 */
package com.norrano.app.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class SelectLoginActivity_ViewBinding implements Unbinder {
  private SelectLoginActivity target;

  private View view;

  @UiThread
  public SelectLoginActivity_ViewBinding(SelectLoginActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLoginActivity_ViewBinding(final SelectLoginActivity target, View source) {
    this.target = target;

    view = Utils.findRequiredView(source, R.id.email_login_btn, "method 'onEmailLoginClicked'");
    // The debouncing listener ignores a repeat click posted before the previous one has been
    // handled, so a quick double tap starts one LoginActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailLoginClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Each binding can be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
