/*
 * Displays the signed-in user's profile header and links to the edit-profile screen. Views are
 * bound in onCreateView, the toolbar becomes the activity's action bar in onViewCreated, and the
 * name and points are refreshed from the stored user on each onResume. Because of that refresh,
 * edits saved in EditProfileActivity show when the user returns.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;
import com.norrano.app.activities.EditProfileActivity;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.TrestleUtility;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends BaseFragment{
    View rootView ;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView (R.id.txt_edt_profile)
    TextView txt_edt_profile;
    @BindView(R.id.user_proflie) CircleImageView user_proflile;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_points)TextView user_points;
    @BindView (R.id.txt_following) TextView txt_following;
    @BindView (R.id.txt_followers) TextView txt_followers;
    @BindView(R.id.txt_facebook) TextView txt_facebook;
    @BindView (R.id.txt_instagram) TextView txt_instagram;
    @BindView(R.id.txt_twitter) TextView txt_twitter;
    @BindView (R.id.txt_linked_in) TextView txt_linked_in;
    @BindView (R.id.txt_pintrest) TextView txt_pintrest;
    @BindView (R.id.txt_behance) TextView txt_behance;
    private Typeface font;
    public static ProfileFragment newInstance() {
        // Unlike OutOfStockInventoryFragment, no arguments bundle is attached.
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView  = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this,rootView);
        // Loaded here because onViewCreated, which runs next, uses it for the toolbar title.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A non-null email is shown even if empty. Otherwise the first name is shown, and it is
        // replaced by "first last" when both are present. With email null, first "A" and last ""
        // the label reads "A"; with both names empty it keeps its previous text.
        if(NorraNoPrefs.getAuthorizedUser(getActivity()).getEmailID()!=null)
        {
            user_name.setText(NorraNoPrefs.getAuthorizedUser(getActivity()).getEmailID());
        }
        else{
            String firstName = NorraNoPrefs.getAuthorizedUser(getActivity()).getFirstName();
            String lastName = NorraNoPrefs.getAuthorizedUser(getActivity()).getLastName();
            if(!TextUtils.isEmpty(firstName))
            {
                user_name.setText(firstName);
            }
            if(!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName))
            {
                user_name.setText(firstName + " " + lastName);
            }
        }

        // Prefixes the stored points, so 12 displays as "Points : 12".
        user_points.setText("Points : "+NorraNoPrefs.getAuthorizedUser(getActivity()).getPointsEarned());
    }

    @OnClick(R.id.txt_edt_profile)
    void onEditProfileClicked(View view)
    {
        startActivity(new Intent(getActivity(), EditProfileActivity.class));
        // Applies the enter animation as both the incoming and outgoing transition.
        getActivity().overridePendingTransition(R.anim.enter, R.anim.enter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be an AppCompatActivity and throws ClassCastException
        // otherwise.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_light);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Title is styled with the font loaded in onCreateView.
            CharSequence formattedTitle = TrestleUtility.getFormattedText(getString(R.string.profile), font);
            actionBar.setTitle(formattedTitle);
        }
    }
}
