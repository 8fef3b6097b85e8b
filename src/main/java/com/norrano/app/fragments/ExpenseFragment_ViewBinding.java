/*
 * Binds ExpenseFragment's views and handlers. The constructor finds each required view in the
 * inflated layout, assigns it to the fragment's field, and attaches click listeners and text
 * watchers. These forward to onCancel, onName, onQuantity, onPrice, btnSubmit and addBtn. The
 * views that carry listeners and the watcher objects are kept in fields, so unbind can detach
 * exactly those and then drop every reference. A required view that is absent or of another type
 * makes the constructor throw, with the quoted field or method description in the message.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class ExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ExpenseFragment target;

  private View viewCancelAction;

  private View viewExpenseName;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher viewExpenseNameTextWatcher;

  private View viewTotalQuantity;

  private TextWatcher viewTotalQuantityTextWatcher;

  private View viewTotalPrice;

  private TextWatcher viewTotalPriceTextWatcher;

  /**
   * The submit and add views have no fragment field; they are kept only so unbind can clear their
   * listeners.
   */
  private View viewTicketTotalBtn;

  private View viewRelAddExpense;

  @UiThread
  public ExpenseFragment_ViewBinding(final ExpenseFragment target, View source) {
    this.target = target;

    View view;
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    viewCancelAction = view;
    // The debouncing listener screens rapid repeat taps before doClick runs the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel(clicked);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_expense_name, "field 'edt_expense_name' and method 'onName'");
    target.edt_expense_name = Utils.castView(view, R.id.edt_expense_name, "field 'edt_expense_name'", EditText.class);
    viewExpenseName = view;
    viewExpenseNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onName(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewExpenseNameTextWatcher);
    target.erroe_name = Utils.findRequiredViewAsType(source, R.id.erroe_name, "field 'erroe_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_quantity, "field 'total_quantity' and method 'onQuantity'");
    target.total_quantity = Utils.castView(view, R.id.total_quantity, "field 'total_quantity'", EditText.class);
    viewTotalQuantity = view;
    viewTotalQuantityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onQuantity(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTotalQuantityTextWatcher);
    target.error_quantity = Utils.findRequiredViewAsType(source, R.id.error_quantity, "field 'error_quantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_price, "field 'total_price' and method 'onPrice'");
    target.total_price = Utils.castView(view, R.id.total_price, "field 'total_price'", EditText.class);
    viewTotalPrice = view;
    viewTotalPriceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPrice(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTotalPriceTextWatcher);
    target.error_price = Utils.findRequiredViewAsType(source, R.id.error_price, "field 'error_price'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", TextView.class);
    // No field is assigned for this view; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.ticket_total_btn, "method 'btnSubmit'");
    viewTicketTotalBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnSubmit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relAddExpense, "method 'addBtn'");
    viewRelAddExpense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addBtn(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseFragment target = this.target;
    // Throws if the bindings were already cleared, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so this binding cannot be used again.
    this.target = null;

    // After this, any fragment code that still runs sees null in these fields.
    target.loadingImageView = null;
    target.cancel_action = null;
    target.txt_toolbar = null;
    target.edt_expense_name = null;
    target.erroe_name = null;
    target.total_quantity = null;
    target.error_quantity = null;
    target.total_price = null;
    target.error_price = null;
    target.recycle = null;
    target.price_view = null;

    // Each listener and watcher is removed from the same view it was added to, and then that view
    // reference is dropped.
    viewCancelAction.setOnClickListener(null);
    viewCancelAction = null;
    ((TextView) viewExpenseName).removeTextChangedListener(viewExpenseNameTextWatcher);
    viewExpenseNameTextWatcher = null;
    viewExpenseName = null;
    ((TextView) viewTotalQuantity).removeTextChangedListener(viewTotalQuantityTextWatcher);
    viewTotalQuantityTextWatcher = null;
    viewTotalQuantity = null;
    ((TextView) viewTotalPrice).removeTextChangedListener(viewTotalPriceTextWatcher);
    viewTotalPriceTextWatcher = null;
    viewTotalPrice = null;
    viewTicketTotalBtn.setOnClickListener(null);
    viewTicketTotalBtn = null;
    viewRelAddExpense.setOnClickListener(null);
    viewRelAddExpense = null;
  }
}
