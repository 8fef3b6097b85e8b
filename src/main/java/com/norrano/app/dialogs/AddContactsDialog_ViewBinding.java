/*
 * Connects AddContactsDialog's fields and handler methods to the views in its inflated layout. The
 * constructor finds each view by id through ButterKnife's required-view helpers, which fail when
 * an id is absent or has the wrong type. It assigns the dialog's fields and attaches text
 * watchers, a focus listener and debounced click listeners that forward to the dialog's handlers.
 * The views that get listeners are kept together with their listeners, so unbind can null the
 * dialog's view fields and detach every listener it added. unbind can run only once, and a second
 * call throws.
 */
package com.norrano.app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class AddContactsDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AddContactsDialog target;

    /**
     * Each view that gets listeners is stored with its watcher, so unbind removes the exact
     * instance that was added.
     */
    private View contactsNameView;
    private TextWatcher contactsNameWatcher;
    private View emailView;
    private TextWatcher emailWatcher;
    private View phoneView;
    private TextWatcher phoneWatcher;
    private View categoryView;
    private TextWatcher categoryWatcher;
    private View okView;
    private View cancelView;

    @UiThread
    public AddContactsDialog_ViewBinding(final AddContactsDialog target, View source) {
        this.target = target;

        View view;
        target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
        // The lookup and the cast are separate steps so the same view is kept both as the typed
        // field and as the raw view for its listener; the description string names the field and
        // method in the error raised for a missing id.
        view = Utils.findRequiredView(source, R.id.edt_contacts_name, "field 'edt_contacts_name' and method 'onNameChanged'");
        target.edt_contacts_name = Utils.castView(view, R.id.edt_contacts_name, "field 'edt_contacts_name'", EditText.class);
        contactsNameView = view;
        // Only onTextChanged forwards, passing the new text to onNameChanged; the before and after
        // hooks are left empty.
        contactsNameWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(contactsNameWatcher);
        target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
        target.edt_website = Utils.findRequiredViewAsType(source, R.id.edt_website, "field 'edt_website'", EditText.class);
        target.edt_note = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edt_note'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_email_add, "field 'edt_email_add' and method 'onEmailChanged'");
        target.edt_email_add = Utils.castView(view, R.id.edt_email_add, "field 'edt_email_add'", EditText.class);
        emailView = view;
        emailWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(emailWatcher);
        view = Utils.findRequiredView(source, R.id.edt_phone_no, "field 'edt_phone_no' and method 'onPhoneChanged'");
        target.edt_phone_no = Utils.castView(view, R.id.edt_phone_no, "field 'edt_phone_no'", EditText.class);
        phoneView = view;
        phoneWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(phoneWatcher);
        // The category field gets two bindings, a focus listener and a text watcher, and
        // categoryView keeps it for removing both.
        view = Utils.findRequiredView(source, R.id.edt_category_name, "field 'edt_category_name', method 'onContactFocusChange', and method 'onCategoryChanged'");
        target.edt_category_name = Utils.castView(view, R.id.edt_category_name, "field 'edt_category_name'", AutoCompleteTextView.class);
        categoryView = view;
        // Focus changes go to onContactFocusChange, which opens the suggestion dropdown.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onContactFocusChange(v, hasFocus);
            }
        });
        categoryWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(categoryWatcher);
        target.error_contacts_name = Utils.findRequiredViewAsType(source, R.id.error_contacts_name, "field 'error_contacts_name'", TextView.class);
        target.error_address = Utils.findRequiredViewAsType(source, R.id.error_address, "field 'error_address'", TextView.class);
        target.error_email_add = Utils.findRequiredViewAsType(source, R.id.error_email_add, "field 'error_email_add'", TextView.class);
        target.error_website = Utils.findRequiredViewAsType(source, R.id.error_website, "field 'error_website'", TextView.class);
        target.error_note = Utils.findRequiredViewAsType(source, R.id.error_note, "field 'error_note'", TextView.class);
        target.error_phone_no = Utils.findRequiredViewAsType(source, R.id.error_phone_no, "field 'error_phone_no'", TextView.class);
        target.error_category_name = Utils.findRequiredViewAsType(source, R.id.error_category_name, "field 'error_category_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_dialog_btn, "field 'ok_dialog_btn' and method 'onOkButtonClicked'");
        target.ok_dialog_btn = Utils.castView(view, R.id.ok_dialog_btn, "field 'ok_dialog_btn'", Button.class);
        okView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap runs onOkButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOkButtonClicked(v);
            }
        });
        // The cancel button has no field on the dialog, only a click handler, so it is looked up
        // but never assigned to target.
        view = Utils.findRequiredView(source, R.id.cancel_dialog_btn, "method 'onCancelButtonClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first, so a second call throws instead of clearing the same
        // references again.
        AddContactsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields lets the view hierarchy be collected after
        // onDestroyView; the dialog must not use them afterwards.
        target.txt_toolbar = null;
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
        target.ok_dialog_btn = null;

        ((TextView) contactsNameView).removeTextChangedListener(contactsNameWatcher);
        // Each watcher is removed from its view before the reference is dropped; otherwise the
        // view would keep calling into the dialog.
        contactsNameWatcher = null;
        contactsNameView = null;
        ((TextView) emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;
        ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
        phoneWatcher = null;
        phoneView = null;
        // Both category listeners come off: the focus listener is replaced with null and the
        // watcher is removed.
        categoryView.setOnFocusChangeListener(null);
        ((TextView) categoryView).removeTextChangedListener(categoryWatcher);
        categoryWatcher = null;
        categoryView = null;
        // Clearing the click listeners on OK and cancel releases the anonymous listeners that hold
        // the dialog.
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
