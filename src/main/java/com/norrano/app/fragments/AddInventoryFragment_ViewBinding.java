/*
 * Connects an inventory-entry fragment to the widgets of its inflated layout, using ButterKnife's
 * Unbinder contract. The constructor looks up each widget by id, stores it in a field of the
 * fragment, and hooks text edits and clicks to fragment methods. Text edits in the four EditText
 * fields reach the fragment as the full current text. Clicks on several views call the fragment's
 * image, cancel, delete or add handlers. unbind reverses all of this and may be called only once
 * per binding.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * Holds both the fragment and each view that got a listener, so that unbind can detach exactly the
 * listeners it attached.
 */
public class AddInventoryFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that as its marker that the bindings are already
   * cleared.
   */
  private AddInventoryFragment target;

  /**
   * Views with listeners are kept here because the fragment's own fields are nulled in unbind,
   * while the listeners still have to be removed from these same views.
   */
  private View edtNameView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added, and a new watcher would not match it.
   */
  private TextWatcher edtNameTextWatcher;
  private View edtDescriptionView;
  private TextWatcher edtDescriptionTextWatcher;
  private View btnImagePickView;
  private View txtImgPickerView;
  private View imageAttachView;
  private View edtQuantityView;
  private TextWatcher edtQuantityTextWatcher;
  private View edtPriceView;
  private TextWatcher edtPriceTextWatcher;
  private View cancelActionView;
  private View deleteImgView;
  private View relAddInventoryView;
  private View txtImageView;

  /**
   * Must run on the UI thread after source has been inflated. Any missing id makes Utils throw at
   * once, naming the field or method in the message, so layout and fragment must agree on every id
   * used below.
   */
  @UiThread
  public AddInventoryFragment_ViewBinding(final AddInventoryFragment target, View source) {
    this.target = target;

    View view;
    // The description string serves only as the error text when the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'edt_name' and method 'onNameChanged'");
    target.edt_name = Utils.castView(view, R.id.edt_name, "field 'edt_name'", EditText.class);
    edtNameView = view;
    // Only onTextChanged forwards, passing the whole current text on every edit, including
    // programmatic setText calls. The before and after callbacks are left empty.
    edtNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_description, "field 'edt_description' and method 'onDescriptionChanged'");
    target.edt_description = Utils.castView(view, R.id.edt_description, "field 'edt_description'", EditText.class);
    edtDescriptionView = view;
    edtDescriptionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onDescriptionChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(edtDescriptionTextWatcher);
    // Fields bound without any listener are not kept in this class, since unbind has nothing to
    // detach from them.
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.error_name = Utils.findRequiredViewAsType(source, R.id.error_name, "field 'error_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_imagepick, "field 'btn_imagepick' and method 'imagePick'");
    target.btn_imagepick = Utils.castView(view, R.id.btn_imagepick, "field 'btn_imagepick'", Button.class);
    btnImagePickView = view;
    // The debouncing listener skips a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap calls imagePick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imagePick(clicked);
      }
    });
    // btn_imagepick, txt_img_picker, image_attach and txt_image all call the same imagePick
    // handler. The fragment can tell them apart only through the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.txt_img_picker, "field 'txt_img_picker' and method 'imagePick'");
    target.txt_img_picker = Utils.castView(view, R.id.txt_img_picker, "field 'txt_img_picker'", TextView.class);
    txtImgPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imagePick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_attach, "field 'image_attach' and method 'imagePick'");
    target.image_attach = Utils.castView(view, R.id.image_attach, "field 'image_attach'", ImageView.class);
    imageAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imagePick(clicked);
      }
    });
    target.error_image_null = Utils.findRequiredViewAsType(source, R.id.error_image_null, "field 'error_image_null'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_quantity, "field 'edt_quantity' and method 'onQuantityChanged'");
    target.edt_quantity = Utils.castView(view, R.id.edt_quantity, "field 'edt_quantity'", EditText.class);
    edtQuantityView = view;
    edtQuantityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onQuantityChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(edtQuantityTextWatcher);
    // These error TextViews have no listeners and are plain references that the fragment shows or
    // hides itself.
    target.error_quantity_null = Utils.findRequiredViewAsType(source, R.id.error_quantity_null, "field 'error_quantity_null'", TextView.class);
    target.error_description_null = Utils.findRequiredViewAsType(source, R.id.error_description_null, "field 'error_description_null'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_price, "field 'edt_price' and method 'onPriceChanged'");
    target.edt_price = Utils.castView(view, R.id.edt_price, "field 'edt_price'", EditText.class);
    edtPriceView = view;
    edtPriceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPriceChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(edtPriceTextWatcher);
    target.error_price_null = Utils.findRequiredViewAsType(source, R.id.error_price_null, "field 'error_price_null'", TextView.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // Tapping the cancel icon goes to target.cancel.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'cancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel(clicked);
      }
    });
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    // delete_img is wired to the fragment method named onclick. Its behaviour depends entirely on
    // that method.
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'delete_img' and method 'onclick'");
    target.delete_img = Utils.castView(view, R.id.delete_img, "field 'delete_img'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.txt_add_inventory = Utils.findRequiredViewAsType(source, R.id.txt_add_inventory, "field 'txt_add_inventory'", TextView.class);
    // The whole relAddInventory layout works as the submit button and calls target.add when
    // clicked.
    view = Utils.findRequiredView(source, R.id.relAddInventory, "field 'relAddInventory' and method 'add'");
    target.relAddInventory = Utils.castView(view, R.id.relAddInventory, "field 'relAddInventory'", RelativeLayout.class);
    relAddInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add(clicked);
      }
    });
    // txt_image binds only a click handler and sets no fragment field, which is why unbind has no
    // field to null for it.
    view = Utils.findRequiredView(source, R.id.txt_image, "method 'imagePick'");
    txtImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imagePick(clicked);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and detaches every watcher and click listener, so the
   * anonymous listeners no longer reach the fragment through their captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddInventoryFragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an exception later in this method still leaves the binding marked as
    // unbound.
    this.target = null;

    // Fragment fields are nulled so the fragment holds no views from a destroyed layout. Code in
    // the fragment that reads them after unbind will see null.
    target.edt_name = null;
    target.edt_description = null;
    target.txt_description = null;
    target.error_name = null;
    target.btn_imagepick = null;
    target.txt_img_picker = null;
    target.image_attach = null;
    target.error_image_null = null;
    target.edt_quantity = null;
    target.error_quantity_null = null;
    target.error_description_null = null;
    target.edt_price = null;
    target.error_price_null = null;
    target.txt_toolbar = null;
    target.cancel_action = null;
    target.loadingImageView = null;
    target.delete_img = null;
    target.txt_add_inventory = null;
    target.relAddInventory = null;

    ((TextView) edtNameView).removeTextChangedListener(edtNameTextWatcher);
    // The watcher reference is dropped only after removal, because removal needs that same
    // instance.
    edtNameTextWatcher = null;
    edtNameView = null;
    ((TextView) edtDescriptionView).removeTextChangedListener(edtDescriptionTextWatcher);
    edtDescriptionTextWatcher = null;
    edtDescriptionView = null;
    // Passing null replaces the debouncing listener, which held the fragment through its captured
    // target.
    btnImagePickView.setOnClickListener(null);
    btnImagePickView = null;
    txtImgPickerView.setOnClickListener(null);
    txtImgPickerView = null;
    imageAttachView.setOnClickListener(null);
    imageAttachView = null;
    ((TextView) edtQuantityView).removeTextChangedListener(edtQuantityTextWatcher);
    edtQuantityTextWatcher = null;
    edtQuantityView = null;
    ((TextView) edtPriceView).removeTextChangedListener(edtPriceTextWatcher);
    edtPriceTextWatcher = null;
    edtPriceView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    relAddInventoryView.setOnClickListener(null);
    relAddInventoryView = null;
    // txt_image is detached last, matching the order in which it was bound in the constructor.
    txtImageView.setOnClickListener(null);
    txtImageView = null;
  }
}
