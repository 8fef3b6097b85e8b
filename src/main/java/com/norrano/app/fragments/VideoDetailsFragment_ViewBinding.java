/*
 * Binds views from an inflated layout into a VideoDetailsFragment's fields and wires four click
 * handlers to fragment methods. The constructor looks up each id under source, casts it to the
 * field's type, and keeps each clickable view in its own field so unbind can later detach its
 * listener. unbind clears the fragment's fields and those listeners, and may run only once per
 * binding; a second call throws.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class VideoDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its marker that the bindings were
   * already cleared.
   */
  private VideoDetailsFragment target;

  /**
   * Holds the raw view behind videoUnlockButton, kept only so unbind can remove its click
   * listener.
   */
  private View videoUnlockView;

  private View playButtonView;

  private View replayButtonView;

  /**
   * The pause button has no field in the fragment, so this is the only reference unbind has for
   * clearing its listener.
   */
  private View pauseButtonView;

  @UiThread
  public VideoDetailsFragment_ViewBinding(final VideoDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent under source, and the quoted description names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Optional lookups leave the field null when the layout lacks the id, so fragment code must
    // null-check viewPager and tabLayout.
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.sepv, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.video_unlock, "field 'videoUnlockButton' and method 'onPayment'");
    target.videoUnlockButton = Utils.castView(view, R.id.video_unlock, "field 'videoUnlockButton'", Button.class);
    videoUnlockView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap calls onPayment once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only onPayment receives the clicked view; the other three handlers take no arguments.
        target.onPayment(clickedView);
      }
    });
    target.viewClosedTextView = Utils.findRequiredViewAsType(source, R.id.viewClosed, "field 'viewClosedTextView'", TextView.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.exo_thumbnail, "field 'thumbnailImageView'", ImageView.class);
    target.castInfoTextView = Utils.findRequiredViewAsType(source, R.id.cast_info_tv, "field 'castInfoTextView'", TextView.class);
    // No cast here, so shutterView stays a plain View.
    target.shutterView = Utils.findRequiredView(source, R.id.exo_shutter, "field 'shutterView'");
    target.exoSeekBar = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'exoSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.exo_play, "field 'exoPlayButton' and method 'onPlayButtonClicked'");
    target.exoPlayButton = Utils.castView(view, R.id.exo_play, "field 'exoPlayButton'", ImageButton.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_replay, "field 'replayImageButton' and method 'onReplayButtonClicked'");
    target.replayImageButton = Utils.castView(view, R.id.exo_replay, "field 'replayImageButton'", ImageButton.class);
    replayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReplayButtonClicked();
      }
    });
    target.exoButtonsFrameLayout = Utils.findRequiredViewAsType(source, R.id.exo_btns_fl, "field 'exoButtonsFrameLayout'", FrameLayout.class);
    target.controlViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.control_view_ll, "field 'controlViewLinearLayout'", LinearLayout.class);
    target.aspectRatioFrameLayout = Utils.findRequiredViewAsType(source, R.id.exo_content_frame, "field 'aspectRatioFrameLayout'", AspectRatioFrameLayout.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    // Looked up only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.exo_pause, "method 'onPauseButtonClicked'");
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPauseButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsFragment target = this.target;
    // Reading target before nulling it turns a repeated unbind into this exception instead of a
    // null dereference on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references into the old view
    // hierarchy.
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.simpleExoPlayerView = null;
    target.videoUnlockButton = null;
    target.viewClosedTextView = null;
    target.thumbnailImageView = null;
    target.castInfoTextView = null;
    target.shutterView = null;
    target.exoSeekBar = null;
    target.exoPlayButton = null;
    target.replayImageButton = null;
    target.exoButtonsFrameLayout = null;
    target.controlViewLinearLayout = null;
    target.aspectRatioFrameLayout = null;
    target.loadingImageView = null;

    // Each anonymous listener captures the fragment, so removing the listeners also drops those
    // references from the views.
    videoUnlockView.setOnClickListener(null);
    videoUnlockView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    replayButtonView.setOnClickListener(null);
    replayButtonView = null;
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
  }
}
