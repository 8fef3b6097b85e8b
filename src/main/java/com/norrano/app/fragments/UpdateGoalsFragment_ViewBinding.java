/*
 * Connects an UpdateGoalsFragment to the views under a given root view. The constructor finds each
 * required view by id, casts it and stores it in a fragment field. It also attaches text watchers
 * and debounced click listeners that forward events to fragment methods. Every view that receives
 * a listener is also kept in a field here, so that unbind can detach it later. Create one instance
 * per inflated layout and call unbind once; a second call throws IllegalStateException.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class UpdateGoalsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and methods are bound; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private UpdateGoalsFragment target;

  /**
   * Views that received a listener are held here only so unbind can detach that listener again.
   */
  private View edtGoalView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener removes by identity, so a
   * new instance could not undo the registration.
   */
  private TextWatcher edtGoalWatcher;

  private View edtDescriptionView;

  private TextWatcher edtDescriptionWatcher;

  private View edtDurationNumberView;

  private TextWatcher edtDurationNumberWatcher;

  private View cancelActionView;

  private View btnImagePickView;

  private View txtImgPickerView;

  private View imageAttachView;

  private View relAddGoalView;

  private View deleteImgView;

  private View txtImageView;

  @UiThread
  public UpdateGoalsFragment_ViewBinding(final UpdateGoalsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; ButterKnife uses it in the error it
    // raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edt_goal, "field 'edt_goal' and method 'onNameChanged'");
    target.edt_goal = Utils.castView(view, R.id.edt_goal, "field 'edt_goal'", EditText.class);
    edtGoalView = view;
    // Only onTextChanged forwards, passing the whole current text on every change. Because the
    // watcher is attached here, setText calls the fragment makes after binding also reach
    // onNameChanged.
    edtGoalWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtGoalWatcher);
    // The id and field are spelled edt_descriptoin, and the error views below use
    // error_goal_descripion; references to them must use these spellings exactly.
    view = Utils.findRequiredView(source, R.id.edt_descriptoin, "field 'edt_descriptoin' and method 'onDescriptionChanged'");
    target.edt_descriptoin = Utils.castView(view, R.id.edt_descriptoin, "field 'edt_descriptoin'", EditText.class);
    edtDescriptionView = view;
    edtDescriptionWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtDescriptionWatcher);
    // The duration arrives as raw CharSequence text, so onDurationChanged also receives empty or
    // non-numeric input and must do its own parsing.
    view = Utils.findRequiredView(source, R.id.edt_duration_number, "field 'edt_duration_number' and method 'onDurationChanged'");
    target.edt_duration_number = Utils.castView(view, R.id.edt_duration_number, "field 'edt_duration_number'", EditText.class);
    edtDurationNumberView = view;
    edtDurationNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onDurationChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(edtDurationNumberWatcher);
    // Views bound with findRequiredViewAsType get no listener, so no reference to them is kept in
    // this class and unbind only clears the fragment field.
    target.iv_add_goal = Utils.findRequiredViewAsType(source, R.id.iv_add_goal, "field 'iv_add_goal'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_duration, "field 'radioGroup'", RadioGroup.class);
    target.txt_days = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txt_days'", TextView.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // Cancel icon, whose clicks go to the fragment's general onClick handler with the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onClick'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelActionView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, which guards
    // against double taps firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.error_goal_name = Utils.findRequiredViewAsType(source, R.id.error_goal_name, "field 'error_goal_name'", TextView.class);
    target.error_goal_descripion = Utils.findRequiredViewAsType(source, R.id.error_goal_descripion, "field 'error_goal_descripion'", TextView.class);
    target.error_goal_duration = Utils.findRequiredViewAsType(source, R.id.error_goal_duration, "field 'error_goal_duration'", TextView.class);
    target.goalTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_type, "field 'goalTypeRadioGroup'", RadioGroup.class);
    target.loding_iv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loding_iv'", LoadingImageView.class);
    // btn_imagepick, txt_img_picker, image_attach and txt_image all call imagePick; the clicked
    // view passed in is the only way the fragment can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.btn_imagepick, "field 'btn_imagepick' and method 'imagePick'");
    target.btn_imagepick = Utils.castView(view, R.id.btn_imagepick, "field 'btn_imagepick'", Button.class);
    btnImagePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imagePick(clicked);
      }
    });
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
    // The relAddGoal layout acts as the submit control; its whole area is clickable and calls
    // onsubmit.
    view = Utils.findRequiredView(source, R.id.relAddGoal, "field 'relAddGoal' and method 'onsubmit'");
    target.relAddGoal = Utils.castView(view, R.id.relAddGoal, "field 'relAddGoal'", RelativeLayout.class);
    relAddGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onsubmit(clicked);
      }
    });
    target.txt_add_goal = Utils.findRequiredViewAsType(source, R.id.txt_add_goal, "field 'txt_add_goal'", TextView.class);
    // Clicking delete_img calls delete, which is separate from the four views that call imagePick.
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'delete_img' and method 'delete'");
    target.delete_img = Utils.castView(view, R.id.delete_img, "field 'delete_img'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delete(clicked);
      }
    });
    // txt_image has no fragment field, so the view reference held here is the only one, and it is
    // needed to clear its listener.
    view = Utils.findRequiredView(source, R.id.txt_image, "method 'imagePick'");
    txtImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imagePick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fields below can still
    // be reset after the cleared field marks the binding as finished.
    UpdateGoalsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads these fields sees null rather than views from the
    // old layout.
    target.edt_goal = null;
    target.edt_descriptoin = null;
    target.edt_duration_number = null;
    target.iv_add_goal = null;
    target.radioGroup = null;
    target.txt_days = null;
    target.txt_toolbar = null;
    target.cancel_action = null;
    target.error_goal_name = null;
    target.error_goal_descripion = null;
    target.error_goal_duration = null;
    target.goalTypeRadioGroup = null;
    target.loding_iv = null;
    target.btn_imagepick = null;
    target.txt_img_picker = null;
    target.image_attach = null;
    target.error_image_null = null;
    target.relAddGoal = null;
    target.txt_add_goal = null;
    target.delete_img = null;

    ((TextView) edtGoalView).removeTextChangedListener(edtGoalWatcher);
    // The watcher reference is dropped only after removeTextChangedListener, which needs the same
    // instance that was added.
    edtGoalWatcher = null;
    edtGoalView = null;
    ((TextView) edtDescriptionView).removeTextChangedListener(edtDescriptionWatcher);
    edtDescriptionWatcher = null;
    edtDescriptionView = null;
    ((TextView) edtDurationNumberView).removeTextChangedListener(edtDurationNumberWatcher);
    edtDurationNumberWatcher = null;
    edtDurationNumberView = null;
    // Clearing click listeners keeps views that live on after unbind from calling methods on the
    // fragment.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    btnImagePickView.setOnClickListener(null);
    btnImagePickView = null;
    txtImgPickerView.setOnClickListener(null);
    txtImgPickerView = null;
    imageAttachView.setOnClickListener(null);
    imageAttachView = null;
    relAddGoalView.setOnClickListener(null);
    relAddGoalView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    // txt_image is cleared here like the others, even though it never had a fragment field to
    // reset.
    txtImageView.setOnClickListener(null);
    txtImageView = null;
  }
}
