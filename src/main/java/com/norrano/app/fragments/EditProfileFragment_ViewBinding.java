/*
 * Connects an EditProfileFragment to the views of its layout and wires their events to its handler
 * methods. The constructor finds each view by id in the source view and stores it in a field of
 * the fragment. For three text fields it attaches watchers that pass each edit to the fragment,
 * and for three clickable views it attaches click listeners that drop rapid repeats. unbind undoes
 * all of this once: it empties the fragment's view fields and detaches every listener, and a
 * second call throws.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * Holds the fragment plus the exact listener objects and views it wired, because removing a
 * TextWatcher needs the same instance that was added.
 */
public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its being null is how a repeated unbind is
   * detected.
   */
  private EditProfileFragment target;

  /**
   * Views are kept here as well as in the fragment's fields because unbind nulls those fields
   * before it detaches the listeners.
   */
  private View emailViewRef;
  private TextWatcher emailWatcher;
  private View mobileNoViewRef;
  private TextWatcher mobileNoWatcher;
  private View fullNameViewRef;
  private TextWatcher fullNameWatcher;
  private View updateProfileViewRef;
  private View cancelViewRef;
  private View logoViewRef;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a listener, so it is found once, cast
    // for the field, then wired.
    View view;
    // Each lookup requires the id to exist under source with the given type; the quoted text names
    // the field and handler for the error raised when it does not.
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.email_et, "field 'emailEditText' and method 'onEmailChanged'");
    target.emailEditText = Utils.castView(view, R.id.email_et, "field 'emailEditText'", EditText.class);
    emailViewRef = view;
    // Only onTextChanged forwards, passing the whole current text rather than the changed range,
    // so the handler sees every change, including text set from code.
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEmailChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    // Password and confirmation fields get no watcher, so edits to them reach the fragment only
    // when it reads the fields itself.
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEditText'", EditText.class);
    target.errorEmailTextView = Utils.findRequiredViewAsType(source, R.id.error_email_tv, "field 'errorEmailTextView'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodePicker'", CountryCodePicker.class);
    // Despite its name, the phone field is cast to EditText and watched like the email field,
    // forwarding to onNumberChanged.
    view = Utils.findRequiredView(source, R.id.mobile_no_tv, "field 'mobile_no_tv' and method 'onNumberChanged'");
    target.mobile_no_tv = Utils.castView(view, R.id.mobile_no_tv, "field 'mobile_no_tv'", EditText.class);
    mobileNoViewRef = view;
    mobileNoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onNumberChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileNoWatcher);
    target.error_mobile_no_tv = Utils.findRequiredViewAsType(source, R.id.error_mobile_no_tv, "field 'error_mobile_no_tv'", TextView.class);
    target.conf_password_et = Utils.findRequiredViewAsType(source, R.id.conf_password_et, "field 'conf_password_et'", EditText.class);
    // The name field follows the same pattern and forwards each change to onNameChanged.
    view = Utils.findRequiredView(source, R.id.full_name_tv, "field 'full_name_tv' and method 'onNameChanged'");
    target.full_name_tv = Utils.castView(view, R.id.full_name_tv, "field 'full_name_tv'", EditText.class);
    fullNameViewRef = view;
    fullNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onNameChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(fullNameWatcher);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.error_full_name_tv = Utils.findRequiredViewAsType(source, R.id.error_full_name_tv, "field 'error_full_name_tv'", TextView.class);
    target.already_account = Utils.findRequiredViewAsType(source, R.id.already_account, "field 'already_account'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_profile_btn, "field 'update_profile_btn' and method 'onUpdateProfileButtonClicked'");
    target.update_profile_btn = Utils.castView(view, R.id.update_profile_btn, "field 'update_profile_btn'", TextView.class);
    updateProfileViewRef = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later pass
    // of the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateProfileButtonClicked(clicked);
      }
    });
    // The cancel view forwards its clicks to onCancel through its own debounced listener.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel(clicked);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // Tapping the logo image calls imagePick with the tapped view.
    view = Utils.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'imagePick'");
    target.imgLogo = Utils.castView(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    logoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imagePick(clicked);
      }
    });
    // The description field is an AppCompatEditText and, like the password fields, gets no
    // listener.
    target.description_et = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'description_et'", AppCompatEditText.class);
    target.error_description_tv = Utils.findRequiredViewAsType(source, R.id.error_description_tv, "field 'error_description_tv'", TextView.class);
  }

  /**
   * The fragment should call this when its view is torn down so it does not keep destroyed views;
   * it may be called only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a call made while this one runs also fails the check
    // above.
    this.target = null;

    // Nulling every field lets the old view tree be garbage-collected while the fragment instance
    // lives on.
    target.loadingImageView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.errorEmailTextView = null;
    target.countryCodePicker = null;
    target.mobile_no_tv = null;
    target.error_mobile_no_tv = null;
    target.conf_password_et = null;
    target.full_name_tv = null;
    target.errorTextView = null;
    target.errorLinearLayout = null;
    target.error_full_name_tv = null;
    target.already_account = null;
    target.update_profile_btn = null;
    target.cancel_action = null;
    target.txt_toolbar = null;
    target.imgLogo = null;
    target.description_et = null;
    target.error_description_tv = null;

    ((TextView) emailViewRef).removeTextChangedListener(emailWatcher);
    // Each watcher is removed through its stored view and instance, then both references are
    // dropped.
    emailWatcher = null;
    emailViewRef = null;
    ((TextView) mobileNoViewRef).removeTextChangedListener(mobileNoWatcher);
    mobileNoWatcher = null;
    mobileNoViewRef = null;
    ((TextView) fullNameViewRef).removeTextChangedListener(fullNameWatcher);
    fullNameWatcher = null;
    fullNameViewRef = null;
    // Clearing click listeners stops the anonymous listeners, which capture the fragment, from
    // reaching it after unbind.
    updateProfileViewRef.setOnClickListener(null);
    updateProfileViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
    logoViewRef.setOnClickListener(null);
    logoViewRef = null;
  }
}
