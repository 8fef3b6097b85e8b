/*
 * Fills a ShortTermGoalAdapter.GoalListHolder's nine view fields from its goals row and clears
 * them on unbind. Each required lookup throws if its id is absent from the layout or the view is
 * not of the stated type, naming the field. This lets a layout mismatch fail at holder creation
 * rather than later during binding.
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

public class ShortTermGoalAdapter$GoalListHolder_ViewBinding implements Unbinder {
  private ShortTermGoalAdapter.GoalListHolder target;

  @UiThread
  public ShortTermGoalAdapter$GoalListHolder_ViewBinding(ShortTermGoalAdapter.GoalListHolder target,
      View source) {
    this.target = target;

    target.txt_goal_title = Utils.findRequiredViewAsType(source, R.id.txt_goal_title, "field 'txt_goal_title'", TextView.class);
    target.txt_goal_description = Utils.findRequiredViewAsType(source, R.id.txt_goal_description, "field 'txt_goal_description'", TextView.class);
    target.txt_goal_duration = Utils.findRequiredViewAsType(source, R.id.txt_goal_duration, "field 'txt_goal_duration'", TextView.class);
    target.txt_goal_duration_count = Utils.findRequiredViewAsType(source, R.id.txt_goal_duration_count, "field 'txt_goal_duration_count'", TextView.class);
    target.txt_start_date = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txt_start_date'", TextView.class);
    target.relative_row = Utils.findRequiredViewAsType(source, R.id.relative_row, "field 'relative_row'", RelativeLayout.class);
    // The field cb_isIsCompleted is bound to the view with id cb_isCompleted; the field and id
    // names differ.
    target.cb_isIsCompleted = Utils.findRequiredViewAsType(source, R.id.cb_isCompleted, "field 'cb_isIsCompleted'", AppCompatCheckBox.class);
    // Switch here is the framework android.widget.Switch, so the layout must use that class or a
    // subclass of it.
    target.simpleSwitch = Utils.findRequiredViewAsType(source, R.id.simpleSwitch, "field 'simpleSwitch'", Switch.class);
    target.img_goal = Utils.findRequiredViewAsType(source, R.id.img_goal, "field 'img_goal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortTermGoalAdapter.GoalListHolder target = this.target;
    // Guards against a double unbind, which would otherwise null fields of a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so the holder no longer references the row hierarchy.
    target.txt_goal_title = null;
    target.txt_goal_description = null;
    target.txt_goal_duration = null;
    target.txt_goal_duration_count = null;
    target.txt_start_date = null;
    target.relative_row = null;
    target.cb_isIsCompleted = null;
    target.simpleSwitch = null;
    target.img_goal = null;
  }
}
