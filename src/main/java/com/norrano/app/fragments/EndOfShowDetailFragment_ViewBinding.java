/*
 * Connects the fragment to its inflated layout. It assigns each view field and attaches listeners
 * that forward events to the fragment. Clicks go to onCancel and onNext, focus changes go to the
 * three focus handlers, and text changes go to count, onTicket and onPrice. The constructor looks
 * up each id through findRequiredView and findRequiredViewAsType, whose description strings name
 * the field and methods tied to that id. unbind() detaches every listener and nulls every field it
 * set, and it can run only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class EndOfShowDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value marks the binding as already cleared.
   */
  private EndOfShowDetailFragment target;

  /**
   * The views are kept so unbind can remove the listeners attached here.
   */
  private View viewCancelAction;

  private View viewAttendCount;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher viewAttendCountTextWatcher;

  private View viewTicket;

  private TextWatcher viewTicketTextWatcher;

  private View viewPrice;

  private TextWatcher viewPriceTextWatcher;

  private View viewAddShow;

  @UiThread
  public EndOfShowDetailFragment_ViewBinding(final EndOfShowDetailFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The description string names both
    // for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    viewCancelAction = view;
    // The debouncing listener collapses rapid repeated clicks, so a quick double tap doesn't close
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel(clicked);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_attend_count, "field 'edt_attend_count', method 'attendFocus', and method 'count'");
    target.edt_attend_count = Utils.castView(view, R.id.edt_attend_count, "field 'edt_attend_count'", EditText.class);
    viewAttendCount = view;
    // Keeps the fragment's focus flag in step with this field. The count handler relies on that
    // flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.attendFocus(focused, hasFocus);
      }
    });
    // Only onTextChanged forwards to the fragment. It also fires when code calls setText, which is
    // why the fragment checks its focus flags.
    viewAttendCountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.count(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAttendCountTextWatcher);
    target.error_attend = Utils.findRequiredViewAsType(source, R.id.error_attend, "field 'error_attend'", TextView.class);
    // The ticket field gets the same focus and text wiring, routed to ticketFocus and onTicket.
    view = Utils.findRequiredView(source, R.id.edt_ticket, "field 'edt_ticket', method 'ticketFocus', and method 'onTicket'");
    target.edt_ticket = Utils.castView(view, R.id.edt_ticket, "field 'edt_ticket'", EditText.class);
    viewTicket = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.ticketFocus(focused, hasFocus);
      }
    });
    viewTicketTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTicket(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTicketTextWatcher);
    // The price field is wired the same way, routed to amountFocus and onPrice.
    view = Utils.findRequiredView(source, R.id.edt_price, "field 'edt_price', method 'amountFocus', and method 'onPrice'");
    target.edt_price = Utils.castView(view, R.id.edt_price, "field 'edt_price'", EditText.class);
    viewPrice = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.amountFocus(focused, hasFocus);
      }
    });
    viewPriceTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewPriceTextWatcher);
    target.error_ticket = Utils.findRequiredViewAsType(source, R.id.error_ticket, "field 'error_ticket'", TextView.class);
    target.error_price = Utils.findRequiredViewAsType(source, R.id.error_price, "field 'error_price'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    // The add control is bound only for its click and has no field in the fragment. The click
    // leads to onNext and the submission.
    view = Utils.findRequiredView(source, R.id.relAddShow, "method 'onNext'");
    viewAddShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndOfShowDetailFragment target = this.target;
    // A second unbind fails here instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so they don't outlive the view.
    target.cancel_action = null;
    target.txt_toolbar = null;
    target.edt_attend_count = null;
    target.error_attend = null;
    target.edt_ticket = null;
    target.edt_price = null;
    target.error_ticket = null;
    target.error_price = null;
    target.total_price = null;
    target.loadingImageView = null;

    // Each listener is removed before its view reference is dropped, because removal needs the
    // view.
    viewCancelAction.setOnClickListener(null);
    viewCancelAction = null;
    // The focus listener and the stored text watcher are both removed from this field. This stops
    // the fragment receiving more text or focus events from it.
    viewAttendCount.setOnFocusChangeListener(null);
    ((TextView) viewAttendCount).removeTextChangedListener(viewAttendCountTextWatcher);
    viewAttendCountTextWatcher = null;
    viewAttendCount = null;
    viewTicket.setOnFocusChangeListener(null);
    ((TextView) viewTicket).removeTextChangedListener(viewTicketTextWatcher);
    viewTicketTextWatcher = null;
    viewTicket = null;
    viewPrice.setOnFocusChangeListener(null);
    ((TextView) viewPrice).removeTextChangedListener(viewPriceTextWatcher);
    viewPriceTextWatcher = null;
    viewPrice = null;
    // The add control's listener is removed last, which ends the teardown.
    viewAddShow.setOnClickListener(null);
    viewAddShow = null;
  }
}
