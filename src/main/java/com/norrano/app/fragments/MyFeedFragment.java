/*
 * Lists the clips of the user's feed items and opens a details screen when one is tapped. onCreate
 * builds the authorized service. onCreateView binds the views, wires a VideoListAdapter and starts
 * the first load. loadFeed passes the call, the loading view and the error panel to the inherited
 * load helper with a callback that rebuilds the list. The reload button runs the same load again.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrano.app.R;
import com.norrano.app.activities.VideoDetailsActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.VideoListAdapter;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.FeedItem;
import com.norrano.app.ui.LoadingImageView;


/**
 * The user's video feed (me/feed): each item's clip, as the server orders them.
 */
public class MyFeedFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.error_tv)
    TextView errorTextView;
    @BindView(R.id.reload_btn)
    Button reloadButton;

    /**
     * Named like its type; in expressions such as VMService.findMyFeedVideos the name resolves to
     * this field.
     */
    private VMService VMService;
    private VideoListAdapter videoListAdapter;

    public static MyFeedFragment newInstance(Bundle args) {
        MyFeedFragment fragment = new MyFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VMService = ServiceGenerator.createAuthorizedService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_feed, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoListAdapter = new VideoListAdapter();
        videoListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(videoListAdapter);
        loadFeed();
        return rootView;
    }

    private void loadFeed() {
        // Hidden before each load so that an earlier empty state does not linger during a reload.
        emptyView.setVisibility(View.GONE);
        load(VMService.findMyFeedVideos(1, 50), loadingImageView, errorLinearLayout, body -> {
            // Cleared first so a reload replaces the rows; each feed item adds exactly one row,
            // its clip's list item, in response order.
            videoListAdapter.clear();
            for (FeedItem item : body.getFeedItems()) {
                videoListAdapter.add(item.getClip().toListItem());
            }
            // Shown only when no items came back, for example zero feed items gives VISIBLE.
            emptyView.setVisibility(videoListAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        // The tapped row, looked up by adapter position, is passed to the details activity under
        // "video".
        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
        intent.putExtra("video", videoListAdapter.getItem(position));
        startActivity(intent);
    }

    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {
        // Repeats the full load; on success the current rows are cleared and rebuilt.
        loadFeed();
    }
}
