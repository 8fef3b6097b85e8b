/*
 * Searches videos as the user changes the query and opens a tapped result. The search view calls
 * onQueryChange, which stores the trimmed query and calls search. search cancels the request still
 * in flight, resets the list, the error layout and the empty message, and then either stops on an
 * empty query or sends a new request. The reload button and the speech result feed the same path,
 * and searchCall and query are the state these steps share.
 */
package com.norrano.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.norrano.app.network.models.response.Video;
import com.norrano.app.network.models.response.VideosEnvelope;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.ui.MaterialSearchView;

import retrofit2.Call;

/**
 * Video search: a search bar over the results. Each change of the query (typed, cleared or
 * spoken) searches the videos' titles and descriptions (GET videos?query=) anew.
 */
public class SearchableFragment extends BaseFragment implements MaterialSearchView.OnQueryChangeListener, BaseAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.error_ll)
    LinearLayout errorLinearLayout;
    @BindView(R.id.error_tv)
    TextView errorTextView;
    @BindView(R.id.material_sv)
    MaterialSearchView materialSearchView;

    private VMService VMService;
    private VideoListAdapter videoListAdapter;
    /**
     * The latest request, kept so that the next search can cancel it; it stays null until the
     * first non-empty query.
     */
    private Call<VideosEnvelope> searchCall;
    /**
     * Starts empty, so a reload before any typing shows the search prompt and sends nothing.
     */
    private String query = "";

    public static SearchableFragment newInstance(Bundle args) {
        SearchableFragment fragment = new SearchableFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_searchable, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoListAdapter = new VideoListAdapter();
        videoListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(videoListAdapter);
        materialSearchView.setOnQueryChangeListener(this);
        return rootView;
    }

    @Override
    public void onQueryChange(String query) {
        // Trimmed, so a query made only of spaces counts as empty, and "cat " and "cat" search the
        // same.
        this.query = query.trim();
        search();
    }

    /** Searches for the query; a newer query cancels the search still running. */
    private void search() {
        if (searchCall != null) {
            // Canceled so that the earlier answer cannot add its videos to the list built for the
            // new query.
            searchCall.cancel();
        }
        // Cleared at once rather than in the callback, so old results vanish as soon as the query
        // changes, even when no request follows.
        videoListAdapter.clear();
        errorLinearLayout.setVisibility(View.GONE);
        // This prompt text is for the empty-query case; a finished search swaps it for the
        // no-results text.
        emptyTextView.setText(R.string.video_search_empty);
        emptyView.setVisibility(query.isEmpty() ? View.VISIBLE : View.GONE);
        // An empty query sends nothing and hides the loading image, so nothing suggests that a
        // search is running.
        if (query.isEmpty()) {
            loadingImageView.setVisibility(View.GONE);
            return;
        }
        searchCall = VMService.findVideos(query, null, null, 1, 50, null);
        load(searchCall, loadingImageView, errorLinearLayout, body -> {
            for (Video found : body.getVideos()) {
                videoListAdapter.add(found.toListItem());
            }
            // The text is changed only here, so the no-results message appears after a search with
            // 0 hits and not before one.
            emptyTextView.setText(R.string.video_search_no_results);
            emptyView.setVisibility(videoListAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** The words the platform's speech input heard become the query. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MaterialSearchView.REQUEST_SPEECH && resultCode == Activity.RESULT_OK) {
            // Only the first of the recognizer's results is used; RecognizerIntent orders them
            // from most to least likely.
            materialSearchView.setQuery(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
        intent.putExtra("video", videoListAdapter.getItem(position));
        startActivity(intent);
    }

    @OnClick(R.id.reload_btn)
    public void onReloadButtonClicked() {
        // Repeats the search for the current query, for example after a network error.
        search();
    }
}
