/*
 * Connects a MaterialSearchView to the child views of a layout and routes their events back to it.
 * The constructor looks up each required view by id, casts it and stores it in a field of the
 * target, then attaches click, focus and text-change listeners that call the target's handler
 * methods. Each view that gets a listener is also kept in a field of this object, so unbind can
 * detach those same listeners. unbind clears the target first, and that also marks the binding as
 * released.
 */
package com.norrano.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MaterialSearchView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MaterialSearchView target;

  private View view7f0801ee;

  /**
   * Kept as the exact instance that was added, because removeTextChangedListener needs that same
   * object to detach it.
   */
  private TextWatcher view7f0801eeTextWatcher;

  private View view7f080205;

  private View view7f0801f4;

  private View view7f0801f0;

  private View view7f080068;

  @UiThread
  public MaterialSearchView_ViewBinding(MaterialSearchView target) {
    // With one argument, the target view is itself the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public MaterialSearchView_ViewBinding(final MaterialSearchView target, View source) {
    this.target = target;

    View view;
    // The description string names the field and handler methods, so the error raised when this id
    // is absent says what needed it.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEditText', method 'searchEditTextClicked', method 'onSearchEditTextFocusChanged', and method 'onSearchEditTextTextChanged'");
    target.searchEditText = Utils.castView(view, R.id.search_et, "field 'searchEditText'", EditText.class);
    view7f0801ee = view;
    // The debouncing listener drops a click that comes before the previous click is reset, so a
    // quick double tap reaches searchEditTextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchEditTextClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onSearchEditTextFocusChanged(hasFocus);
      }
    });
    // Only onTextChanged forwards anything, passing the current text; the before and after
    // callbacks are left empty.
    view7f0801eeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSearchEditTextTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0801eeTextWatcher);
    view = Utils.findRequiredView(source, R.id.microphone_iv, "field 'microphoneImageView' and method 'microphoneImageViewClicked'");
    target.microphoneImageView = Utils.castView(view, R.id.microphone_iv, "field 'microphoneImageView'", ImageView.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.microphoneImageViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearImageView' and method 'clearImageViewClicked'");
    target.clearImageView = Utils.castView(view, R.id.clear_iv, "field 'clearImageView'", ImageView.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearImageViewClicked();
      }
    });
    // The filter and card views get no listeners, so they are not kept here and unbind only nulls
    // their fields on the target.
    target.filterImageView = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'filterImageView'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.left_drawable_iv, "field 'leftDrawableImageView' and method 'leftDrawableImageViewClicked'");
    target.leftDrawableImageView = Utils.castView(view, R.id.left_drawable_iv, "field 'leftDrawableImageView'", ImageView.class);
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.leftDrawableImageViewClicked();
      }
    });
    target.leftDrawableRoundedImageView = Utils.findRequiredViewAsType(source, R.id.left_drawable_riv, "field 'leftDrawableRoundedImageView'", CircleImageView.class);
    // The view goes straight into the field as a plain View, with no cast.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerView'");
    view = Utils.findRequiredView(source, R.id.bg_cover_fl, "field 'backgroundCoverFrameLayout' and method 'backgroundCoverFrameLayoutClicked'");
    target.backgroundCoverFrameLayout = Utils.castView(view, R.id.bg_cover_fl, "field 'backgroundCoverFrameLayout'", FrameLayout.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backgroundCoverFrameLayoutClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSearchView target = this.target;
    // A second call throws here, because the previous call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets it drop its view references once unbound.
    target.searchEditText = null;
    target.microphoneImageView = null;
    target.clearImageView = null;
    target.filterImageView = null;
    target.cardView = null;
    target.leftDrawableImageView = null;
    target.leftDrawableRoundedImageView = null;
    target.dividerView = null;
    target.backgroundCoverFrameLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, because the views can outlive the
    // binding and would otherwise keep calling the released target.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee.setOnFocusChangeListener(null);
    ((TextView) view7f0801ee).removeTextChangedListener(view7f0801eeTextWatcher);
    // The watcher is cleared only after it has been removed, since removal needs this same
    // instance.
    view7f0801eeTextWatcher = null;
    view7f0801ee = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
  }
}
