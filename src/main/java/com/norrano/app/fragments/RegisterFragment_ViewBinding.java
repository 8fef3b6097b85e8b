/*
 * Wires a RegisterFragment to the views inside a given root view. The constructor looks up each
 * required view by id, stores it in a field of the fragment, and attaches listeners that forward
 * text edits and clicks to the fragment's handler methods. The binder keeps its own references to
 * every view that got a listener, and to each text watcher, so that unbind can later detach
 * exactly those listeners. The constructor must run before the fragment touches its view fields,
 * and unbind works once; a second call throws IllegalStateException.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterFragment target;

  /**
   * Kept alongside its watcher so unbind can remove this exact watcher instance from the same
   * view; the other view and watcher pairs below follow the same rule.
   */
  private View emailEtView;

  private TextWatcher emailEtTextWatcher;

  private View passwordEtView;

  private TextWatcher passwordEtTextWatcher;

  /**
   * Click targets are held only so unbind can clear their listeners; the register, back and
   * already-account views are never stored on the fragment.
   */
  private View imgLogoView;

  private View registerBtnView;

  private View imgBackView;

  private View mobileNoTvView;

  private TextWatcher mobileNoTvTextWatcher;

  private View confPasswordEtView;

  private TextWatcher confPasswordEtTextWatcher;

  private View fullNameTvView;

  private TextWatcher fullNameTvTextWatcher;

  private View alreadyAccountView;

  /**
   * A required view missing from source, or of the wrong class, makes the Butter Knife Utils
   * lookup throw here, with the quoted text naming the field or method that needed it, so the
   * layout must contain every id used below.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused as a scratch holder for each view that needs both a fragment field and a listener.
    View view;
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    // Found once as a plain View so the same instance can be cast for the fragment field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.email_et, "field 'emailEditText' and method 'onEmailChanged'");
    target.emailEditText = Utils.castView(view, R.id.email_et, "field 'emailEditText'", AppCompatEditText.class);
    emailEtView = view;
    // Only onTextChanged forwards, and it passes the whole current text, so typing 'a' then 'b'
    // calls onEmailChanged with 'a' and then 'ab'.
    emailEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailEtTextWatcher);
    // The later addTextChangedListener cast to TextView holds because castView has already checked
    // that this view is an AppCompatEditText.
    view = Utils.findRequiredView(source, R.id.password_et, "field 'passwordEditText' and method 'onPasswordChanged'");
    target.passwordEditText = Utils.castView(view, R.id.password_et, "field 'passwordEditText'", AppCompatEditText.class);
    passwordEtView = view;
    passwordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEtTextWatcher);
    // Plain lookups: these views get no listeners, so the binder keeps nothing of its own for
    // them.
    target.errorEmailTextView = Utils.findRequiredViewAsType(source, R.id.error_email_tv, "field 'errorEmailTextView'", TextView.class);
    target.errorPasswordTextView = Utils.findRequiredViewAsType(source, R.id.error_password_tv, "field 'errorPasswordTextView'", TextView.class);
    target.error_conf_password_tv = Utils.findRequiredViewAsType(source, R.id.error_conf_password_tv, "field 'error_conf_password_tv'", TextView.class);
    target.parentFrameLayout = Utils.findRequiredViewAsType(source, R.id.login_fl, "field 'parentFrameLayout'", FrameLayout.class);
    // The country code picker is only stored; any reaction to its changes must come from the
    // fragment itself.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.mobile_no_tv, "field 'mobile_no_tv' and method 'onNumberChanged'");
    target.mobile_no_tv = Utils.castView(view, R.id.mobile_no_tv, "field 'mobile_no_tv'", AppCompatEditText.class);
    mobileNoTvView = view;
    mobileNoTvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNumberChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileNoTvTextWatcher);
    target.error_mobile_no_tv = Utils.findRequiredViewAsType(source, R.id.error_mobile_no_tv, "field 'error_mobile_no_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.conf_password_et, "field 'conf_password_et' and method 'onConfirmPasswordChanged'");
    target.conf_password_et = Utils.castView(view, R.id.conf_password_et, "field 'conf_password_et'", AppCompatEditText.class);
    confPasswordEtView = view;
    confPasswordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onConfirmPasswordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(confPasswordEtTextWatcher);
    // The description field gets no watcher, unlike the other inputs, so the fragment sees its
    // text only by reading the field.
    target.description_et = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'description_et'", AppCompatEditText.class);
    target.error_description_tv = Utils.findRequiredViewAsType(source, R.id.error_description_tv, "field 'error_description_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_name_tv, "field 'full_name_tv' and method 'onNameChanged'");
    target.full_name_tv = Utils.castView(view, R.id.full_name_tv, "field 'full_name_tv'", AppCompatEditText.class);
    fullNameTvView = view;
    fullNameTvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(fullNameTvTextWatcher);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.error_full_name_tv = Utils.findRequiredViewAsType(source, R.id.error_full_name_tv, "field 'error_full_name_tv'", TextView.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    // The logo is both a fragment field and a click target that calls imagePick.
    view = Utils.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'imagePick'");
    target.imgLogo = Utils.castView(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    // DebouncingOnClickListener suppresses closely repeated clicks, so a quick double tap runs
    // imagePick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imagePick(v);
      }
    });
    // The register button has only a method binding, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onRegisterButtonClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackButtonClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_account, "method 'onAlreadyAccountButtonClicked'");
    alreadyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlreadyAccountButtonClicked(v);
      }
    });
  }

  /**
   * The target is read and cleared first so a second call fails fast; then the fragment's fields
   * are nulled, then listeners are detached from the views the binder kept.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null, so it must not use them once
    // unbind has run.
    target.loadingImageView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.errorEmailTextView = null;
    target.errorPasswordTextView = null;
    target.error_conf_password_tv = null;
    target.parentFrameLayout = null;
    target.countryCodePicker = null;
    target.mobile_no_tv = null;
    target.error_mobile_no_tv = null;
    target.conf_password_et = null;
    target.description_et = null;
    target.error_description_tv = null;
    target.full_name_tv = null;
    target.errorTextView = null;
    target.errorLinearLayout = null;
    target.error_full_name_tv = null;
    target.txtToolbar = null;
    target.imgLogo = null;

    ((TextView) emailEtView).removeTextChangedListener(emailEtTextWatcher);
    // The watcher is removed before its reference is dropped; dropping the reference alone would
    // leave it attached and still calling the unbound fragment.
    emailEtTextWatcher = null;
    emailEtView = null;
    ((TextView) passwordEtView).removeTextChangedListener(passwordEtTextWatcher);
    passwordEtTextWatcher = null;
    passwordEtView = null;
    ((TextView) mobileNoTvView).removeTextChangedListener(mobileNoTvTextWatcher);
    mobileNoTvTextWatcher = null;
    mobileNoTvView = null;
    ((TextView) confPasswordEtView).removeTextChangedListener(confPasswordEtTextWatcher);
    confPasswordEtTextWatcher = null;
    confPasswordEtView = null;
    ((TextView) fullNameTvView).removeTextChangedListener(fullNameTvTextWatcher);
    fullNameTvTextWatcher = null;
    fullNameTvView = null;
    // Each click listener captured the final target parameter, so clearing it also ends the view's
    // hold on the fragment.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    alreadyAccountView.setOnClickListener(null);
    alreadyAccountView = null;
  }
}
