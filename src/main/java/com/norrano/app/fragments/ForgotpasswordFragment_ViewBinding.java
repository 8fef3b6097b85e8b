/*
 * Wires ForgotpasswordFragment's bound fields and handlers to views in its inflated layout. The
 * constructor looks up each required view and assigns the fields. It attaches a text watcher to
 * the email field and debounced click listeners to the OK button and the back-to-login text. It
 * keeps its own view references so unbind can detach them, and unbind may run only once.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * Bind Forgot password related views.
 */

public class ForgotpasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ForgotpasswordFragment target;

    private View backLoginView;
    private TextWatcher emailTextWatcher;
    private View emailView;
    private View okForgotPasswordView;

    @UiThread
    public ForgotpasswordFragment_ViewBinding(final ForgotpasswordFragment target, View source) {
        this.target = target;

        View view;
        target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
        // findRequiredView throws with this description if the id is missing from the layout,
        // naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.email_et, "field 'emailEditText' and method 'onEmailTextChanged'");
        target.emailEditText = Utils.castView(view, R.id.email_et, "field 'emailEditText'", EditText.class);
        emailView = view;
        // Only onTextChanged forwards, so the fragment gets the full current text after every
        // edit; the other two callbacks do nothing.
        emailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEmailTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(emailTextWatcher);
        target.errorEmailTextView = Utils.findRequiredViewAsType(source, R.id.error_email_tv, "field 'errorEmailTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_forgot_password_btn, "field 'okForgotPasswordButton' and method 'onForgotPasswordButtonClicked'");
        target.okForgotPasswordButton = Utils.castView(view, R.id.ok_forgot_password_btn, "field 'okForgotPasswordButton'", Button.class);
        okForgotPasswordView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double
        // tap reaches onForgotPasswordButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForgotPasswordButtonClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_login_tv, "method 'backLoginOnclick'");
        backLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backLoginOnclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotpasswordFragment target = this.target;
        // Reads target first, then clears it, so a second call fails on this check instead of
        // dereferencing freed views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingImageView = null;
        target.emailEditText = null;
        target.errorEmailTextView = null;
        target.okForgotPasswordButton = null;

        ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
        emailTextWatcher = null;
        emailView = null;
        okForgotPasswordView.setOnClickListener(null);
        okForgotPasswordView = null;
        backLoginView.setOnClickListener(null);
        backLoginView = null;
    }
}
