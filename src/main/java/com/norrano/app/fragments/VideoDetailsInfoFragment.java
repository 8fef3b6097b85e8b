/*
 * Shows one video's details in two stages. onCreate reads the parcelled list item from the
 * arguments and builds the authorised API service. onCreateView then binds the views, fills the
 * fields the list item already holds, and starts a title search whose result fills the rest
 * through showVideo. The like and watch-later icons go through toggle, which changes an icon only
 * after the server accepts the request and then posts a bus event. Every request is added to the
 * inherited pendingCalls list, and the comments button hands the same arguments to
 * VideoCommentsFragment.
 */
package com.norrano.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.greenfrvr.hashtagview.HashtagView;
import com.norrano.app.R;
import com.norrano.app.bus.GlobalBus;
import com.norrano.app.bus.events.LikeVideoClickedEvent;
import com.norrano.app.bus.events.WatchLaterClickedEvent;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.Interactions;
import com.norrano.app.network.models.response.Video;
import com.norrano.app.network.models.response.VideoListObject;
import com.norrano.app.network.models.response.VideosEnvelope;
import com.norrano.app.ui.AvatarView;
import com.norrano.app.utilities.NetworkLogUtility;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A video's info page ("video" in the arguments: a VideoListObject.DataBean): title, counts and
 * description from the video coach's list; the uploader, the hashtags and the user's like and
 * watch-later state from the video site's copy of the video (found by its title). Like and watch
 * later are kept by the server (me/likes, me/watchlater) and shown by their icons' activated state.
 */
public class VideoDetailsInfoFragment extends BaseFragment {

    @BindView(R.id.title_tv)
    TextView titleTextView;
    @BindView(R.id.subtitle_tv)
    TextView subtitleTextView;
    @BindView(R.id.user_iv)
    AvatarView userImageView;
    @BindView(R.id.view_count_tv)
    TextView viewCountTextView;
    @BindView(R.id.upload_date_tv)
    TextView uploadDateTextView;
    @BindView(R.id.like_iv)
    ImageView likeImageView;
    @BindView(R.id.watch_later_iv)
    ImageView watchLaterImageView;
    @BindView(R.id.comments_iv)
    ImageView commentsImageView;
    @BindView(R.id.info_iv)
    ImageView infoImageView;
    @BindView(R.id.htv)
    HashtagView hashtagView;
    @BindView(R.id.description_tv)
    TextView descriptionTextView;
    @BindView(R.id.additional_info_ll)
    LinearLayout additionalInfoLinearLayout;

    /**
     * Set once in onCreate from the "video" argument, and read by onCreateView, the search and
     * both click handlers, so the arguments must carry it before the fragment is created.
     */
    VideoListObject.DataBean video;
    /**
     * Built in onCreate, before any view code runs, so every request made here carries the stored
     * access token.
     */
    private VMService VMService;

    /**
     * The bundle is kept as the fragment's arguments so onCreate can read "video" from it, and the
     * comments screen later gets the same bundle.
     */
    public static VideoDetailsInfoFragment newInstance(Bundle args) {
        VideoDetailsInfoFragment fragment = new VideoDetailsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = getArguments().getParcelable("video");
        VMService = ServiceGenerator.createAuthorizedService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_details_info, container, false);
        // Binding must come before the setText calls below, which write into the bound fields.
        ButterKnife.bind(this, rootView);
        titleTextView.setText(video.getVideoShortName());
        // The count is passed as the format argument of the video_view_count string resource.
        viewCountTextView.setText(getString(R.string.video_view_count, video.getTotalViews()));
        uploadDateTextView.setText(video.getUploadedAt());
        descriptionTextView.setText(video.getVideoDesc());
        // Started last, after the views are bound, because its callback writes into them.
        findVideo();
        return rootView;
    }

    private void findVideo() {
        // Searches by the video's short name; the replies are then matched by id below, because a
        // title search can return other videos too.
        Call<VideosEnvelope> call = VMService.findVideos(video.getVideoShortName(), null, null, 1, 50, null);
        pendingCalls.add(call);
        call.enqueue(new Callback<VideosEnvelope>() {
            @Override
            public void onResponse(Call<VideosEnvelope> call, Response<VideosEnvelope> response) {
                // A reply without a body, such as an error status, is ignored, so the screen keeps
                // only the list item's fields.
                if (response.body() != null) {
                    for (Video found : response.body().getVideos()) {
                        // Compares the site's long id with the list item's int id widened to long.
                        // Each match calls showVideo, so if several match, the last one shown is
                        // what stays on screen.
                        if (found.getId() == video.getVideoID()) {
                            showVideo(found);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideosEnvelope> call, Throwable t) {
                // Failures are only logged, and the screen keeps the list item's fields.
                NetworkLogUtility.logFailure(call, t);
            }
        });
    }

    /**
     * Fills the fields only the site's copy has, assuming the reply carries a channel, metadata
     * and interactions.
     */
    private void showVideo(Video found) {
        subtitleTextView.setText(found.getChannel().getName());
        // The picture path is appended to VMService.IMG_URL and moved by toServer onto the
        // configured server's scheme, host and port before Glide loads it.
        Glide.with(this).load(ServiceGenerator.toServer(VMService.IMG_URL + found.getChannel().getPicture())).into(userImageView);
        hashtagView.setData(found.getTags());
        Interactions interactions = found.getMetadata().getInteractions();
        // The activated state is the only on-screen record of like and watch-later, and the click
        // handlers read it to choose which request to send.
        likeImageView.setActivated(interactions.getLike().isAdded());
        watchLaterImageView.setActivated(interactions.getWatchlater().isAdded());
    }

    /** Sends the like or watch-later change; once the server has it, the icon shows it and the event is posted. */
    private void toggle(Call<ResponseBody> call, final ImageView imageView, final Object event) {
        pendingCalls.add(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Flips rather than sets, so it relies on the icon still showing the state the
                    // request was chosen from; for example, a like sent while not activated leaves
                    // it activated.
                    imageView.setActivated(!imageView.isActivated());
                    // Posted only after success, so bus listeners never see a change the server
                    // refused.
                    GlobalBus.getBus().post(event);
                } else {
                    showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                NetworkLogUtility.logFailure(call, t);
                // A cancelled call is logged but shows no snackbar, since it did not fail through
                // the network.
                if (!call.isCanceled()) {
                    showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                }
            }
        });
    }

    @OnClick(R.id.like_iv)
    public void onLikeImageViewClicked(View view) {
        // The id goes as a string; an activated icon sends unlike, otherwise like.
        String videoId = String.valueOf(video.getVideoID());
        toggle(likeImageView.isActivated() ? VMService.unlikeVideo(videoId) : VMService.likeVideo(videoId),
                likeImageView, new LikeVideoClickedEvent());
    }

    @OnClick(R.id.watch_later_iv)
    public void onWatchLaterImageViewClicked(View view) {
        String videoId = String.valueOf(video.getVideoID());
        toggle(watchLaterImageView.isActivated() ? VMService.removeVideoFromWatchLater(videoId) : VMService.addVideoToWatchLater(videoId),
                watchLaterImageView, new WatchLaterClickedEvent());
    }

    @OnClick(R.id.comments_iv)
    public void onCommentsImageViewClicked(View view) {
        // Replaces the activity's content_fl container and adds to the back stack, so Back returns
        // to this info page.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_fl, VideoCommentsFragment.newInstance(getArguments()))
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.info_iv)
    public void onInfoImageViewClicked(View view) {
        // Toggles between VISIBLE and GONE; any other state, such as INVISIBLE, becomes VISIBLE.
        additionalInfoLinearLayout.setVisibility(additionalInfoLinearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
