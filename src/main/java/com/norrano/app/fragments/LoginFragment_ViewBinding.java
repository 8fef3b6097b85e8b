/*
 * Connects LoginFragment to its layout: the constructor looks up each required view by id, assigns
 * it to the fragment's fields, and attaches text watchers and debounced click listeners that
 * forward to the fragment's handler methods. It keeps its own reference to each view it attached a
 * listener to, so unbind can detach that exact listener later. unbind nulls the fragment's view
 * fields, removes every watcher and listener, and can succeed only once.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null afterwards marks the binding as released.
     */
    private LoginFragment target;

    /**
     * Kept so unbind can remove the same watcher instance that was added to the email field.
     */
    private View emailView;
    private TextWatcher emailViewTextWatcher;
    private View passwordView;
    private TextWatcher passwordViewTextWatcher;
    /**
     * Views whose click listeners unbind resets to null.
     */
    private View loginView;
    private View noAccountSignUpView;
    private View forgotPasswordView;
    private View backView;

    /**
     * Must run on the UI thread. findRequiredView fails when an id is missing from the layout, and
     * castView fails when a view has an unexpected type, so a mismatched layout fails at bind time
     * rather than at first use.
     */
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
        view = Utils.findRequiredView(source, R.id.email_et, "field 'emailEditText' and method 'onEmailChanged'");
        target.emailEditText = Utils.castView(view, R.id.email_et, "field 'emailEditText'", AppCompatEditText.class);
        emailView = view;
        // Only onTextChanged forwards, passing the new text; the before and after callbacks do
        // nothing.
        emailViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEmailChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(emailViewTextWatcher);
        view = Utils.findRequiredView(source, R.id.password_et, "field 'passwordEditText' and method 'onPasswordChanged'");
        target.passwordEditText = Utils.castView(view, R.id.password_et, "field 'passwordEditText'", AppCompatEditText.class);
        passwordView = view;
        passwordViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPasswordChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(passwordViewTextWatcher);
        target.errorEmailTextView = Utils.findRequiredViewAsType(source, R.id.error_email_tv, "field 'errorEmailTextView'", TextView.class);
        target.errorPasswordTextView = Utils.findRequiredViewAsType(source, R.id.error_password_tv, "field 'errorPasswordTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'onLoginButtonClicked'");
        target.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", ImageView.class);
        loginView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // handling has been reset, so a rapid double tap runs the login handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginButtonClicked(v);
            }
        });
        target.parentFrameLayout = Utils.findRequiredViewAsType(source, R.id.login_fl, "field 'parentFrameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.no_account_signup_tv, "field 'noAccountSignUpTextView' and method 'onNoAccountSignUpButtonClicked'");
        target.noAccountSignUpTextView = Utils.castView(view, R.id.no_account_signup_tv, "field 'noAccountSignUpTextView'", TextView.class);
        noAccountSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoAccountSignUpButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgot_password_tv, "field 'forgotPasswordTextView' and method 'onForgotPasswordButtonClicked'");
        target.forgotPasswordTextView = Utils.castView(view, R.id.forgot_password_tv, "field 'forgotPasswordTextView'", TextView.class);
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordButtonClicked(v);
            }
        });
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
        // The back image has no field in the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackButtonClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClicked(v);
            }
        });
    }

    /**
     * Called from LoginFragment.onDestroyView. A second call throws because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the exception above.
        this.target = null;

        target.loadingImageView = null;
        target.emailEditText = null;
        target.passwordEditText = null;
        target.errorEmailTextView = null;
        target.errorPasswordTextView = null;
        target.loginButton = null;
        target.parentFrameLayout = null;
        target.noAccountSignUpTextView = null;
        target.forgotPasswordTextView = null;
        target.txtToolbar = null;

        ((TextView) emailView).removeTextChangedListener(emailViewTextWatcher);
        // Each watcher is removed from its view before the reference is dropped, so the views stop
        // calling into the fragment.
        emailViewTextWatcher = null;
        emailView = null;
        ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
        passwordViewTextWatcher = null;
        passwordView = null;
        // Clearing each click listener stops further taps from reaching the fragment's handlers.
        loginView.setOnClickListener(null);
        loginView = null;
        noAccountSignUpView.setOnClickListener(null);
        noAccountSignUpView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
