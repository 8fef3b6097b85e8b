/*
 * Connects AnalyticDetailsFragment's annotated view fields and its close handler to the views of
 * an inflated layout, and later disconnects them. ButterKnife.bind in the fragment's onCreateView
 * builds it from the fragment and the root view, and the fragment calls unbind from onDestroyView.
 * Between those two calls the fragment's view fields point into the current layout, and afterwards
 * they are null.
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

import com.norrano.app.R;

public class AnalyticDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private AnalyticDetailsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the close button.
   */
  private View view7f0a0060;

  @UiThread
  public AnalyticDetailsFragment_ViewBinding(final AnalyticDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so the layout and the fields must stay in step.
    target.venue_capacity = Utils.findRequiredViewAsType(source, R.id.venue_capacity, "field 'venue_capacity'", TextView.class);
    target.venue_name = Utils.findRequiredViewAsType(source, R.id.venue_name, "field 'venue_name'", TextView.class);
    target.venue_address = Utils.findRequiredViewAsType(source, R.id.venue_address, "field 'venue_address'", TextView.class);
    target.attendee_count = Utils.findRequiredViewAsType(source, R.id.attendee_count, "field 'attendee_count'", TextView.class);
    target.unattendee_count = Utils.findRequiredViewAsType(source, R.id.unattendee_count, "field 'unattendee_count'", TextView.class);
    target.ticket_sold_count = Utils.findRequiredViewAsType(source, R.id.ticket_sold_count, "field 'ticket_sold_count'", TextView.class);
    target.ticket_unsold_count = Utils.findRequiredViewAsType(source, R.id.ticket_unsold_count, "field 'ticket_unsold_count'", TextView.class);
    target.net_profit_count = Utils.findRequiredViewAsType(source, R.id.net_profit_count, "field 'net_profit_count'", TextView.class);
    target.gross_profit_count = Utils.findRequiredViewAsType(source, R.id.gross_profit_count, "field 'gross_profit_count'", TextView.class);
    target.expense_count = Utils.findRequiredViewAsType(source, R.id.expense_count, "field 'expense_count'", TextView.class);
    target.expense_price_count = Utils.findRequiredViewAsType(source, R.id.expense_price_count, "field 'expense_price_count'", TextView.class);
    target.inventory_price_count = Utils.findRequiredViewAsType(source, R.id.inventory_price_count, "field 'inventory_price_count'", TextView.class);
    target.expenseList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'expenseList'", RecyclerView.class);
    target.inventoryList = Utils.findRequiredViewAsType(source, R.id.rv_inventory, "field 'inventoryList'", RecyclerView.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // The close button is looked up once, then cast to ImageView for the field and reused for the
    // click handler.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'cancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    view7f0a0060 = view;
    // Debounced listener that forwards clicks to the fragment's cancel method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.show_time = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'show_time'", TextView.class);
    target.show_name = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'show_name'", TextView.class);
    target.show_date = Utils.findRequiredViewAsType(source, R.id.show_date, "field 'show_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyticDetailsFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be released while the fragment instance lives on.
    target.venue_capacity = null;
    target.venue_name = null;
    target.venue_address = null;
    target.attendee_count = null;
    target.unattendee_count = null;
    target.ticket_sold_count = null;
    target.ticket_unsold_count = null;
    target.net_profit_count = null;
    target.gross_profit_count = null;
    target.expense_count = null;
    target.expense_price_count = null;
    target.inventory_price_count = null;
    target.expenseList = null;
    target.inventoryList = null;
    target.txt_toolbar = null;
    target.cancel_action = null;
    target.show_time = null;
    target.show_name = null;
    target.show_date = null;

    // Detaching the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
  }
}
