/*
 * Form for creating a goal. Each field's error updates as the user types and again on submit. A
 * valid submit sends name, description, duration unit, duration number, short or long term, user
 * id and an optional gallery image in one multipart call. setUp must follow view binding: it reads
 * the stored user's id, builds the service and ties the unit label to the radio group. The image
 * is set by onActivityResult after pickImage, and a successful save finishes the hosting activity
 * through BaseFragment's closeWhenSaved.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norrano.app.R;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.Utils;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Add a goal: name, description, duration and its unit, short or long term, and an optional image
 * from the device's gallery (multipart POST api/GoalAPI).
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
    RadioGroup goalTypeRadioGroup;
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

    VMService vmService;
    /**
     * Read once in setUp from the stored logged-in user and sent with every goal.
     */
    int userId;
    // The picked image as the GoalImagePath part; null sends no image
    MultipartBody.Part image;

    // A save or delete closes the form once the server has it
    Callback<CommonResponse> getResponse() {
        // On success this finishes the activity without the slide-out animation that the cancel
        // button adds.
        return closeWhenSaved(loding_iv, () -> getActivity().finish());
    }

    public static AddGoalsFragment newInstance(Bundle args) {
        AddGoalsFragment fragment = new AddGoalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_goals, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after ButterKnife.bind because it attaches a listener to the bound radioGroup.
        setUp();
        return rootView;
    }

    void setUp() {
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");
        // The unit beside the duration follows the chosen one
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                txt_days.setText(timeDuration());
            }
        });
    }

    String timeDuration() {
        // The unit sent to the server is the checked radio button's visible text, the same text
        // shown in txt_days.
        return ((RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
    }

    int goalType() {
        // Only the long-term button maps to 1. Any other checked button, or none at all (id -1),
        // gives 0, which is short term.
        return goalTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_long_term ? 1 : 0;
    }

    // Shows the error under an empty field; true if the field is filled
    boolean check(EditText field, TextView error) {
        // The error view is toggled both ways, so a field that becomes filled also hides the error
        // it showed earlier.
        boolean filled = !Utils.isEmpty(field.getText().toString());
        error.setVisibility(filled ? View.GONE : View.VISIBLE);
        return filled;
    }

    boolean validation() {
        // Name and description are checked into locals first, so one submit updates every field's
        // error. Chaining all three checks with && would stop at the first empty field and leave
        // the later errors unchanged.
        boolean name = check(edt_goal, error_goal_name);
        boolean description = check(edt_descriptoin, error_goal_descripion);
        return check(edt_duration_number, error_goal_duration) && name && description;
    }

    @OnTextChanged(R.id.edt_goal)
    void onNameChanged(CharSequence text) {
        check(edt_goal, error_goal_name);
    }

    @OnTextChanged(R.id.edt_descriptoin)
    void onDescriptionChanged(CharSequence text) {
        check(edt_descriptoin, error_goal_descripion);
    }

    @OnTextChanged(R.id.edt_duration_number)
    void onDurationChanged(CharSequence text) {
        check(edt_duration_number, error_goal_duration);
    }

    @OnClick(R.id.cancel_action)
    void onClick(View view) {
        getActivity().finish();
        // The closing slide-out animation replaces the default finish transition.
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }

    @OnClick({R.id.btn_imagepick, R.id.txt_img_picker, R.id.image_attach, R.id.txt_image})
    void imagePick(View view) {
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With keepFileName true, the part is named after the picked URI's last path segment, the
        // same text shown in txt_img_picker below.
        MultipartBody.Part picked = pickedImage(requestCode, resultCode, intent, "GoalImagePath", true);
        if (picked != null) {
            // A cancelled pick or an unreadable image returns null, so the previously chosen image
            // and its preview stay in place.
            image = picked;
            image_attach.setImageURI(intent.getData());
            txt_img_picker.setText(intent.getData().getLastPathSegment());
        }
    }

    @OnClick(R.id.relAddGoal)
    void onsubmit(View view) {
        if (validation()) {
            loding_iv.setVisibility(View.VISIBLE);
            Call<CommonResponse> call = vmService.postGoalData(Utils.createTextRequestBody(edt_goal.getText().toString().trim()),
                    Utils.createTextRequestBody(edt_descriptoin.getText().toString().trim()),
                    Utils.createTextRequestBody(timeDuration()),
                    Integer.parseInt(edt_duration_number.getText().toString().trim()), goalType(), userId, image);
            // Tracked so that BaseFragment.onDestroy cancels the call if the screen goes away
            // first. closeWhenSaved then ignores the cancelled failure apart from logging it.
            pendingCalls.add(call);
            call.enqueue(getResponse());
        }
    }
}
