/*
 * Lists a video's comments and posts new ones. onCreate reads the video and builds an authorized
 * service, and onCreateView builds the list and calls loadComments, which replaces the list with
 * the server's answer and is repeated by the reload button. submitComment sends the trimmed text,
 * guarded by showSending so that only one send runs at a time. It then appends the comment the
 * server returns.
 */
package com.norrano.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.adapters.CommentsAdapter;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.request.CommentPost;
import com.norrano.app.network.models.response.Comment;
import com.norrano.app.network.models.response.VideoListObject;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.NetworkLogUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A video's comments ("video" in the arguments: a VideoListObject.DataBean) and the field to post
 * one. An empty comment is not sent; while one is sent, its progress shows over the send button.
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

    /**
     * Read from the arguments in onCreate. Its id, cast to long, picks the comments to load and
     * the video each new comment is posted to.
     */
    VideoListObject.DataBean video;
    private VMService VMService;
    private CommentsAdapter commentsAdapter;

    public static VideoCommentsFragment newInstance(Bundle args) {
        VideoCommentsFragment fragment = new VideoCommentsFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_video_comments, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentsAdapter = new CommentsAdapter();
        recyclerView.setAdapter(commentsAdapter);
        loadComments();
        return rootView;
    }

    private void loadComments() {
        // One request with fixed arguments, whose body reaches the lambda. Clearing inside the
        // callback keeps the old comments until new ones arrive and stops a reload from doubling
        // them.
        load(VMService.getComments((long) video.getVideoID(), null, null, 1, 50), loadingImageView, errorLinearLayout, body -> {
            commentsAdapter.clear();
            commentsAdapter.addAll(body.getComments());
        });
    }

    private void showSending(boolean sending) {
        submitCommentProgressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        // Disabling the clickable frame stops a second tap from sending the same comment again
        // while the first is pending.
        submitCommentFrameLayout.setEnabled(!sending);
    }

    @OnClick(R.id.sumbit_comment_fl)
    public void submitComment() {
        String text = commentEditText.getText().toString().trim();
        // A comment made only of spaces trims to empty and is dropped without a request or a
        // message.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        showSending(true);
        Call<Comment> call = VMService.addComment((long) video.getVideoID(), new CommentPost(text));
        pendingCalls.add(call);
        call.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                // Reset on every response, good or bad, so the send button works again.
                showSending(false);
                // A response without a body counts as a network problem; the typed text stays in
                // the field so it can be sent again.
                if (response.body() == null) {
                    showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                    return;
                }
                // The field is emptied only after success, so a failed post keeps the text.
                commentEditText.setText("");
                commentsAdapter.add(response.body());
                // The new comment is appended last, so its position is the count minus one; with
                // three comments now shown, it scrolls to position 2.
                recyclerView.scrollToPosition(commentsAdapter.getItemCount() - 1);
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                NetworkLogUtility.logFailure(call, t);
                // A canceled call touches no view and shows no message. Any other failure restores
                // the button and reports a network problem.
                if (!call.isCanceled()) {
                    showSending(false);
                    showSnackBar(getView(), getString(R.string.check_your_network_connection), Snackbar.LENGTH_LONG);
                }
            }
        });
    }

    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {
        loadComments();
    }
}
