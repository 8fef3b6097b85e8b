/*
 * Shows the signed-in user's name, description and picture, a grid of tiles that open the app's
 * sections, and an unread-notification badge. The user data comes from NorraNoPrefs and is read
 * again on each resume, so edits made on other screens show up on return. onResume builds the
 * authorized service, fetches the unread count and only then registers a local receiver; that
 * receiver fetches the count again whenever a "pushNotification" broadcast arrives. onPause
 * unregisters the receiver, so it listens only while the screen is in the foreground.
 */
package com.norrano.app.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.norrano.app.R;
import com.norrano.app.dialogs.LogoutDialog;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.LoginDataEnvelope;
import com.norrano.app.network.models.response.NotificationCount;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.NetworkLogUtility;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.txt_shows)
    TextView txt_shows;
    @BindView(R.id.txt_goals)
    TextView txt_goals;
    @BindView(R.id.txt_inventory)
    TextView txt_inventory;
    @BindView(R.id.txt_video_coach)
    TextView txt_video_coach;
    @BindView(R.id.txt_rolodex)
    TextView txt_rolodex;
    @BindView(R.id.txt_more)
    TextView txt_more;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_desc)
    TextView user_desc;
    @BindView(R.id.user_proflie)
    ImageView user_proflile;
    @BindView(R.id.img_video_coach)
    ImageView img_video_coach;
    @BindView(R.id.img_shows)
    ImageView img_shows;
    @BindView(R.id.img_goals)
    ImageView img_goals;
    @BindView(R.id.img_rolodex)
    ImageView img_rolodex;
    @BindView(R.id.img_inventory)
    ImageView img_inventory;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.imgNotification)
    ImageView imgNotification;
    @BindView(R.id.txtNotificationCount)
    TextView txtNotificationCount;
    /**
     * This field shares its name with its type. It stays null until the first onResume, so
     * getUnReadNotificationCount must not run before then.
     */
    private VMService VMService;
    String userImageUrl;
    String userImageName;
    /**
     * Replaced in onCreate and again in every onResume with the user currently stored in prefs.
     */
    private LoginDataEnvelope.LoginData loginData;
    /**
     * Built in onCreate, but registered and unregistered in step with onResume and onPause.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Shared by every count request. Each result overwrites the badge, so the last reply to arrive
     * wins.
     */
    private retrofit2.Callback<NotificationCount> unreadNotificationCountCallback = new retrofit2.Callback<NotificationCount>() {
        @Override
        public void onResponse(Call<NotificationCount> call, Response<NotificationCount> response) {
            NotificationCount notification = response.body();
            if (response.isSuccessful() && notification != null) {
                // The badge is shown only for a positive count; for example, a count of 5 sets the
                // text to "5" and makes it visible.
                if (notification.isSuccess() && notification.getNotificationCount() > 0) {
                    txtNotificationCount.setText(String.valueOf(notification.getNotificationCount()));
                    txtNotificationCount.setVisibility(View.VISIBLE);
                } else {
                    txtNotificationCount.setText(String.valueOf(0));
                    txtNotificationCount.setVisibility(View.GONE);
                }
            } else {
                txtNotificationCount.setText(String.valueOf(0));
                txtNotificationCount.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<NotificationCount> call, Throwable throwable) {
            // A network failure is logged and the badge is hidden, so a stale count never stays on
            // screen.
            NetworkLogUtility.logFailure(call, throwable);
            txtNotificationCount.setText(String.valueOf(0));
            txtNotificationCount.setVisibility(View.GONE);
        }
    };

    /**
     * Runs asynchronously; the reply is handled by unreadNotificationCountCallback.
     */
    private void getUnReadNotificationCount() {
        Call<NotificationCount> call = VMService.getUnreadNotificationCount(loginData.getUserId());
        call.enqueue(unreadNotificationCountCallback);
    }

    /**
     * Uses the framework fragment manager, not the support one, to show the dialog.
     */
    private void logout() {
        LogoutDialog logoutDialog = new LogoutDialog();
        logoutDialog.show(getFragmentManager(), "Dialog Logout");
    }

    private void switchToEditProfile() {
        Intent intent = new Intent(HomeActivity.this, EditProfileActivity.class);
        // Request code 3 tags the edit-profile result. Fresh values are shown anyway because
        // onResume reloads the user from prefs.
        startActivityForResult(intent, 3);
    }

    private void switchToGoals() {
        Intent intent = new Intent(HomeActivity.this, GoalsActivity.class);
        startActivity(intent);
    }

    private void switchToInventory() {
        Intent intent = new Intent(HomeActivity.this, InventeryActivity.class);
        startActivity(intent);
    }

    private void switchToRolodex() {
        Intent intent = new Intent(HomeActivity.this, RolodexActivity.class);
        startActivity(intent);
    }

    private void switchToVideoCoach() {
        Intent intent = new Intent(HomeActivity.this, VideoCoachActivity.class);
        startActivity(intent);
    }

    private void switchToshows() {
        Intent intent = new Intent(HomeActivity.this, CalendarShowsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The picture and label of each tile share one case, so tapping either opens the same
        // screen.
        switch (v.getId()) {
            case R.id.user_proflie:
                // Only email-registered users may open the profile editor; for social-login users
                // the tap is only logged.
                if (loginData.getIsEMailUser())
                    switchToEditProfile();
                else
                    Log.d("Social User", "isEditProfile false");
                break;
            case R.id.img_video_coach:
            case R.id.txt_video_coach:
                switchToVideoCoach();
                break;
            case R.id.img_shows:
            case R.id.txt_shows:
                switchToshows();
                break;
            case R.id.img_goals:
            case R.id.txt_goals:
                switchToGoals();
                break;
            case R.id.img_rolodex:
            case R.id.txt_rolodex:
                switchToRolodex();
                break;
            case R.id.img_inventory:
            case R.id.txt_inventory:
                switchToInventory();
                break;
            // The "more" tile does not navigate; it opens the logout dialog.
            case R.id.img_more:
            case R.id.txt_more:
                logout();
                break;
            case R.id.user_name:
                startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
                break;
            case R.id.imgNotification:
                Intent intent = new Intent(HomeActivity.this, NotificationListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Every clickable view routes to this activity's onClick, which dispatches on the view id.
        txt_video_coach.setOnClickListener(this);

        txt_goals.setOnClickListener(this);
        txt_more.setOnClickListener(this);
        txt_inventory.setOnClickListener(this);
        txt_shows.setOnClickListener(this);
        txt_rolodex.setOnClickListener(this);
        txt_more.setOnClickListener(this);
        img_video_coach.setOnClickListener(this);
        img_goals.setOnClickListener(this);
        img_more.setOnClickListener(this);
        img_inventory.setOnClickListener(this);
        img_shows.setOnClickListener(this);
        img_rolodex.setOnClickListener(this);
        img_more.setOnClickListener(this);
        imgNotification.setOnClickListener(this);

        // Assumes an authorized user is stored; the fields read below come from this object.
        loginData = NorraNoPrefs.getAuthorizedUser(this);
        userImageName = loginData.getUserImageName();

        // Social-login users take their picture URL straight from prefs. Email users build it from
        // the server's user-image path plus the stored file name, and only when a name exists.
        if (!loginData.getIsEMailUser()) {
            userImageUrl = NorraNoPrefs.getUSER_IMAGE(this);
            Picasso.with(this).load(userImageUrl).placeholder(R.drawable.placeholder).into(user_proflile);
        } else {
            if (userImageName != null) {
                userImageUrl = ServiceGenerator.toServer("http://203.0.113.10:89/virtualmanagerapi/UserImages/" + userImageName);
                Picasso.with(this).load(userImageUrl).placeholder(R.drawable.placeholder).into(user_proflile);
            }
        }

        user_proflile.setOnClickListener(this);
        user_name.setOnClickListener(this);

        // Refreshes the unread count when a push notification is broadcast
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Objects.equals(action, "pushNotification")) {
                    getUnReadNotificationCount();
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no broadcast reaches this screen while it is
        // paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded here so that changes saved on other screens appear without recreating the
        // activity.
        loginData = NorraNoPrefs.getAuthorizedUser(this);
        String userFirstName = loginData.getFirstName();
        String userLastName = loginData.getLastName();

        String description = loginData.getUserDescription();
        // With no description the line is hidden; a non-null value is shown as-is, even an empty
        // one.
        if (description == null)
            user_desc.setVisibility(View.GONE);
        else
            user_desc.setText(description);

        // First and last name are joined with one space, e.g. "first" and "last" give "first
        // last".
        user_name.setText(userFirstName.concat(" ").concat(userLastName));
        Log.d("user_name", user_name.getText().toString());
        userImageName = loginData.getUserImageName();
        // Reloads the picture by file name for every user type. For social-login users whose name
        // is null, the picture set in onCreate stays.
        if (userImageName != null) {
            String imageUrl = ServiceGenerator.toServer("http://203.0.113.10:89/virtualmanagerapi/UserImages/" + userImageName);
            Picasso.with(this).load(imageUrl).placeholder(R.drawable.placeholder).into(user_proflile);
        }
        final AccessToken accessToken = NorraNoPrefs.getAccessToken(HomeActivity.this);
        // The service is rebuilt on each resume with the current access token. It has to exist
        // before the count call below and before the receiver can trigger that call.
        VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/", new AuthorizedNetworkInterceptor(accessToken));
        getUnReadNotificationCount();
        // Registered last, so a push that arrives during resume finds the service already built.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
    }
}
