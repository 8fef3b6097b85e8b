/*
 * ButterKnife binding for AnalyticOfShowExpense.RowViewHolder: the constructor fills the holder's
 * three text fields from the row view and unbind sets them back to null. The holder's own
 * constructor creates it through ButterKnife.bind, once per inflated row.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class AnalyticOfShowExpense$RowViewHolder_ViewBinding implements Unbinder {
  private AnalyticOfShowExpense.RowViewHolder target;

  @UiThread
  public AnalyticOfShowExpense$RowViewHolder_ViewBinding(AnalyticOfShowExpense.RowViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so
    // analytic_row must keep all three ids.
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.item_quantity_tv = Utils.findRequiredViewAsType(source, R.id.item_quantity_tv, "field 'item_quantity_tv'", TextView.class);
    target.item_price_tv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'item_price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the views; a second unbind finds null
    // and throws.
    AnalyticOfShowExpense.RowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_name_tv = null;
    target.item_quantity_tv = null;
    target.item_price_tv = null;
  }
}
