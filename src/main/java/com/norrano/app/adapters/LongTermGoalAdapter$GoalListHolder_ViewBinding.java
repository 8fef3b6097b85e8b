/*
 * Fills the nine view fields of a LongTermGoalAdapter.GoalListHolder row by finding each by id in
 * the row view and casting it to the field's type. They cover the text views, the row container,
 * the completion checkbox, the switch and the goal image. ButterKnife.bind in the holder's
 * constructor creates this object, and unbind nulls every field once.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class LongTermGoalAdapter$GoalListHolder_ViewBinding implements Unbinder {
  private LongTermGoalAdapter.GoalListHolder target;

  @UiThread
  public LongTermGoalAdapter$GoalListHolder_ViewBinding(LongTermGoalAdapter.GoalListHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail, and the
    // quoted field name identifies which one.
    target.txt_goal_title = Utils.findRequiredViewAsType(source, R.id.txt_goal_title, "field 'txt_goal_title'", TextView.class);
    target.txt_goal_description = Utils.findRequiredViewAsType(source, R.id.txt_goal_description, "field 'txt_goal_description'", TextView.class);
    target.txt_goal_duration = Utils.findRequiredViewAsType(source, R.id.txt_goal_duration, "field 'txt_goal_duration'", TextView.class);
    target.txt_goal_duration_count = Utils.findRequiredViewAsType(source, R.id.txt_goal_duration_count, "field 'txt_goal_duration_count'", TextView.class);
    target.txt_start_date = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txt_start_date'", TextView.class);
    target.relative_row = Utils.findRequiredViewAsType(source, R.id.relative_row, "field 'relative_row'", RelativeLayout.class);
    // The checkbox and switch fields are typed AppCompatCheckBox and Switch, so the goals_row
    // layout must hold views assignable to those types under these ids.
    target.cb_isCompleted = Utils.findRequiredViewAsType(source, R.id.cb_isCompleted, "field 'cb_isCompleted'", AppCompatCheckBox.class);
    target.simpleSwitch = Utils.findRequiredViewAsType(source, R.id.simpleSwitch, "field 'simpleSwitch'", Switch.class);
    target.img_goal = Utils.findRequiredViewAsType(source, R.id.img_goal, "field 'img_goal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTermGoalAdapter.GoalListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of nulling an
    // already cleared holder.
    this.target = null;

    target.txt_goal_title = null;
    target.txt_goal_description = null;
    target.txt_goal_duration = null;
    target.txt_goal_duration_count = null;
    target.txt_start_date = null;
    target.relative_row = null;
    target.cb_isCompleted = null;
    target.simpleSwitch = null;
    target.img_goal = null;
  }
}
