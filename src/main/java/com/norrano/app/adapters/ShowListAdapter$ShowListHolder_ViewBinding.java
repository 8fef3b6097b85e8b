/*
 * Connects a show row's four TextViews to a ShowListAdapter.ShowListHolder. The constructor finds
 * each required view in the row layout by id and assigns it to the matching holder field, naming
 * that field in the error text if the lookup fails. unbind reverses this by nulling the fields and
 * forgetting the holder, and throws IllegalStateException if called again after the bindings were
 * cleared.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class ShowListAdapter$ShowListHolder_ViewBinding implements Unbinder {
  private ShowListAdapter.ShowListHolder target;

  @UiThread
  public ShowListAdapter$ShowListHolder_ViewBinding(ShowListAdapter.ShowListHolder target,
      View source) {
    this.target = target;

    target.txt_Show_title = Utils.findRequiredViewAsType(source, R.id.txt_Show_title, "field 'txt_Show_title'", TextView.class);
    target.txt_Show_date = Utils.findRequiredViewAsType(source, R.id.txt_Show_date, "field 'txt_Show_date'", TextView.class);
    target.btnShowAnalytics = Utils.findRequiredViewAsType(source, R.id.showAnalytics, "field 'btnShowAnalytics'", TextView.class);
    target.showEndOfDay = Utils.findRequiredViewAsType(source, R.id.showEndOfDay, "field 'showEndOfDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowListAdapter.ShowListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_Show_title = null;
    target.txt_Show_date = null;
    target.btnShowAnalytics = null;
    target.showEndOfDay = null;
  }
}
