/*
 * Connects ProfileFragment's annotated fields to the views of its layout, looked up by id, and
 * routes taps on the edit-profile text to onEditProfileClicked. Each lookup is required and
 * throws, naming the field, if the id is absent or the view has the wrong type. unbind nulls every
 * field and detaches the single click listener. It must run at most once per binding.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private ProfileFragment target;

  /**
   * Only the edit-profile view carries a listener, so it is the only view kept for unbind.
   */
  private View editProfileView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_edt_profile, "field 'txt_edt_profile' and method 'onEditProfileClicked'");
    target.txt_edt_profile = Utils.castView(view, R.id.txt_edt_profile, "field 'txt_edt_profile'", TextView.class);
    editProfileView = view;
    // Debounced, so a quick double tap starts EditProfileActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileClicked(v);
      }
    });
    // The id user_proflie and the field user_proflile are spelled differently and are used exactly
    // as declared in ProfileFragment.
    target.user_proflile = Utils.findRequiredViewAsType(source, R.id.user_proflie, "field 'user_proflile'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_points = Utils.findRequiredViewAsType(source, R.id.user_points, "field 'user_points'", TextView.class);
    target.txt_following = Utils.findRequiredViewAsType(source, R.id.txt_following, "field 'txt_following'", TextView.class);
    target.txt_followers = Utils.findRequiredViewAsType(source, R.id.txt_followers, "field 'txt_followers'", TextView.class);
    target.txt_facebook = Utils.findRequiredViewAsType(source, R.id.txt_facebook, "field 'txt_facebook'", TextView.class);
    target.txt_instagram = Utils.findRequiredViewAsType(source, R.id.txt_instagram, "field 'txt_instagram'", TextView.class);
    target.txt_twitter = Utils.findRequiredViewAsType(source, R.id.txt_twitter, "field 'txt_twitter'", TextView.class);
    target.txt_linked_in = Utils.findRequiredViewAsType(source, R.id.txt_linked_in, "field 'txt_linked_in'", TextView.class);
    target.txt_pintrest = Utils.findRequiredViewAsType(source, R.id.txt_pintrest, "field 'txt_pintrest'", TextView.class);
    target.txt_behance = Utils.findRequiredViewAsType(source, R.id.txt_behance, "field 'txt_behance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even while the fragment instance lives
    // on.
    target.toolbar = null;
    target.txt_edt_profile = null;
    target.user_proflile = null;
    target.user_name = null;
    target.user_points = null;
    target.txt_following = null;
    target.txt_followers = null;
    target.txt_facebook = null;
    target.txt_instagram = null;
    target.txt_twitter = null;
    target.txt_linked_in = null;
    target.txt_pintrest = null;
    target.txt_behance = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
  }
}
