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

import com.greenfrvr.hashtagview.HashtagView;
import com.norrano.app.R;
import com.norrano.app.ui.AvatarView;

/**
 * A video's info page: title, uploader, counts, like / watch later / comments / info actions and
 * the additional info. Filling it and the actions come in a later issue.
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

    public static VideoDetailsInfoFragment newInstance(Bundle args) {
        VideoDetailsInfoFragment fragment = new VideoDetailsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_details_info, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.like_iv)
    public void onLikeImageViewClicked(View view) {
        // Later issue: like or unlike the video.
    }

    @OnClick(R.id.watch_later_iv)
    public void onWatchLaterImageViewClicked(View view) {
        // Later issue: add to or remove from watch later.
    }

    @OnClick(R.id.comments_iv)
    public void onCommentsImageViewClicked(View view) {
        // Later issue: open the comments.
    }

    @OnClick(R.id.info_iv)
    public void onInfoImageViewClicked(View view) {
        // Later issue: show or hide the additional info.
    }
}
