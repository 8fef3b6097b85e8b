/*
 * ButterKnife binding for WelcomeActivity: it looks up the get-started button and forwards its
 * debounced clicks to onGetStartedClicked, and unbind removes that listener and clears the held
 * references.
 */
package com.norrano.app.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    // Throws if the view tree has no get_started_btn, naming in the message the method it was
    // meant for.
    view = Utils.findRequiredView(source, R.id.get_started_btn, "method 'onGetStartedClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A binding can be cleared once; calling unbind again throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
