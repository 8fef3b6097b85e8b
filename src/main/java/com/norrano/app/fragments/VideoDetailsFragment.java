/*
 * Plays one video and handles unlocking it. onCreate reads the video, builds an authorized service
 * and takes the stored user's id. onCreateView sets the title and thumbnail, builds the player
 * with its listener and the seek bar listener, shows the lock state and, when present, the two
 * pages. Playing goes through onPlayButtonClicked, which loads the file once and calls countView;
 * the player listener then drives the loading image, the seek bar range, the replay button at the
 * end and progressUpdater. The unlock chain runs onPayment, then unlockVideo on confirmation, then
 * redeemPoints and playback; onPause pauses a playing video, and onDestroyView stops the updater
 * and releases the player.
 */
package com.norrano.app.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.LoginDataEnvelope;
import com.norrano.app.network.models.response.RedeemPointsResponse;
import com.norrano.app.network.models.response.VideoListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.NetworkLogUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A video's player and lock ("video" in the arguments: a VideoListObject.DataBean). The video file
 * (UploadedVideo/VideoGuidName) is given to the player only while the video is unlocked; its first
 * play counts a view. A locked video shows closed, and onPayment asks the server to unlock it with
 * the user's points: the user's balance first, then UnlockVideo (the server refuses when the points
 * are too few) and RedeemUserPoints, which takes the points off and gives the new balance.
 * Its pages (where the layout has them): the video's info and the related videos.
 */
public class VideoDetailsFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.sepv)
    SimpleExoPlayerView simpleExoPlayerView;
    @BindView(R.id.video_unlock)
    Button videoUnlockButton;
    @BindView(R.id.viewClosed)
    TextView viewClosedTextView;
    @BindView(R.id.exo_thumbnail)
    ImageView thumbnailImageView;
    @BindView(R.id.cast_info_tv)
    TextView castInfoTextView;
    @BindView(R.id.exo_shutter)
    View shutterView;
    @BindView(R.id.exo_progress)
    SeekBar exoSeekBar;
    @BindView(R.id.exo_play)
    ImageButton exoPlayButton;
    @BindView(R.id.exo_replay)
    ImageButton replayImageButton;
    @BindView(R.id.exo_btns_fl)
    FrameLayout exoButtonsFrameLayout;
    @BindView(R.id.control_view_ll)
    LinearLayout controlViewLinearLayout;
    @BindView(R.id.exo_content_frame)
    AspectRatioFrameLayout aspectRatioFrameLayout;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;

    /**
     * Read in onCreate; its locked flag and view count are changed in place as unlocking and view
     * counting succeed.
     */
    VideoListObject.DataBean video;
    /**
     * Created in onCreateView and released in onDestroyView, so it lives exactly as long as the
     * views.
     */
    SimpleExoPlayer player;
    private VMService VMService;
    /**
     * Read once in onCreate from the stored user, and used for the points, unlock and redeem
     * requests.
     */
    private int userId;
    /**
     * Set when a view request is sent and cleared only when that request fails, so each instance
     * counts at most one successful view.
     */
    private boolean viewCounted;

    public static VideoDetailsFragment newInstance(Bundle args) {
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = getArguments().getParcelable("video");
        VMService = ServiceGenerator.createAuthorizedService(getActivity());
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_details, container, false);
        ButterKnife.bind(this, rootView);
        toolbar.setTitle(video.getVideoShortName());
        // The thumbnail loads only when a name exists, and it covers the player until the first
        // play hides it.
        if (!TextUtils.isEmpty(video.getThumbnailGuidName())) {
            Glide.with(this).load(ServiceGenerator.toServer(VMService.BASE_IMG_URL + video.getThumbnailGuidName())).into(thumbnailImageView);
        }
        player = new SimpleExoPlayer.Builder(getContext()).build();
        // The listener is added before the player gets any media, so no state change is missed.
        player.addListener(playerListener);
        simpleExoPlayerView.setPlayer(player);
        exoSeekBar.setOnSeekBarChangeListener(seekBarListener);
        showLockState();
        if (viewPager != null) {
            // Only the current page is resumed; the other pages stop at STARTED.
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    // Both pages get this fragment's own arguments, so both read the same "video"
                    // key. Position 0 is the info page and any other position is the related list.
                    return position == 0 ? VideoDetailsInfoFragment.newInstance(getArguments()) : RelatedVideosFragment.newInstance(getArguments());
                }

                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return getString(position == 0 ? R.string.video_info : R.string.video_related);
                }
            });
            tabLayout.setupWithViewPager(viewPager);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when playback is wanted, so the play and pause buttons switch over; an
        // already paused player is left as it is.
        if (player.getPlayWhenReady()) {
            onPauseButtonClicked();
        }
    }

    @Override
    public void onDestroyView() {
        // The updater is removed before release, since a pending run would otherwise read the
        // position of a released player.
        exoSeekBar.removeCallbacks(progressUpdater);
        player.release();
        super.onDestroyView();
    }

    private void showLockState() {
        // Locked shows the closed label and the unlock button and hides the controls; unlocked
        // does the reverse.
        viewClosedTextView.setVisibility(video.isLocked() ? View.VISIBLE : View.GONE);
        videoUnlockButton.setVisibility(video.isLocked() ? View.VISIBLE : View.GONE);
        controlViewLinearLayout.setVisibility(video.isLocked() ? View.GONE : View.VISIBLE);
    }

    private void showPlaying(boolean playing) {
        exoPlayButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        exoButtonsFrameLayout.findViewById(R.id.exo_pause).setVisibility(playing ? View.VISIBLE : View.GONE);
        // Replay is hidden on every switch; only the end of playback shows it, and that happens
        // after this runs.
        replayImageButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.video_unlock)
    public void onPayment(View view) {
        Call<RedeemPointsResponse> call = VMService.getUserPoints(userId);
        pendingCalls.add(call);
        call.enqueue(new Callback<RedeemPointsResponse>() {
            @Override
            public void onResponse(Call<RedeemPointsResponse> call, Response<RedeemPointsResponse> response) {
                RedeemPointsResponse points = response.body();
                // A missing body or an empty data list is reported as a network problem, and no
                // dialog opens.
                if (points == null || points.getData() == null || points.getData().isEmpty()) {
                    showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                    return;
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.video_unlock_title)
                        .setMessage(getString(R.string.video_unlock_question, points.getData().get(0).getPointsEarned()))
                        .setPositiveButton(R.string.video_unlock, (dialog, which) -> unlockVideo())
                        .setNegativeButton(R.string.video_cancel, null)
                        .show();
            }

            @Override
            public void onFailure(Call<RedeemPointsResponse> call, Throwable t) {
                onCallFailure(call, t);
            }
        });
    }

    private void unlockVideo() {
        // Shown while waiting. It is hidden on any response, and on a failure unless the call was
        // canceled.
        loadingImageView.setVisibility(View.VISIBLE);
        Call<CommonResponse> call = VMService.unlockVideo(video.getVideoID(), userId);
        pendingCalls.add(call);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingImageView.setVisibility(View.GONE);
                CommonResponse unlocked = response.body();
                if (unlocked == null || !unlocked.isSuccess()) {
                    // A body that reports failure shows the server's own message; without a body,
                    // the network message is used.
                    showSnackBar(getView(), unlocked == null ? getString(R.string.check_your_network_connection) : unlocked.getMessage(), Snackbar.LENGTH_LONG);
                    return;
                }
                // The video is unlocked in place before playing, because onPlayButtonClicked
                // returns at once while the video is locked.
                video.setLocked(false);
                showLockState();
                // The redeem request runs without waiting; playback starts at once and does not
                // depend on it.
                redeemPoints();
                onPlayButtonClicked();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onCallFailure(call, t);
            }
        });
    }

    /** Takes the unlock's points off the user's balance and keeps the new balance with the user. */
    private void redeemPoints() {
        Call<RedeemPointsResponse> call = VMService.RedeemPoints(userId);
        pendingCalls.add(call);
        call.enqueue(new Callback<RedeemPointsResponse>() {
            @Override
            public void onResponse(Call<RedeemPointsResponse> call, Response<RedeemPointsResponse> response) {
                RedeemPointsResponse points = response.body();
                // Anything but a body with data leaves the stored balance as it was; failures are
                // only logged and nothing is shown.
                if (points != null && points.getData() != null && !points.getData().isEmpty()) {
                    LoginDataEnvelope.LoginData user = NorraNoPrefs.getAuthorizedUser(getActivity());
                    // Only PointsEarned is replaced; the rest of the stored user is read and saved
                    // back unchanged.
                    user.setPointsEarned(points.getData().get(0).getPointsEarned());
                    NorraNoPrefs.saveAuthorizedUser(getActivity(), user);
                }
            }

            @Override
            public void onFailure(Call<RedeemPointsResponse> call, Throwable t) {
                NetworkLogUtility.logFailure(call, t);
            }
        });
    }

    private void onCallFailure(Call<?> call, Throwable t) {
        NetworkLogUtility.logFailure(call, t);
        // A canceled call shows nothing and leaves the views alone.
        if (!call.isCanceled()) {
            loadingImageView.setVisibility(View.GONE);
            showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
        }
    }

    @OnClick(R.id.exo_play)
    public void onPlayButtonClicked() {
        if (video.isLocked()) {
            return;
        }
        // The file is set and prepared only while the player has no item, so later taps resume
        // from the current position instead of reloading.
        if (player.getMediaItemCount() == 0) {
            player.setMediaItem(MediaItem.fromUri(ServiceGenerator.toServer(VMService.BASE_VIDEO_URL + video.getVideoGuidName())));
            player.prepare();
        }
        player.play();
        thumbnailImageView.setVisibility(View.GONE);
        showPlaying(true);
        // Called on every play; countView itself sends at most one request at a time.
        countView();
    }

    @OnClick(R.id.exo_replay)
    public void onReplayButtonClicked() {
        // Returns to position 0 of the ended video and plays it; the media item stays loaded.
        player.seekTo(0);
        player.play();
        showPlaying(true);
    }

    @OnClick(R.id.exo_pause)
    public void onPauseButtonClicked() {
        player.pause();
        showPlaying(false);
    }

    /** One view for each time the screen is opened, at the first play. */
    private void countView() {
        if (viewCounted) {
            return;
        }
        // Set before the request, so plays made while it is pending send nothing more.
        viewCounted = true;
        Call<CommonResponse> call = VMService.setVideoViews(video.getVideoID());
        pendingCalls.add(call);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // Only the local count is raised, by one on each success.
                    video.setTotalViews(video.getTotalViews() + 1);
                } else {
                    // Cleared when the answer is a failure, so the next play tries again.
                    viewCounted = false;
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                NetworkLogUtility.logFailure(call, t);
                viewCounted = false;
            }
        });
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // The loading image shows only while buffering, and every other state hides it.
            loadingImageView.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            if (state == Player.STATE_READY) {
                // The duration in milliseconds becomes the seek bar's maximum, matching the
                // millisecond positions that progressUpdater sets; a 90-second video gives a
                // maximum of 90000.
                exoSeekBar.setMax((int) player.getDuration());
            } else if (state == Player.STATE_ENDED) {
                // The pause path runs first because it shows the play button and hides replay; the
                // next two lines then reverse that.
                onPauseButtonClicked();
                exoPlayButton.setVisibility(View.GONE);
                replayImageButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Removed first, so repeated changes never leave two update chains posting at once.
            exoSeekBar.removeCallbacks(progressUpdater);
            if (isPlaying) {
                // Runs at once, and then it reposts itself.
                progressUpdater.run();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The play button comes back so the user can try again, and the pause button is
            // hidden.
            showPlaying(false);
            showSnackBar(getView(), getString(R.string.video_cannot_play), Snackbar.LENGTH_LONG);
        }
    };

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            exoSeekBar.setProgress((int) player.getCurrentPosition());
            // Reposts itself every 500 ms, so the bar moves twice a second until
            // onIsPlayingChanged or onDestroyView removes it.
            exoSeekBar.postDelayed(this, 500);
        }
    };

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags seek. The updater's setProgress reports fromUser as false, so it never
            // seeks the player back.
            if (fromUser) {
                player.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
}
