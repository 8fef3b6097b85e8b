/*
 * Connects a VideoDetailsInfoFragment to the views of its inflated layout through ButterKnife's
 * Utils. The constructor looks up each view by id, stores it in the fragment's fields, and wires
 * four image views to the fragment's click handlers. Those four clickable views are also kept in
 * fields of this class so that unbind can detach their listeners later. The constructor runs on
 * the UI thread once per source view, and unbind may be called only once; a second call throws.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.greenfrvr.hashtagview.HashtagView;
import com.norrano.app.R;
import com.norrano.app.ui.AvatarView;

public class VideoDetailsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private VideoDetailsInfoFragment target;

  /**
   * Kept only so unbind can remove the like listener; it is the same object stored in
   * target.likeImageView, and the next three fields do the same for their buttons.
   */
  private View likeClickView;

  private View watchLaterClickView;

  private View commentsClickView;

  private View infoClickView;

  @UiThread
  public VideoDetailsInfoFragment_ViewBinding(final VideoDetailsInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTextView'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userImageView'", AvatarView.class);
    target.viewCountTextView = Utils.findRequiredViewAsType(source, R.id.view_count_tv, "field 'viewCountTextView'", TextView.class);
    target.uploadDateTextView = Utils.findRequiredViewAsType(source, R.id.upload_date_tv, "field 'uploadDateTextView'", TextView.class);
    // Lookup and cast are split here because the same view also receives a click listener; the
    // message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeImageView' and method 'onLikeImageViewClicked'");
    target.likeImageView = Utils.castView(view, R.id.like_iv, "field 'likeImageView'", ImageView.class);
    likeClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its reset is posted to
    // the main thread, so rapid repeat taps do not reach onLikeImageViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLikeImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_later_iv, "field 'watchLaterImageView' and method 'onWatchLaterImageViewClicked'");
    target.watchLaterImageView = Utils.castView(view, R.id.watch_later_iv, "field 'watchLaterImageView'", ImageView.class);
    watchLaterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWatchLaterImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments_iv, "field 'commentsImageView' and method 'onCommentsImageViewClicked'");
    target.commentsImageView = Utils.castView(view, R.id.comments_iv, "field 'commentsImageView'", ImageView.class);
    commentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommentsImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv, "field 'infoImageView' and method 'onInfoImageViewClicked'");
    target.infoImageView = Utils.castView(view, R.id.info_iv, "field 'infoImageView'", ImageView.class);
    infoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoImageViewClicked(clickedView);
      }
    });
    // Views without a click handler need only the typed lookup.
    target.hashtagView = Utils.findRequiredViewAsType(source, R.id.htv, "field 'hashtagView'", HashtagView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTextView'", TextView.class);
    target.additionalInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.additional_info_ll, "field 'additionalInfoLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsInfoFragment target = this.target;
    // Reading target before nulling it lets a second unbind fail fast instead of clearing an
    // already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views of the old layout; any fragment code that touches
    // these fields after unbind sees null.
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.userImageView = null;
    target.viewCountTextView = null;
    target.uploadDateTextView = null;
    target.likeImageView = null;
    target.watchLaterImageView = null;
    target.commentsImageView = null;
    target.infoImageView = null;
    target.hashtagView = null;
    target.descriptionTextView = null;
    target.additionalInfoLinearLayout = null;

    // Removing each listener drops the captured target from the view, so the view no longer
    // references the fragment through it.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    watchLaterClickView.setOnClickListener(null);
    watchLaterClickView = null;
    commentsClickView.setOnClickListener(null);
    commentsClickView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
  }
}
