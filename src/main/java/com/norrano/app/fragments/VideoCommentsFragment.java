package com.norrano.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * A video's comments and the field to post one. Loading and posting come in a later issue.
 */
public class VideoCommentsFragment extends BaseFragment {

    @BindView(R.id.comment_et)
    EditText commentEditText;
    @BindView(R.id.sumbit_comment_iv)
    ImageView submitCommentImageView;
    @BindView(R.id.sumbit_comment_pb)
    ProgressBar submitCommentProgressBar;
    @BindView(R.id.sumbit_comment_fl)
    FrameLayout submitCommentFrameLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.error_tv)
    TextView errorTextView;

    public static VideoCommentsFragment newInstance(Bundle args) {
        VideoCommentsFragment fragment = new VideoCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_comments, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.sumbit_comment_fl)
    public void submitComment() {
        // Later issue: post the comment.
    }

    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {
        // Later issue: load the comments again.
    }
}
