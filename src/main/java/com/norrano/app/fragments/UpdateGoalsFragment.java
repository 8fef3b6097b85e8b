/*
 * Edits or deletes an existing goal using the add-goal form it inherits. onCreateView binds the
 * layout, runs the inherited setUp, parses the goal from the "goal" JSON argument and copies its
 * fields into the form. onsubmit sends the changed fields, and delete asks for confirmation before
 * removing the goal. Both requests are added to pendingCalls and are enqueued with the callback
 * from getResponse().
 */
package com.norrano.app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norrano.app.R;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.GoalListObject;
import com.norrano.app.utilities.Utils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;

/**
 * Change or delete a goal (the "goal" extra holds it as JSON): the add form, filled from the goal,
 * saved with its GoalId (updateGoalData), or deleted (DELETE api/GoalAPI).
 */
public class UpdateGoalsFragment extends AddGoalsFragment {
    @BindView(R.id.iv_add_goal)
    ImageView iv_add_goal;
    @BindView(R.id.relAddGoal)
    RelativeLayout relAddGoal;
    @BindView(R.id.txt_add_goal)
    TextView txt_add_goal;
    @BindView(R.id.delete_img)
    ImageView delete_img;

    /**
     * Parsed once in onCreateView. Its GoalId and IsComplete travel unchanged into the update, and
     * its GoalId also names the goal to delete.
     */
    GoalListObject.DataBean goal;

    public static UpdateGoalsFragment newInstance(Bundle args) {
        UpdateGoalsFragment fragment = new UpdateGoalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_update_goals, container, false);
        ButterKnife.bind(this, rootView);
        setUp();
        // The add icon is hidden because this screen always works on a goal that already exists.
        iv_add_goal.setVisibility(View.GONE);
        goal = new Gson().fromJson(getArguments().getString("goal"), GoalListObject.DataBean.class);
        edt_goal.setText(goal.getGoal());
        edt_descriptoin.setText(goal.getDescription());
        edt_duration_number.setText(String.valueOf(goal.getDuration()));
        // Checks the unit button whose label equals the goal's time duration, ignoring case. When
        // none matches, none is checked here, and when several match, the last one wins.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton unit = (RadioButton) radioGroup.getChildAt(i);
            if (unit.getText().toString().equalsIgnoreCase(goal.getTimeDuration())) {
                radioGroup.check(unit.getId());
            }
        }
        // A GoalType of 1 means long term; every other value, including 0, selects short term.
        goalTypeRadioGroup.check(goal.getGoalType() == 1 ? R.id.rb_long_term : R.id.rb_short_term);
        // Without an image name, neither the picker label nor the image is touched here. With one,
        // the name is shown and the image is loaded from the goals base address plus that name.
        if (goal.getGoalImageName() != null) {
            txt_img_picker.setText(goal.getGoalImageName());
            Picasso.with(getActivity()).load(ServiceGenerator.toServer(VMService.BASE_URL_Goals + goal.getGoalImageName()))
                    .placeholder(R.drawable.placeholder).into(image_attach);
        }
        return rootView;
    }

    @OnClick(R.id.relAddGoal)
    @Override
    void onsubmit(View view) {
        if (validation()) {
            loding_iv.setVisibility(View.VISIBLE);
            // parseInt throws on any text that is not an integer, so this step relies on
            // validation() accepting only a number in the duration field.
            Call<CommonResponse> call = vmService.updateGoalData(Utils.createTextRequestBody(edt_goal.getText().toString().trim()),
                    Utils.createTextRequestBody(edt_descriptoin.getText().toString().trim()),
                    Utils.createTextRequestBody(timeDuration()),
                    Integer.parseInt(edt_duration_number.getText().toString().trim()), goalType(), userId,
                    goal.isIsComplete(), goal.getGoalId(), image);
            pendingCalls.add(call);
            call.enqueue(getResponse());
        }
    }

    @OnClick(R.id.delete_img)
    void delete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                getActivity(), android.R.style.Theme_Dialog));
        builder.setTitle(R.string.goals_delete_goal);
        // Only "Yes" sends the delete; "No" has no listener and just closes the dialog.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                loding_iv.setVisibility(View.VISIBLE);
                Call<CommonResponse> call = vmService.deleteGoalData(goal.getGoalId());
                pendingCalls.add(call);
                call.enqueue(getResponse());
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }
}
