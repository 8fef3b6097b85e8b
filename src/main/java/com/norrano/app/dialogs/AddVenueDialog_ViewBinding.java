/*
 * Wires the views of an AddVenueDialog layout to the dialog's fields and handler methods. The
 * constructor looks up each required view under the source root and stores it on the target. It
 * then attaches listeners that forward text changes, one focus change and two button clicks to the
 * target. Each view that gets a listener is also kept here with its listener, so unbind() can
 * detach those exact objects later. The constructor runs once on the UI thread before the dialog
 * uses its fields, and unbind() may run only once after that.
 */
package com.norrano.app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

/**
 * Holds the target plus every listened-to view and its watcher, because removeTextChangedListener
 * needs the same TextWatcher instance that was added.
 */
public class AddVenueDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); null marks the bindings as already
   * released.
   */
  private AddVenueDialog target;

  /**
   * Kept only so unbind() can remove cityViewTextWatcher from this same view; the dialog reads the
   * field through target.edt_city.
   */
  private View cityView;

  private TextWatcher cityViewTextWatcher;

  private View stateView;

  private TextWatcher stateViewTextWatcher;

  private View venueCapacityView;

  private TextWatcher venueCapacityViewTextWatcher;

  private View venueView;

  private TextWatcher venueViewTextWatcher;

  private View phoneView;

  private TextWatcher phoneViewTextWatcher;

  private View contactNameView;

  private TextWatcher contactNameViewTextWatcher;

  /**
   * The two button views carry only click listeners, so no watcher is stored for them.
   */
  private View cancelButtonView;

  private View okButtonView;

  @UiThread
  public AddVenueDialog_ViewBinding(final AddVenueDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if edt_city is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.edt_city, "field 'edt_city' and method 'onCityChanged'");
    // castView fails here if the layout puts a widget other than an EditText under this id, rather
    // than at first use.
    target.edt_city = Utils.castView(view, R.id.edt_city, "field 'edt_city'", EditText.class);
    cityView = view;
    // Only onTextChanged forwards anything: it passes the full current text p0 to onCityChanged on
    // every edit, including setText calls made from code.
    cityViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCityChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cityViewTextWatcher);
    // Same pattern as the city field, forwarding the state text to onStateChanged.
    view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'onStateChanged'");
    target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
    stateView = view;
    stateViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStateChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(stateViewTextWatcher);
    // The capacity watcher passes raw text, not a number, to onVenueCapacityChanged.
    view = Utils.findRequiredView(source, R.id.edt_show_venue_capacity, "field 'edt_show_venue_capacity' and method 'onVenueCapacityChanged'");
    target.edt_show_venue_capacity = Utils.castView(view, R.id.edt_show_venue_capacity, "field 'edt_show_venue_capacity'", EditText.class);
    venueCapacityView = view;
    venueCapacityViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVenueCapacityChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(venueCapacityViewTextWatcher);
    // The error labels get no listeners, so they are looked up with findRequiredViewAsType and not
    // remembered here; unbind() only nulls the target's fields for them.
    target.error_show_city = Utils.findRequiredViewAsType(source, R.id.error_show_city, "field 'error_show_city'", TextView.class);
    target.error_show_state = Utils.findRequiredViewAsType(source, R.id.error_show_state, "field 'error_show_state'", TextView.class);
    target.error_show_venue_detail = Utils.findRequiredViewAsType(source, R.id.error_show_venue_detail, "field 'error_show_venue_detail'", TextView.class);
    target.error_show_venue_capacity = Utils.findRequiredViewAsType(source, R.id.error_show_venue_capacity, "field 'error_show_venue_capacity'", TextView.class);
    // The venue name field forwards each text change to onVenueChanged.
    view = Utils.findRequiredView(source, R.id.edt_show_venue, "field 'edt_show_venue' and method 'onVenueChanged'");
    target.edt_show_venue = Utils.castView(view, R.id.edt_show_venue, "field 'edt_show_venue'", EditText.class);
    venueView = view;
    venueViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVenueChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(venueViewTextWatcher);
    // The phone field forwards each text change to onPhoneChanged.
    view = Utils.findRequiredView(source, R.id.edt_phone_no, "field 'edt_phone_no' and method 'onPhoneChanged'");
    target.edt_phone_no = Utils.castView(view, R.id.edt_phone_no, "field 'edt_phone_no'", EditText.class);
    phoneView = view;
    phoneViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneViewTextWatcher);
    target.error_contacts_name = Utils.findRequiredViewAsType(source, R.id.error_contacts_name, "field 'error_contacts_name'", TextView.class);
    target.error_phone_no = Utils.findRequiredViewAsType(source, R.id.error_phone_no, "field 'error_phone_no'", TextView.class);
    // The contact name field gets two listeners, a focus listener and a text watcher, and both are
    // reached later through the single contactNameView reference.
    view = Utils.findRequiredView(source, R.id.text_contact_name, "field 'text_contact_name', method 'onContactFocusChange', and method 'onNameChanged'");
    target.text_contact_name = Utils.castView(view, R.id.text_contact_name, "field 'text_contact_name'", AutoCompleteTextView.class);
    contactNameView = view;
    // Forwards the view and p1, which is true when the field gains focus and false when it loses
    // it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onContactFocusChange(p0, p1);
      }
    });
    contactNameViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contactNameViewTextWatcher);
    // The cancel button is bound only for its click, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.cancel_dialog_btn, "method 'onCancelButtonClicked'");
    cancelButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
    // reaches onCancelButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_dialog_btn, "method 'onOkButtonClicked'");
    okButtonView = view;
    // The OK button is click-only as well, routed through the same debouncing listener to
    // onOkButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so its view fields can still be nulled
    // after this binding is marked released.
    AddVenueDialog target = this.target;
    // A second unbind() stops here, after the listeners have already been removed and the view
    // references dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected while the dialog object lives
    // on; code reading them afterwards sees null.
    target.edt_city = null;
    target.edt_state = null;
    target.edt_show_venue_capacity = null;
    target.error_show_city = null;
    target.error_show_state = null;
    target.error_show_venue_detail = null;
    target.error_show_venue_capacity = null;
    target.edt_show_venue = null;
    target.edt_phone_no = null;
    target.error_contacts_name = null;
    target.error_phone_no = null;
    target.text_contact_name = null;

    ((TextView) cityView).removeTextChangedListener(cityViewTextWatcher);
    // Each watcher is removed from the view it was added to before both references are dropped; a
    // different instance would leave the original attached.
    cityViewTextWatcher = null;
    cityView = null;
    ((TextView) stateView).removeTextChangedListener(stateViewTextWatcher);
    stateViewTextWatcher = null;
    stateView = null;
    ((TextView) venueCapacityView).removeTextChangedListener(venueCapacityViewTextWatcher);
    venueCapacityViewTextWatcher = null;
    venueCapacityView = null;
    ((TextView) venueView).removeTextChangedListener(venueViewTextWatcher);
    venueViewTextWatcher = null;
    venueView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneViewTextWatcher);
    phoneViewTextWatcher = null;
    phoneView = null;
    // The contact field needs both its focus listener and its watcher cleared.
    contactNameView.setOnFocusChangeListener(null);
    ((TextView) contactNameView).removeTextChangedListener(contactNameViewTextWatcher);
    contactNameViewTextWatcher = null;
    contactNameView = null;
    // Clearing the click listeners stops late taps from calling into a dialog whose view fields
    // are already null.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
