package com.norrano.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * Add a goal. For now only the form and its bindings: checking, image picking and saving belong
 * to a later issue.
 */
public class AddGoalsFragment extends BaseFragment {
    @BindView(R.id.edt_goal)
    EditText edt_goal;
    @BindView(R.id.edt_descriptoin)
    EditText edt_descriptoin;
    @BindView(R.id.edt_duration_number)
    EditText edt_duration_number;
    @BindView(R.id.radioGroup_duration)
    RadioGroup radioGroup;
    @BindView(R.id.txt_days)
    TextView txt_days;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.error_goal_name)
    TextView error_goal_name;
    @BindView(R.id.error_goal_descripion)
    TextView error_goal_descripion;
    @BindView(R.id.error_goal_duration)
    TextView error_goal_duration;
    @BindView(R.id.radiogroup_type)
    RadioGroup radioGroup2;
    @BindView(R.id.loading_iv)
    LoadingImageView loding_iv;
    @BindView(R.id.btn_imagepick)
    Button btn_imagepick;
    @BindView(R.id.txt_img_picker)
    TextView txt_img_picker;
    @BindView(R.id.image_attach)
    ImageView image_attach;
    @BindView(R.id.error_image_null)
    TextView error_image_null;

    public static AddGoalsFragment newInstance(Bundle args) {
        AddGoalsFragment fragment = new AddGoalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_goals, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnTextChanged(R.id.edt_goal)
    void onNameChanged(CharSequence text) {
    }

    @OnTextChanged(R.id.edt_descriptoin)
    void onDescriptionChanged(CharSequence text) {
    }

    @OnTextChanged(R.id.edt_duration_number)
    void onDurationChanged(CharSequence text) {
    }

    @OnClick(R.id.cancel_action)
    void onClick(View view) {
    }

    @OnClick({R.id.btn_imagepick, R.id.txt_img_picker, R.id.image_attach, R.id.txt_image})
    void imagePick(View view) {
    }

    @OnClick(R.id.relAddGoal)
    void onsubmit(View view) {
    }
}
