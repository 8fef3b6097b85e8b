/*
 * Connects an AddContactFragment to the views of its layout, and sends text edits, a focus change
 * and clicks on those views to the fragment's handler methods. The constructor looks up each view
 * by id in the source view and casts it to the widget type the fragment field expects. Interactive
 * views also get a listener that forwards to the target. Each such view and its listener are kept
 * in this object's fields so that unbind can detach exactly those listeners and null the
 * fragment's fields. The expected order is one construction with the inflated layout, then one
 * unbind call when that layout is discarded.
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

/**
 * Implements ButterKnife's Unbinder, so code that holds only that interface can release every
 * binding made here.
 */
public class AddContactFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. Unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private AddContactFragment target;

    /**
     * Each watched view is stored with its watcher because removeTextChangedListener must be given
     * the same watcher instance that was added.
     */
    private View edtCityView;
    private TextWatcher edtCityTextWatcher;
    private View edtStateView;
    private TextWatcher edtStateTextWatcher;
    private View edtContactsNameView;
    private TextWatcher edtContactsNameTextWatcher;
    private View edtEmailAddView;
    private TextWatcher edtEmailAddTextWatcher;
    private View edtPhoneNoView;
    private TextWatcher edtPhoneNoTextWatcher;
    private View edtCategoryNameView;
    private TextWatcher edtCategoryNameTextWatcher;
    /**
     * The two clickable views are kept only so their click listeners can be cleared. relAddContact
     * has no field on the fragment at all.
     */
    private View cancelActionView;
    private View relAddContactView;

    /**
     * Runs on the UI thread because it touches views and registers listeners. Every id below must
     * exist in source. If one is missing, findRequiredView throws, and its description string
     * names the field or method that needed the view.
     */
    @UiThread
    public AddContactFragment_ViewBinding(final AddContactFragment target, View source) {
        this.target = target;

        // For views with no listener, findRequiredViewAsType finds the view and casts it in one
        // step.
        target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
        // Views that also get a listener are fetched untyped first. The listener and the stored
        // field use the View, while the fragment field receives the separately cast widget.
        View view = Utils.findRequiredView(source, R.id.edt_city, "field 'edt_city' and method 'onCityChanged'");
        target.edt_city = Utils.castView(view, R.id.edt_city, "field 'edt_city'", EditText.class);
        edtCityView = view;
        // Only onTextChanged forwards, passing the whole current text. Typing "Rom" therefore
        // calls onCityChanged three times, with "R", then "Ro", then "Rom". Text set from code
        // also triggers it.
        edtCityTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(edtCityTextWatcher);
        view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'onStateChanged'");
        target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
        edtStateView = view;
        edtStateTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(edtStateTextWatcher);
        target.iv_add_contact = Utils.findRequiredViewAsType(source, R.id.iv_add_contact, "field 'iv_add_contact'", ImageView.class);
        target.error_contact_city = Utils.findRequiredViewAsType(source, R.id.error_contact_city, "field 'error_contact_city'", TextView.class);
        target.error_contact_state = Utils.findRequiredViewAsType(source, R.id.error_contact_state, "field 'error_contact_state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_contacts_name, "field 'edt_contacts_name' and method 'onNameChanged'");
        target.edt_contacts_name = Utils.castView(view, R.id.edt_contacts_name, "field 'edt_contacts_name'", EditText.class);
        edtContactsNameView = view;
        edtContactsNameTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(edtContactsNameTextWatcher);
        target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
        target.edt_website = Utils.findRequiredViewAsType(source, R.id.edt_website, "field 'edt_website'", EditText.class);
        target.edt_note = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edt_note'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_email_add, "field 'edt_email_add' and method 'onEmailChanged'");
        target.edt_email_add = Utils.castView(view, R.id.edt_email_add, "field 'edt_email_add'", EditText.class);
        edtEmailAddView = view;
        edtEmailAddTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(edtEmailAddTextWatcher);
        view = Utils.findRequiredView(source, R.id.edt_phone_no, "field 'edt_phone_no' and method 'onPhoneChanged'");
        target.edt_phone_no = Utils.castView(view, R.id.edt_phone_no, "field 'edt_phone_no'", EditText.class);
        edtPhoneNoView = view;
        edtPhoneNoTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(edtPhoneNoTextWatcher);
        // This view gets two listeners, one for focus and one for text. Its description string
        // therefore names both handler methods.
        view = Utils.findRequiredView(source, R.id.edt_category_name, "field 'edt_category_name', method 'onContactFocusChange', and method 'onCategoryChanged'");
        // This field is cast to AutoCompleteTextView, unlike the other text inputs, which are cast
        // to EditText.
        target.edt_category_name = Utils.castView(view, R.id.edt_category_name, "field 'edt_category_name'", AutoCompleteTextView.class);
        edtCategoryNameView = view;
        // Passes both the view and the hasFocus flag, so the handler can react to gaining focus
        // and to losing it.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onContactFocusChange(v, hasFocus);
            }
        });
        edtCategoryNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onCategoryChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(edtCategoryNameTextWatcher);
        target.error_contacts_name = Utils.findRequiredViewAsType(source, R.id.error_contacts_name, "field 'error_contacts_name'", TextView.class);
        target.error_address = Utils.findRequiredViewAsType(source, R.id.error_address, "field 'error_address'", TextView.class);
        target.error_email_add = Utils.findRequiredViewAsType(source, R.id.error_email_add, "field 'error_email_add'", TextView.class);
        target.error_website = Utils.findRequiredViewAsType(source, R.id.error_website, "field 'error_website'", TextView.class);
        target.error_note = Utils.findRequiredViewAsType(source, R.id.error_note, "field 'error_note'", TextView.class);
        target.error_phone_no = Utils.findRequiredViewAsType(source, R.id.error_phone_no, "field 'error_phone_no'", TextView.class);
        target.error_category_name = Utils.findRequiredViewAsType(source, R.id.error_category_name, "field 'error_category_name'", TextView.class);
        target.txt_add_contact = Utils.findRequiredViewAsType(source, R.id.txt_add_contact, "field 'txt_add_contact'", TextView.class);
        // The id country_code and the field name countryCodePicker differ, so renaming either one
        // means editing this line.
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodePicker'", CountryCodePicker.class);
        target.delete_img = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'delete_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancelButtonClicked'");
        target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
        cancelActionView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has finished being dispatched. A fast double tap on cancel therefore calls
        // onCancelButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClicked(v);
            }
        });
        // This view is bound only for its click handler. No fragment field is assigned, so unbind
        // has no target field to null for it.
        view = Utils.findRequiredView(source, R.id.relAddContact, "method 'onOkButtonClicked'");
        relAddContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOkButtonClicked(v);
            }
        });
    }

    /**
     * CallSuper means a subclass that overrides unbind must call this method, or the listeners
     * stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and checked, then the field is cleared before any
        // cleanup. A second call then sees null and throws IllegalStateException instead of
        // removing the listeners again.
        AddContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the discarded view hierarchy be freed even while
        // the fragment object stays alive.
        target.txt_toolbar = null;
        target.edt_city = null;
        target.edt_state = null;
        target.iv_add_contact = null;
        target.error_contact_city = null;
        target.error_contact_state = null;
        target.edt_contacts_name = null;
        target.edt_address = null;
        target.edt_website = null;
        target.edt_note = null;
        target.edt_email_add = null;
        target.edt_phone_no = null;
        target.edt_category_name = null;
        target.error_contacts_name = null;
        target.error_address = null;
        target.error_email_add = null;
        target.error_website = null;
        target.error_note = null;
        target.error_phone_no = null;
        target.error_category_name = null;
        target.txt_add_contact = null;
        target.countryCodePicker = null;
        target.delete_img = null;
        target.cancel_action = null;

        ((TextView) edtCityView).removeTextChangedListener(edtCityTextWatcher);
        edtCityTextWatcher = null;
        edtCityView = null;
        ((TextView) edtStateView).removeTextChangedListener(edtStateTextWatcher);
        edtStateTextWatcher = null;
        edtStateView = null;
        ((TextView) edtContactsNameView).removeTextChangedListener(edtContactsNameTextWatcher);
        edtContactsNameTextWatcher = null;
        edtContactsNameView = null;
        ((TextView) edtEmailAddView).removeTextChangedListener(edtEmailAddTextWatcher);
        edtEmailAddTextWatcher = null;
        edtEmailAddView = null;
        ((TextView) edtPhoneNoView).removeTextChangedListener(edtPhoneNoTextWatcher);
        edtPhoneNoTextWatcher = null;
        edtPhoneNoView = null;
        // The category view had two listeners, so its focus listener is cleared here as well as
        // its text watcher.
        edtCategoryNameView.setOnFocusChangeListener(null);
        ((TextView) edtCategoryNameView).removeTextChangedListener(edtCategoryNameTextWatcher);
        edtCategoryNameTextWatcher = null;
        edtCategoryNameView = null;
        // Setting a null click listener detaches the handler, so the view no longer calls into the
        // unbound fragment.
        cancelActionView.setOnClickListener(null);
        cancelActionView = null;
        relAddContactView.setOnClickListener(null);
        relAddContactView = null;
    }
}
