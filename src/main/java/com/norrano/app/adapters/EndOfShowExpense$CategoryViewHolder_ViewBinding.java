/*
 * Attaches the five views of an expense row to the fields of an
 * EndOfShowExpense.CategoryViewHolder, then detaches them. The constructor looks up each view by
 * id in the row view and casts it to the field's widget type. unbind clears the link and the
 * fields, and may be called only once per binding.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class EndOfShowExpense$CategoryViewHolder_ViewBinding implements Unbinder {
  private EndOfShowExpense.CategoryViewHolder target;

  @UiThread
  public EndOfShowExpense$CategoryViewHolder_ViewBinding(EndOfShowExpense.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the row
    // layout must contain all five ids with these widget types.
    target.edt_item = Utils.findRequiredViewAsType(source, R.id.edt_item, "field 'edt_item'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndOfShowExpense.CategoryViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and fails at
    // once instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_item = null;
    target.quantity = null;
    target.edt_price = null;
    target.img_delete = null;
    target.name_tv = null;
  }
}
