/*
 * Shows a logout confirmation dialog. onCreateView inflates the layout, binds both buttons, reads
 * the signed-in user's id and builds the API client. The OK button then sends a logout request,
 * and its callback signs the user out locally and restarts at LauncherActivity. Every request is
 * recorded in calls so onDestroyView can cancel any still pending before it releases the bindings.
 * onCreateView must run before OK is tapped, since it creates calls, userId and vmService.
 */
package com.norrano.app.dialogs;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.login.LoginManager;
import com.norrano.app.R;
import com.norrano.app.activities.LauncherActivity;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutDialog extends DialogFragment {

  /**
   * Requests started by this dialog; created in onCreateView, cancelled and emptied in
   * onDestroyView.
   */
  protected List<Call> calls;
  Unbinder unbinder;
  @BindView(R.id.cancel_btn)
  TextView cancelTextView;
  @BindView(R.id.ok_btn)
  TextView okTextView;
  Typeface typeface;
  int userId;
  Activity activity;
  private VMService vmService;
  /**
   * Handles the logout response; only a successful reply with a body triggers the local sign-out.
   */
  private Callback<CommonResponse> logoutResponse = new Callback<CommonResponse>() {

    @Override
    public void onFailure(final Call<CommonResponse> call, final Throwable throwable) {
      NetworkLogUtility.logFailure(call, throwable);
      // A call cancelled by onDestroyView also lands here, so the isCanceled check keeps a closing
      // dialog from showing a network toast.
      if (!call.isCanceled() && NetworkUtility.isKnownException(throwable)) {
        Toast.makeText(activity, R.string.check_your_network_connection, Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onResponse(final Call<CommonResponse> call, final Response<CommonResponse> response) {
      // The local sign-out runs only after a 2xx status with a non-null body.
      if (response.isSuccessful() && response.body() != null) {
        if (NorraNoPrefs.getIsFb(getActivity())) {
          LoginManager.getInstance().logOut();
        }

        NorraNoPrefs.signOut(getActivity());
        NorraNoPrefs.setIsLogin(getActivity(), false);
        LoginManager.getInstance().logOut();
        // Starts LauncherActivity before finishing the host activity, so the user lands on the
        // launcher instead of leaving the app.
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getDialog().dismiss();
        getActivity().finish();
      } else {
        // On a 504 the network toast is shown and then the generic error toast as well.
        if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
          Toast.makeText(getActivity(), R.string.check_your_network_connection, Toast.LENGTH_SHORT).show();
        }
        Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
      }
    }
  };

  /**
   * The arguments bundle is empty; the user id comes from preferences in onCreateView.
   */
  public static LogoutDialog newInstance() {
    LogoutDialog frag = new LogoutDialog();
    Bundle args = new Bundle();
    frag.setArguments(args);
    return frag;
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // Kept so the failure path can show a toast through this stored activity.
    activity = getActivity();
  }

  @OnClick(R.id.cancel_btn)
  public void onCancelButtonClicked(final View view) {
    getDialog().dismiss();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_logout, container, false);

    unbinder = ButterKnife.bind(this, rootView);
    typeface = FontCache.getTypeface("Ubuntu-Medium.ttf", getActivity());

    calls = new ArrayList<Call>();

    userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();

    vmService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/");

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancelling here sends each pending callback to onFailure with isCanceled true, so no success
    // path runs against a destroyed view.
    for (Call call : calls) {
      call.cancel();
    }
    calls.clear();
    // Runs last, after the pending calls are cancelled; the binding throws if it is unbound twice.
    unbinder.unbind();
  }

  @OnClick(R.id.ok_btn)
  public void onOkButtonClicked(final View view) {
    // Each tap adds a new request for the stored userId; separate taps can leave several calls
    // pending, and all are cancelled together in onDestroyView.
    Call<CommonResponse> logoutCall = vmService.logout(userId, 1);
    calls.add(logoutCall);
    logoutCall.enqueue(logoutResponse);
  }
}
