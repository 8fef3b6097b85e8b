/*
 * Wires HomeActivity's annotated fields to views found by id, and clears them again on unbind.
 * Each field is looked up in the given root view and cast to its declared type. unbind nulls every
 * field and clears the target, so a binding can be released only once.
 */
package com.norrano.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a second call.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, which covers
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time, not
    // later at use.
    target.txt_shows = Utils.findRequiredViewAsType(source, R.id.txt_shows, "field 'txt_shows'", TextView.class);
    target.txt_goals = Utils.findRequiredViewAsType(source, R.id.txt_goals, "field 'txt_goals'", TextView.class);
    target.txt_inventory = Utils.findRequiredViewAsType(source, R.id.txt_inventory, "field 'txt_inventory'", TextView.class);
    target.txt_video_coach = Utils.findRequiredViewAsType(source, R.id.txt_video_coach, "field 'txt_video_coach'", TextView.class);
    target.txt_rolodex = Utils.findRequiredViewAsType(source, R.id.txt_rolodex, "field 'txt_rolodex'", TextView.class);
    target.txt_more = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txt_more'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_desc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'user_desc'", TextView.class);
    // The layout id user_proflie is bound to the field user_proflile; the two spellings differ and
    // must stay matched as they stand.
    target.user_proflile = Utils.findRequiredViewAsType(source, R.id.user_proflie, "field 'user_proflile'", ImageView.class);
    target.img_video_coach = Utils.findRequiredViewAsType(source, R.id.img_video_coach, "field 'img_video_coach'", ImageView.class);
    target.img_shows = Utils.findRequiredViewAsType(source, R.id.img_shows, "field 'img_shows'", ImageView.class);
    target.img_goals = Utils.findRequiredViewAsType(source, R.id.img_goals, "field 'img_goals'", ImageView.class);
    target.img_rolodex = Utils.findRequiredViewAsType(source, R.id.img_rolodex, "field 'img_rolodex'", ImageView.class);
    target.img_inventory = Utils.findRequiredViewAsType(source, R.id.img_inventory, "field 'img_inventory'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    target.txtNotificationCount = Utils.findRequiredViewAsType(source, R.id.txtNotificationCount, "field 'txtNotificationCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after release; any later use of
    // them fails.
    target.txt_shows = null;
    target.txt_goals = null;
    target.txt_inventory = null;
    target.txt_video_coach = null;
    target.txt_rolodex = null;
    target.txt_more = null;
    target.user_name = null;
    target.user_desc = null;
    target.user_proflile = null;
    target.img_video_coach = null;
    target.img_shows = null;
    target.img_goals = null;
    target.img_rolodex = null;
    target.img_inventory = null;
    target.img_more = null;
    target.imgNotification = null;
    target.txtNotificationCount = null;
  }
}
