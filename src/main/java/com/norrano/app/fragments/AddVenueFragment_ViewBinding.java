/*
 * Connects an add-venue form layout to an AddVenueFragment by storing its views in the fragment's
 * fields and sending user events back to the fragment's handler methods, and later undoes all of
 * this. The constructor looks up each required view under the source view and casts it when the
 * field needs a specific type. It then attaches text watchers, a focus listener or debounced click
 * listeners that forward to the target. Every view that gets a listener is also kept in this
 * object's own fields, so unbind can detach exactly those listeners. The constructor runs first
 * and unbind may run only once; a second call throws IllegalStateException.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.norrano.app.R;
import com.norrano.app.ui.CustomEditTextDrawble;
import com.norrano.app.ui.LoadingImageView;

/**
 * Implementing Unbinder lets the owner release, in one call, every view reference and listener set
 * up here.
 */
public class AddVenueFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind. A null value means the bindings are already cleared, and unbind
   * then refuses to run again.
   */
  private AddVenueFragment target;

  /**
   * Each view and its watcher are kept together because removeTextChangedListener needs the same
   * watcher instance that was added. Without these fields, unbind could not detach the watchers.
   */
  private View cityView;
  private TextWatcher cityTextWatcher;
  private View stateView;
  private TextWatcher stateTextWatcher;
  private View venueCapacityView;
  private TextWatcher venueCapacityTextWatcher;
  private View emailView;
  private TextWatcher emailTextWatcher;
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View contactNameView;
  private TextWatcher contactNameTextWatcher;
  /**
   * These two views carry click listeners only. They are kept so unbind can clear those listeners
   * by setting them to null.
   */
  private View cancelActionView;
  private View relAddVenueView;

  /**
   * The constructor is annotated to run on the UI thread. Each description string names the field
   * and methods involved, and it is used to describe the failure when a required view is absent.
   */
  @UiThread
  public AddVenueFragment_ViewBinding(final AddVenueFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the same view is needed twice: as an EditText for
    // the field, and as a plain View stored in cityView for attaching and later removing the
    // watcher.
    view = Utils.findRequiredView(source, R.id.edt_city, "field 'edt_city' and method 'onCityChanged'");
    target.edt_city = Utils.castView(view, R.id.edt_city, "field 'edt_city'", EditText.class);
    cityView = view;
    // Only onTextChanged forwards to the target; the before and after callbacks do nothing. So
    // onCityChanged receives the current text after every change, including text set from code.
    cityTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCityChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cityTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'onStateChanged'");
    target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
    stateView = view;
    stateTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onStateChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(stateTextWatcher);
    // The capacity field follows the same pattern as city and state: its watcher sends each text
    // change to onVenueCapacityChanged.
    view = Utils.findRequiredView(source, R.id.edt_show_venue_capacity, "field 'edt_show_venue_capacity' and method 'onVenueCapacityChanged'");
    target.edt_show_venue_capacity = Utils.castView(view, R.id.edt_show_venue_capacity, "field 'edt_show_venue_capacity'", EditText.class);
    venueCapacityView = view;
    venueCapacityTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onVenueCapacityChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(venueCapacityTextWatcher);
    // Views without handlers are found and cast in one step. No reference is kept in this object
    // because unbind has nothing to detach from them.
    target.error_show_city = Utils.findRequiredViewAsType(source, R.id.error_show_city, "field 'error_show_city'", TextView.class);
    target.error_show_state = Utils.findRequiredViewAsType(source, R.id.error_show_state, "field 'error_show_state'", TextView.class);
    target.error_show_venue_detail = Utils.findRequiredViewAsType(source, R.id.error_show_venue_detail, "field 'error_show_venue_detail'", TextView.class);
    target.error_show_venue_capacity = Utils.findRequiredViewAsType(source, R.id.error_show_venue_capacity, "field 'error_show_venue_capacity'", TextView.class);
    target.edt_show_venue = Utils.findRequiredViewAsType(source, R.id.edt_show_venue, "field 'edt_show_venue'", CustomEditTextDrawble.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodePicker'", CountryCodePicker.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.edt_website = Utils.findRequiredViewAsType(source, R.id.edt_website, "field 'edt_website'", EditText.class);
    target.edt_note = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edt_note'", EditText.class);
    // Email and phone each get their own watcher, so the target handles the two fields through
    // separate methods.
    view = Utils.findRequiredView(source, R.id.edt_email_add, "field 'edt_email_add' and method 'onEmailChanged'");
    target.edt_email_add = Utils.castView(view, R.id.edt_email_add, "field 'edt_email_add'", EditText.class);
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_phone_no, "field 'edt_phone_no' and method 'onPhoneChanged'");
    target.edt_phone_no = Utils.castView(view, R.id.edt_phone_no, "field 'edt_phone_no'", EditText.class);
    phoneView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.error_contacts_name = Utils.findRequiredViewAsType(source, R.id.error_contacts_name, "field 'error_contacts_name'", TextView.class);
    target.error_phone_no = Utils.findRequiredViewAsType(source, R.id.error_phone_no, "field 'error_phone_no'", TextView.class);
    // The contact-name view gets two listeners, a focus listener and a text watcher. Unbind must
    // clear both.
    view = Utils.findRequiredView(source, R.id.text_contact_name, "field 'text_contact_name', method 'onContactFocusChange', and method 'onNameChanged'");
    target.text_contact_name = Utils.castView(view, R.id.text_contact_name, "field 'text_contact_name'", AutoCompleteTextView.class);
    contactNameView = view;
    // The focus listener is not stored, because unbind clears it by setting null rather than by
    // removing a particular instance.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onContactFocusChange(p0, p1);
      }
    });
    contactNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactNameTextWatcher);
    target.error_email_add = Utils.findRequiredViewAsType(source, R.id.error_email_add, "field 'error_email_add'", TextView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelActionView = view;
    // The debouncing listener suppresses rapid repeat clicks, so onCancel is not triggered several
    // times by one quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // This view fills no target field; only its click handler is bound. The reference in
    // relAddVenueView is the only one kept.
    view = Utils.findRequiredView(source, R.id.relAddVenue, "method 'onOkButtonClicked'");
    relAddVenueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked(p0);
      }
    });
  }

  /**
   * The method is marked CallSuper, so any subclass that overrides it must call this version, or
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so any later call fails
    // the null check immediately.
    AddVenueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field set in the constructor is nulled here, so the fragment keeps no view
    // references after unbinding.
    target.edt_city = null;
    target.edt_state = null;
    target.edt_show_venue_capacity = null;
    target.error_show_city = null;
    target.error_show_state = null;
    target.error_show_venue_detail = null;
    target.error_show_venue_capacity = null;
    target.edt_show_venue = null;
    target.countryCodePicker = null;
    target.edt_address = null;
    target.edt_website = null;
    target.edt_note = null;
    target.edt_email_add = null;
    target.edt_phone_no = null;
    target.error_contacts_name = null;
    target.error_phone_no = null;
    target.text_contact_name = null;
    target.error_email_add = null;
    target.loadingImageView = null;
    target.cancel_action = null;
    target.txt_toolbar = null;

    ((TextView) cityView).removeTextChangedListener(cityTextWatcher);
    cityTextWatcher = null;
    cityView = null;
    ((TextView) stateView).removeTextChangedListener(stateTextWatcher);
    stateTextWatcher = null;
    stateView = null;
    ((TextView) venueCapacityView).removeTextChangedListener(venueCapacityTextWatcher);
    venueCapacityTextWatcher = null;
    venueCapacityView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    // The contact view's focus listener is cleared before its text watcher is removed, so both
    // handlers on that view are detached.
    contactNameView.setOnFocusChangeListener(null);
    ((TextView) contactNameView).removeTextChangedListener(contactNameTextWatcher);
    contactNameTextWatcher = null;
    contactNameView = null;
    // Setting the click listeners to null detaches the debounced handlers from the cancel and
    // add-venue views.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    relAddVenueView.setOnClickListener(null);
    relAddVenueView = null;
  }
}
