/*
 * Looks up the five views of an InventoryListAdapter.InventoryList row by id, casts each to its
 * field's type and stores it on the holder, then clears those fields when unbind is called. The
 * holder's ButterKnife.bind call builds this object, and after that unbind can succeed only once.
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

public class InventoryListAdapter$InventoryList_ViewBinding implements Unbinder {
  private InventoryListAdapter.InventoryList target;

  @UiThread
  public InventoryListAdapter$InventoryList_ViewBinding(InventoryListAdapter.InventoryList target, View source) {
    this.target = target;

    // Each required lookup stops binding with an error naming the quoted field if the row layout
    // lacks that id or holds another view type under it.
    target.img_inventory = Utils.findRequiredViewAsType(source, R.id.img_inventory, "field 'img_inventory'", ImageView.class);
    target.inventory_name = Utils.findRequiredViewAsType(source, R.id.inventory_name, "field 'inventory_name'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryListAdapter.InventoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_inventory = null;
    target.inventory_name = null;
    target.quantity = null;
    target.price = null;
    target.description = null;
  }
}
