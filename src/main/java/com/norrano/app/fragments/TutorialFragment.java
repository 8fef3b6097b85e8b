/*
 * Shows a paged list of videos for the stored user, fetched page by page from a VMService client
 * built in onCreate. onResume resets to page 1 and fetches, the scroll listener added in
 * onViewCreated requests the next page when the last row comes into view, and reload retries the
 * current page. Every page goes through getVideoListFirstFetchCallBack, which replaces or appends
 * rows, keeps a footer while pages come back full, and sets isLastPage once a page comes back
 * short or empty. isLoading and isLastPage are shared between the scroll listener and that
 * callback. Taps open VideoDetailsActivity when connected; otherwise a snackbar reports no
 * internet.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.NorraNoApplication;
import com.norrano.app.R;
import com.norrano.app.activities.VideoDetailsActivity;
import com.norrano.app.adapters.BaseAdapter;
import com.norrano.app.adapters.VideoListAdapter;
import com.norrano.app.models.AccessToken;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.interceptors.AuthorizedNetworkInterceptor;
import com.norrano.app.network.models.response.VideoListObject;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.FontCache;
import com.norrano.app.utilities.NetworkLogUtility;
import com.norrano.app.utilities.NetworkUtility;
import com.norrano.app.utilities.TrestleUtility;

import java.net.HttpURLConnection;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorialFragment extends BaseFragment implements BaseAdapter.OnItemClickListener,
    BaseAdapter.OnReloadClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

  /**
   * A page with this many videos counts as full: it gets a footer and allows another fetch. For
   * example, 50 videos add a footer, while 37 set isLastPage.
   */
  public static final int PAGE_SIZE = 50;
  @BindView(R.id.rv)
  RecyclerView video_list_recycler;
  @BindView(R.id.loading_iv)
  LoadingImageView loadingImageView;
  @BindView(R.id.empty_tv)
  TextView emptyTextView;
  @BindView(android.R.id.empty)
  View emptyView;
  @BindView(R.id.error_ll)
  LinearLayout errorLinearLayout;
  @BindView(R.id.error_tv)
  TextView errorTextView;
  int userId;
  int connectionStatus = 0;
  String noInternetMessage;
  LinearLayoutManager layoutManager;
  private VideoListAdapter videoListAdapter;
  private Typeface font;
  private VMService VMService;
  private boolean isLoading = false;
  private boolean isLastPage = false;
  private int currentPage = 1;
  /**
   * Passed unchanged as the first argument of every getVideoList call.
   */
  int listType = 2;
  View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AccessToken accessToken = NorraNoPrefs.getAccessToken(getActivity());
    VMService = ServiceGenerator.createService(VMService.class, "http://203.0.113.10:89/virtualmanagerapi/",
      new AuthorizedNetworkInterceptor(accessToken));
    // Loaded here because the snackbar text in onItemClick and showSnack is formatted with it.
    font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_inspirational, container, false);
    ButterKnife.bind(this, rootView);

    // Read once per view and used by both snackbar paths.
    noInternetMessage = getString(R.string.message_internet);
    userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
    return rootView;

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    video_list_recycler.setLayoutManager(layoutManager);
    videoListAdapter = new VideoListAdapter();
    videoListAdapter.setOnItemClickListener(this);
    videoListAdapter.setOnReloadClickListener(this);
    video_list_recycler.setItemAnimator(new SlideInUpAnimator());
    // Attached at once while still empty, so the callback can clear rows, append rows or remove
    // the footer without setting the adapter first.
    video_list_recycler.setAdapter(videoListAdapter);
    // Removed again in onDestroyView.
    video_list_recycler.addOnScrollListener(recyclerViewOnScrollListener);
  }

  private void checkConnection() {
    boolean isConnected = ConnectivityReceiver.isConnected();
    showSnack(isConnected);
  }

  private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      // Worked example: with 50 rows, 8 visible and the first visible row at 42, 8 + 42 = 50
      // reaches the total and the next page is requested. pastVisibleItems is -1 when no row is
      // laid out, and the check below rejects that case.
      int visibleItemCount = layoutManager.getChildCount();
      int totalItemCount = layoutManager.getItemCount();
      int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

      // isLoading stops repeated onScrolled events from queuing the same page twice, and
      // isLastPage stops fetching after a short page.
      if (!isLoading && !isLastPage) {
        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
          // Fewer than PAGE_SIZE rows means the first page came back short, so nothing more is
          // fetched.
          if (totalItemCount >= PAGE_SIZE) {
            loadMoreItems();
          }
        }
      }
    }
  };

  /**
   * Sets isLoading before the call so the scroll check stays closed until a callback clears it.
   * currentPage is advanced before the request, so after a failure onReloadClick asks for that
   * same page again.
   */
  private void loadMoreItems() {
    isLoading = true;
    currentPage++;
    Call<VideoListObject> call = VMService.getVideoList(listType, currentPage, userId);
    pendingCalls.add(call);
    call.enqueue(getVideoListFirstFetchCallBack);
  }

  private Callback<VideoListObject> getVideoListFirstFetchCallBack = new Callback<VideoListObject>() {
    @Override
    public void onFailure(Call<VideoListObject> call, Throwable t) {
      NetworkLogUtility.logFailure(call, t);
      // A cancelled call only logs; isLoading and the spinner are left as they are.
      if (!call.isCanceled()) {
        loadingImageView.setVisibility(View.GONE);
        isLoading = false;
        if (NetworkUtility.isKnownException(t)) {
          errorTextView.setText("Can't load data.\nCheck your network connection.");
          errorLinearLayout.setVisibility(View.VISIBLE);
        }
      }

    }

    @Override
    public void onResponse(Call<VideoListObject> call, Response<VideoListObject> response) {
      loadingImageView.setVisibility(View.GONE);
      isLoading = false;
      if (response.isSuccessful()) {
        VideoListObject videoListObject = response.body();
        if (videoListObject != null) {
          List<VideoListObject.DataBean> videoList = videoListObject.getData();
          if (videoList != null && videoList.size() > 0) {
            // Page 1 replaces all rows. A later page first removes the old footer, so the new rows
            // follow the previous ones and any new footer ends up last.
            if (currentPage == 1) videoListAdapter.clear(); else videoListAdapter.removeFooter();
            videoListAdapter.addAll(videoList);
            if (videoList.size() >= PAGE_SIZE) {
              videoListAdapter.addFooter();
            } else {
              isLastPage = true;
            }
          } else if (currentPage > 1) {
            videoListAdapter.removeFooter();
            isLastPage = true;
          }
        }
        // Checked after any successful response, including one with a null body.
        if (videoListAdapter.isEmpty()) {
          emptyTextView.setText(getString(R.string.no_available_videos));
          emptyView.setVisibility(View.VISIBLE);
        }
      } else {
        // Only a 504 opens the error panel; other failing codes just hide the spinner.
        if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
          errorTextView.setText("Can't load data.\nCheck your network connection.");
          errorLinearLayout.setVisibility(View.VISIBLE);
        }
      }
    }
  };

  /**
   * Reads the row from the adapter, so the position matches what is shown, and a null item leaves
   * the tap unhandled. When offline, the snackbar anchors on the tapped view instead.
   */
  @Override
  public void onItemClick(int position, View view) {
    if (ConnectivityReceiver.isConnected()) {
      VideoListObject.DataBean item = videoListAdapter.getItem(position);
      if (item != null) {
        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", item);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
      }
    } else {
      connectionStatus = -1;
      Snackbar.make(view, TrestleUtility.getFormattedText(noInternetMessage, font, 16), Snackbar.LENGTH_LONG)
          .show();
    }
  }

  /**
   * Retries currentPage without advancing it and reuses the paging callback. A retry of page 1
   * therefore replaces the rows, while a retry of a later page appends them.
   */
  @Override
  public void onReloadClick() {
    Call<VideoListObject> call = VMService.getVideoList(listType, currentPage, userId);
    pendingCalls.add(call);
    call.enqueue(getVideoListFirstFetchCallBack);
  }

  /**
   * Drops the scroll listener from the old RecyclerView and resets paging so the next view starts
   * again at page 1.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    removeListeners();
    currentPage = 1;
  }

  private void removeListeners() {
    video_list_recycler.removeOnScrollListener(recyclerViewOnScrollListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    NorraNoApplication.getInstance().setConnectivityListener(this);
    // Each resume refetches page 1 and clears isLastPage, so the list is rebuilt from the start.
    // The registration above routes connectivity changes to onNetworkConnectionChanged.
    if (NetworkUtility.isNetworkAvailable(getContext())) {
      currentPage = 1;
      isLastPage = false;
      Call<VideoListObject> call = VMService.getVideoList(listType, currentPage, userId);
      pendingCalls.add(call);
      call.enqueue(getVideoListFirstFetchCallBack);
    } else {
      // Offline, no request is made: the spinner is hidden and the empty view asks the user to
      // check the connection.
      loadingImageView.setVisibility(View.GONE);
      emptyTextView.setText(getString(R.string.check_your_network_connection));
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onNetworkConnectionChanged(boolean isConnected) {
    showSnack(isConnected);
  }

  /**
   * Only a lost connection shows a snackbar. It anchors on R.id.frame_layout in the host activity,
   * so the host layout must contain that view.
   */
  private void showSnack(boolean isConnected) {
    if (!isConnected) {
      connectionStatus = -1;
      Snackbar.make(getActivity().findViewById(R.id.frame_layout),
          TrestleUtility.getFormattedText(noInternetMessage, font, 16),
          Snackbar.LENGTH_LONG).show();
    }
  }
}
