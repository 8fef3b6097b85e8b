/*
 * Wires an AddGoalsFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view under the source root and stores typed references in the
 * fragment's fields. It also attaches text watchers and click listeners that forward events to
 * fragment methods. The view and listener references kept here let unbind later detach exactly
 * what was attached. Construction runs on the UI thread, and unbind may run only once, since a
 * second call throws.
 */
package com.norrano.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class AddGoalsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddGoalsFragment target;

  /**
   * Each view field below is paired with its watcher, or is the view holding a click listener, so
   * unbind can remove the same instance that was added.
   */
  private View goalNameView;
  private TextWatcher goalNameWatcher;
  private View descriptionView;
  private TextWatcher descriptionWatcher;
  private View durationView;
  private TextWatcher durationWatcher;
  private View cancelView;
  private View imagePickButtonView;
  private View imagePickTextView;
  private View imageAttachView;
  private View submitView;
  private View imageTextView;

  @UiThread
  public AddGoalsFragment_ViewBinding(final AddGoalsFragment fragment, View source) {
    target = fragment;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text is used only in
    // that failure message.
    view = Utils.findRequiredView(source, R.id.edt_goal, "field 'edt_goal' and method 'onNameChanged'");
    fragment.edt_goal = Utils.castView(view, R.id.edt_goal, "field 'edt_goal'", EditText.class);
    goalNameView = view;
    // Only onTextChanged forwards, so the fragment receives the current text on every edit,
    // including deletions, while the other two callbacks do nothing.
    goalNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(goalNameWatcher);
    view = Utils.findRequiredView(source, R.id.edt_descriptoin, "field 'edt_descriptoin' and method 'onDescriptionChanged'");
    fragment.edt_descriptoin = Utils.castView(view, R.id.edt_descriptoin, "field 'edt_descriptoin'", EditText.class);
    descriptionView = view;
    descriptionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onDescriptionChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(descriptionWatcher);
    view = Utils.findRequiredView(source, R.id.edt_duration_number, "field 'edt_duration_number' and method 'onDurationChanged'");
    fragment.edt_duration_number = Utils.castView(view, R.id.edt_duration_number, "field 'edt_duration_number'", EditText.class);
    durationView = view;
    durationWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onDurationChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(durationWatcher);
    // These views get fragment fields but no listeners, so unbind only nulls their fields.
    fragment.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_duration, "field 'radioGroup'", RadioGroup.class);
    fragment.txt_days = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txt_days'", TextView.class);
    fragment.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onClick'");
    fragment.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on cancel
    // normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
    fragment.error_goal_name = Utils.findRequiredViewAsType(source, R.id.error_goal_name, "field 'error_goal_name'", TextView.class);
    fragment.error_goal_descripion = Utils.findRequiredViewAsType(source, R.id.error_goal_descripion, "field 'error_goal_descripion'", TextView.class);
    fragment.error_goal_duration = Utils.findRequiredViewAsType(source, R.id.error_goal_duration, "field 'error_goal_duration'", TextView.class);
    fragment.goalTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_type, "field 'goalTypeRadioGroup'", RadioGroup.class);
    fragment.loding_iv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loding_iv'", LoadingImageView.class);
    // Four views (btn_imagepick, txt_img_picker, image_attach and txt_image) all route to
    // imagePick, which receives the clicked view and can tell them apart by it.
    view = Utils.findRequiredView(source, R.id.btn_imagepick, "field 'btn_imagepick' and method 'imagePick'");
    fragment.btn_imagepick = Utils.castView(view, R.id.btn_imagepick, "field 'btn_imagepick'", Button.class);
    imagePickButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.imagePick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_img_picker, "field 'txt_img_picker' and method 'imagePick'");
    fragment.txt_img_picker = Utils.castView(view, R.id.txt_img_picker, "field 'txt_img_picker'", TextView.class);
    imagePickTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.imagePick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_attach, "field 'image_attach' and method 'imagePick'");
    fragment.image_attach = Utils.castView(view, R.id.image_attach, "field 'image_attach'", ImageView.class);
    imageAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.imagePick(clicked);
      }
    });
    fragment.error_image_null = Utils.findRequiredViewAsType(source, R.id.error_image_null, "field 'error_image_null'", TextView.class);
    // relAddGoal has no fragment field; only this binding keeps it, so that its listener can be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.relAddGoal, "method 'onsubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onsubmit(clicked);
      }
    });
    // Like relAddGoal, txt_image is held only here, yet it shares the imagePick handler with the
    // three views bound above.
    view = Utils.findRequiredView(source, R.id.txt_image, "method 'imagePick'");
    imageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.imagePick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so any later call
    // fails the guard and throws.
    AddGoalsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields leaves the fragment with no references to this layout's views
    // after unbinding.
    target.edt_goal = null;
    target.edt_descriptoin = null;
    target.edt_duration_number = null;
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

    ((TextView) goalNameView).removeTextChangedListener(goalNameWatcher);
    // The watcher was detached just above with the same instance that was added; only after that
    // is it safe to drop the reference, since removeTextChangedListener needs that instance.
    goalNameWatcher = null;
    goalNameView = null;
    ((TextView) descriptionView).removeTextChangedListener(descriptionWatcher);
    descriptionWatcher = null;
    descriptionView = null;
    ((TextView) durationView).removeTextChangedListener(durationWatcher);
    durationWatcher = null;
    durationView = null;
    // Passing null removes the click listener, so the view no longer calls into the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    imagePickButtonView.setOnClickListener(null);
    imagePickButtonView = null;
    imagePickTextView.setOnClickListener(null);
    imagePickTextView = null;
    imageAttachView.setOnClickListener(null);
    imageAttachView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    imageTextView.setOnClickListener(null);
    // After this line every reference held by the binding is null, and the target guard rejects
    // any further unbind call.
    imageTextView = null;
  }
}
