/*
 * Fills the six @BindView fields of VideoListDisplayFragment from its inflated layout with
 * ButterKnife's required lookups, and unbind clears them again. The constructor throws if any id
 * is missing or has the wrong type, and unbind throws if the binding was already cleared.
 * VideoListDisplayFragment reaches this class through ButterKnife.bind in onCreateView.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class VideoListDisplayFragment_ViewBinding implements Unbinder {
  private VideoListDisplayFragment target;

  @UiThread
  public VideoListDisplayFragment_ViewBinding(VideoListDisplayFragment target, View source) {
    this.target = target;

    target.video_list_recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'video_list_recycler'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    // emptyView is declared as a plain View, so the untyped lookup needs no cast.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListDisplayFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_list_recycler = null;
    target.emptyTextView = null;
    target.emptyView = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;
  }
}
