package com.norrano.app.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.R;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the screens share: the calls a screen starts (those still running are cancelled when the
 * screen goes away), loading what fills a screen, a form's save answer, and picking an image.
 */
public class BaseFragment extends Fragment {

    /** The request code of pickImage(). */
    protected static final int PICK_IMAGE = 1;

    protected final List<Call> pendingCalls = new ArrayList<>();

    /** What a screen does with the answer a load brought. */
    protected interface OnLoaded<T> {
        void onLoaded(T body);
    }

    public void showSnackBar(View view, String message, int duration) {
        Snackbar.make(view, TrestleUtility.getFormattedText(message,
                FontCache.getTypeface("Ubuntu-Medium.ttf", getContext()), 16), duration).show();
    }

    /**
     * Sends a call that fills the screen: the loading view shows while it runs, the error view when it
     * fails or brings no answer; an answer goes to onLoaded.
     */
    protected <T> void load(Call<T> call, final View loadingView, final View errorView, final OnLoaded<T> onLoaded) {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        pendingCalls.add(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                loadingView.setVisibility(View.GONE);
                if (response.body() == null) {
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
                onLoaded.onLoaded(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                NetworkLogUtility.logFailure(call, t);
                if (!call.isCanceled()) {
                    loadingView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The answer to a form's save or delete: the loading view hides; once the server has it, its
     * message shows and close runs; its refusal, or a failure of the network, shows in a Snackbar.
     */
    protected Callback<CommonResponse> closeWhenSaved(final View loadingView, final Runnable close) {
        return new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingView.setVisibility(View.GONE);
                CommonResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    Toast.makeText(getActivity(), body.getMessage(), Toast.LENGTH_SHORT).show();
                    close.run();
                } else {
                    showSnackBar(getView(), body != null ? body.getMessage()
                            : getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                NetworkLogUtility.logFailure(call, t);
                if (!call.isCanceled()) {
                    loadingView.setVisibility(View.GONE);
                    if (NetworkUtility.isKnownException(t)) {
                        showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                    }
                }
            }
        };
    }

    /** Asks the device's gallery for an image; it comes back to onActivityResult (see pickedImage). */
    protected void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * The image the gallery gave back to pickImage(), as the multipart file part partName: named as
     * the picked file (keepFileName) or "image." and its type's extension. Null when the result is not
     * a picked image or the image can't be read.
     */
    protected MultipartBody.Part pickedImage(int requestCode, int resultCode, Intent intent, String partName, boolean keepFileName) {
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
            return null;
        }
        Uri uri = intent.getData();
        ContentResolver resolver = getActivity().getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        try (InputStream input = resolver.openInputStream(uri)) {
            RequestBody image = RequestBody.create(MediaType.parse(type), Okio.buffer(Okio.source(input)).readByteArray());
            String fileName = keepFileName ? uri.getLastPathSegment() : "image." + MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            return MultipartBody.Part.createFormData(partName, fileName, image);
        } catch (IOException e) {
            Log.e(getClass().getSimpleName(), "imagePick: " + uri, e);
            return null;
        }
    }

    /** The screen that gave itself to ConnectivityReceiver in onResume takes itself back as it goes. */
    @Override
    public void onPause() {
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            NorraNoApplication.getInstance().setConnectivityListener(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        for (Call call : pendingCalls) {
            call.cancel();
        }
        pendingCalls.clear();
        super.onDestroy();
    }
}
