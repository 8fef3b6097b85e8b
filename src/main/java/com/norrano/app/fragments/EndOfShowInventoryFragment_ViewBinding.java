/*
 * Connects the fragment's annotated fields and handler methods to views inside a given root view,
 * and later disconnects them. The constructor looks up each required view, casts it and stores it
 * on the fragment, then installs selection, text-change and click listeners that forward to the
 * fragment's methods. It keeps its own references to each view that carries a listener, so that
 * unbind can remove the listeners and null every field. unbind may run only once.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * The fragment receives an instance of this class as the Unbinder returned by ButterKnife.bind in
 * onCreateView.
 */
public class EndOfShowInventoryFragment_ViewBinding implements Unbinder {
  private EndOfShowInventoryFragment target;

  /**
   * The view fields below are kept only so that unbind can detach the listeners installed on them.
   */
  private View view2131362416;

  private View view2131362492;

  /**
   * The exact watcher instance is kept, because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher view2131362492TextWatcher;

  private View view2131361888;

  private View view2131362475;

  private View view2131362348;

  @UiThread
  public EndOfShowInventoryFragment_ViewBinding(final EndOfShowInventoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.spinner_selector, "field 'spinner_selector' and method 'onInventorySelected'");
    target.spinner_selector = Utils.castView(view, R.id.spinner_selector, "field 'spinner_selector'", Spinner.class);
    view2131362416 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Casts the parent to Spinner and forwards the position, so the fragment sees every
        // selection, including the prompt row.
        target.onInventorySelected(Utils.castParam(parent, "onItemSelected", 0, "onInventorySelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.error_spinner = Utils.findRequiredViewAsType(source, R.id.error_spinner, "field 'error_spinner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_quantity, "field 'total_quantity' and method 'onQuantityChanged'");
    target.total_quantity = Utils.castView(view, R.id.total_quantity, "field 'total_quantity'", EditText.class);
    view2131362492 = view;
    // Only onTextChanged forwards anything, which matches the TEXT_CHANGED callback declared on
    // the fragment method.
    view2131362492TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onQuantityChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362492TextWatcher);
    target.error_quantity = Utils.findRequiredViewAsType(source, R.id.error_quantity, "field 'error_quantity'", TextView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    view2131361888 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel(clicked);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.total_price_tv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'total_price_tv'", TextView.class);
    // This button is bound only to a method, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ticket_total_btn, "method 'onNext'");
    view2131362475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext(clicked);
      }
    });
    // The add button is bound only to addBtn; a debounced tap starts at most one validation and
    // save.
    view = Utils.findRequiredView(source, R.id.relAddInventory, "method 'addBtn'");
    view2131362348 = view;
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
    EndOfShowInventoryFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_selector = null;
    target.error_spinner = null;
    target.total_quantity = null;
    target.error_quantity = null;
    target.loadingImageView = null;
    target.cancel_action = null;
    target.txt_toolbar = null;
    target.recycle = null;
    target.total_price_tv = null;

    ((AdapterView<?>) view2131362416).setOnItemSelectedListener(null);
    view2131362416 = null;
    ((TextView) view2131362492).removeTextChangedListener(view2131362492TextWatcher);
    view2131362492TextWatcher = null;
    view2131362492 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
    view2131362475.setOnClickListener(null);
    view2131362475 = null;
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
  }
}
