/*
 * Connects an AddShowFragment's inflated layout to the fragment's fields and handler methods,
 * using ButterKnife's lookup and cast helpers. The constructor finds each required view in the
 * source view and stores it in the fragment. It attaches a text watcher or a debounced click
 * listener to some of them, and each of those forwards to a fragment method. This object keeps its
 * own reference to each view that has a listener, and to each watcher, so that unbind can detach
 * them after it has already nulled the fragment's fields. Build it on the UI thread once the
 * layout exists, and call unbind at most once.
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

/**
 * Implements Unbinder so the fragment can release every view reference it holds, and every
 * listener that calls back into it, when its view goes away.
 */
public class AddShowFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a null value here is how a repeated
   * unbind is detected.
   */
  private AddShowFragment target;

  /**
   * The view found for the show name field, kept here so unbind can still remove its watcher after
   * the fragment's own field has been nulled.
   */
  private View showNameView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added. A new
   * watcher would remove nothing.
   */
  private TextWatcher showNameTextWatcher;

  private View descriptionView;

  private TextWatcher descriptionTextWatcher;

  private View cityView;

  private TextWatcher cityTextWatcher;

  private View stateView;

  private TextWatcher stateTextWatcher;

  private View venueCapacityView;

  private TextWatcher venueCapacityTextWatcher;

  private View cancelActionView;

  private View venueDateView;

  private View contactsNameView;

  private TextWatcher contactsNameTextWatcher;

  private View phoneNoView;

  private TextWatcher phoneNoTextWatcher;

  private View emailView;

  private TextWatcher emailTextWatcher;

  private View deleteImgView;

  private View venueView;

  private TextWatcher venueTextWatcher;

  private View addShowView;

  @UiThread
  public AddShowFragment_ViewBinding(final AddShowFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message thrown when source has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.edt_show_name, "field 'edt_show_name' and method 'onNameChanged'");
    // castView fails if the view with this id is not an EditText, so a layout change of widget
    // type surfaces here rather than later.
    target.edt_show_name = Utils.castView(view, R.id.edt_show_name, "field 'edt_show_name'", EditText.class);
    showNameView = view;
    // Only onTextChanged forwards. It runs for every change, so typing "Jo" calls onNameChanged
    // with "J" and then with "Jo". Text set from code also triggers it.
    showNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(showNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_descriptoin, "field 'edt_descriptoin' and method 'onDescriptionChanged'");
    target.edt_descriptoin = Utils.castView(view, R.id.edt_descriptoin, "field 'edt_descriptoin'", EditText.class);
    descriptionView = view;
    descriptionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onDescriptionChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(descriptionTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_city, "field 'edt_city' and method 'onCityChanged'");
    target.edt_city = Utils.castView(view, R.id.edt_city, "field 'edt_city'", EditText.class);
    cityView = view;
    cityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCityChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onStateChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(stateTextWatcher);
    // The image has no listener, so no view reference is kept here. findRequiredViewAsType does
    // the lookup and the cast in one step.
    target.ivAddshow = Utils.findRequiredViewAsType(source, R.id.ivAddshow, "field 'ivAddshow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_show_venue_capacity, "field 'edt_show_venue_capacity' and method 'onVenueCapacityChanged'");
    target.edt_show_venue_capacity = Utils.castView(view, R.id.edt_show_venue_capacity, "field 'edt_show_venue_capacity'", EditText.class);
    venueCapacityView = view;
    venueCapacityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onVenueCapacityChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(venueCapacityTextWatcher);
    // The error labels are only looked up. Showing, hiding or filling them is left to the
    // fragment.
    target.error_show_name = Utils.findRequiredViewAsType(source, R.id.error_show_name, "field 'error_show_name'", TextView.class);
    target.error_show_description = Utils.findRequiredViewAsType(source, R.id.error_show_description, "field 'error_show_description'", TextView.class);
    target.error_show_city = Utils.findRequiredViewAsType(source, R.id.error_show_city, "field 'error_show_city'", TextView.class);
    target.error_show_state = Utils.findRequiredViewAsType(source, R.id.error_show_state, "field 'error_show_state'", TextView.class);
    target.error_show_venue_detail = Utils.findRequiredViewAsType(source, R.id.error_show_venue_detail, "field 'error_show_venue_detail'", TextView.class);
    target.error_show_venue_capacity = Utils.findRequiredViewAsType(source, R.id.error_show_venue_capacity, "field 'error_show_venue_capacity'", TextView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onCancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelActionView = view;
    // The debouncing listener ignores a click that arrives before the main thread has caught up
    // with the previous one. A quick double tap therefore calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // The date field gets a click listener and no watcher, so edits to its text reach no fragment
    // handler from this binding.
    view = Utils.findRequiredView(source, R.id.edt_show_venue_date, "field 'edt_show_venue_date' and method 'onCLick'");
    target.edt_show_venue_date = Utils.castView(view, R.id.edt_show_venue_date, "field 'edt_show_venue_date'", EditText.class);
    venueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.error_show_venue_date = Utils.findRequiredViewAsType(source, R.id.error_show_venue_date, "field 'error_show_venue_date'", TextView.class);
    // From here on the contact fields follow the same find, cast, store and watch pattern as the
    // show fields above.
    view = Utils.findRequiredView(source, R.id.edt_contacts_name, "field 'edt_contacts_name' and method 'onContactNameChanged'");
    target.edt_contacts_name = Utils.castView(view, R.id.edt_contacts_name, "field 'edt_contacts_name'", EditText.class);
    contactsNameView = view;
    contactsNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContactNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contactsNameTextWatcher);
    target.error_contacts_name = Utils.findRequiredViewAsType(source, R.id.error_contacts_name, "field 'error_contacts_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_phone_no, "field 'edt_phone_no' and method 'onContactPhoneChanged'");
    target.edt_phone_no = Utils.castView(view, R.id.edt_phone_no, "field 'edt_phone_no'", EditText.class);
    phoneNoView = view;
    phoneNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContactPhoneChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNoTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_email_add, "field 'edt_email_add' and method 'onEmailChanged'");
    target.edt_email_add = Utils.castView(view, R.id.edt_email_add, "field 'edt_email_add'", EditText.class);
    emailView = view;
    emailTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.error_email_add = Utils.findRequiredViewAsType(source, R.id.error_email_add, "field 'error_email_add'", TextView.class);
    target.error_phone_no = Utils.findRequiredViewAsType(source, R.id.error_phone_no, "field 'error_phone_no'", TextView.class);
    // delete_img is stored both in the fragment and in deleteImgView. Only the latter is used
    // later to detach its click listener.
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'delete_img' and method 'onDelete'");
    target.delete_img = Utils.castView(view, R.id.delete_img, "field 'delete_img'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete(v);
      }
    });
    target.txt_add_show = Utils.findRequiredViewAsType(source, R.id.txt_add_show, "field 'txt_add_show'", TextView.class);
    // The venue field is the only view with two bindings: a click forwarding to onTextVenueClick
    // and a watcher forwarding to onVenueChanged. Both are kept under venueView.
    view = Utils.findRequiredView(source, R.id.edt_show_venue, "field 'edt_show_venue', method 'onTextVenueClick', and method 'onVenueChanged'");
    target.edt_show_venue = Utils.castView(view, R.id.edt_show_venue, "field 'edt_show_venue'", EditText.class);
    venueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextVenueClick(v);
      }
    });
    venueTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onVenueChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(venueTextWatcher);
    // This view is bound only for its click. No fragment field receives it, so addShowView is the
    // only reference that lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.relAddShow, "method 'addShow'");
    addShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addShow(v);
      }
    });
  }

  /**
   * Clears target first, then nulls every view field in the fragment, then detaches each listener
   * through the references this object kept. It ends with all of those references null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddShowFragment target = this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a retry after a failure below still throws rather than
    // running twice.
    this.target = null;

    // After this the fragment holds no views. Fragment code that touches these fields after unbind
    // sees null.
    target.edt_show_name = null;
    target.edt_descriptoin = null;
    target.edt_city = null;
    target.edt_state = null;
    target.ivAddshow = null;
    target.edt_show_venue_capacity = null;
    target.error_show_name = null;
    target.error_show_description = null;
    target.error_show_city = null;
    target.error_show_state = null;
    target.error_show_venue_detail = null;
    target.error_show_venue_capacity = null;
    target.loadingImageView = null;
    target.cancel_action = null;
    target.txt_toolbar = null;
    target.edt_show_venue_date = null;
    target.error_show_venue_date = null;
    target.edt_contacts_name = null;
    target.error_contacts_name = null;
    target.edt_phone_no = null;
    target.edt_email_add = null;
    target.error_email_add = null;
    target.error_phone_no = null;
    target.delete_img = null;
    target.txt_add_show = null;
    target.edt_show_venue = null;

    ((TextView) showNameView).removeTextChangedListener(showNameTextWatcher);
    // Remove first, then drop the reference. Dropping it first would leave the watcher attached
    // with no way to remove it, and later edits would still call into the fragment.
    showNameTextWatcher = null;
    showNameView = null;
    ((TextView) descriptionView).removeTextChangedListener(descriptionTextWatcher);
    descriptionTextWatcher = null;
    descriptionView = null;
    ((TextView) cityView).removeTextChangedListener(cityTextWatcher);
    cityTextWatcher = null;
    cityView = null;
    ((TextView) stateView).removeTextChangedListener(stateTextWatcher);
    stateTextWatcher = null;
    stateView = null;
    ((TextView) venueCapacityView).removeTextChangedListener(venueCapacityTextWatcher);
    venueCapacityTextWatcher = null;
    venueCapacityView = null;
    // Setting a null listener detaches the debounced listener, so a late tap cannot reach onCancel
    // on an unbound fragment.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    // As with cancel, only the click listener was attached to the date field, so this is the only
    // thing to undo.
    venueDateView.setOnClickListener(null);
    venueDateView = null;
    ((TextView) contactsNameView).removeTextChangedListener(contactsNameTextWatcher);
    contactsNameTextWatcher = null;
    contactsNameView = null;
    ((TextView) phoneNoView).removeTextChangedListener(phoneNoTextWatcher);
    phoneNoTextWatcher = null;
    phoneNoView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    // The venue field had both a click listener and a watcher, so both are removed before its
    // reference is dropped.
    venueView.setOnClickListener(null);
    ((TextView) venueView).removeTextChangedListener(venueTextWatcher);
    venueTextWatcher = null;
    venueView = null;
    // The add button is last. Once it is detached, none of the listeners added in the constructor
    // remain attached to a view.
    addShowView.setOnClickListener(null);
    addShowView = null;
  }
}
