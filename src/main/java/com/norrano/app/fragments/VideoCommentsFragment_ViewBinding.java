/*
 * Binds the views of a video comments screen from a root view onto the fragment's fields, and
 * sends clicks on the submit frame and the reload button to the fragment's own methods. The
 * constructor does every lookup and listener hookup at once. unbind later clears the same fields
 * and listeners, and it may succeed only once per binding.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class VideoCommentsFragment_ViewBinding implements Unbinder {
  private VideoCommentsFragment target;

  /**
   * Kept only so unbind can detach this listener later; the fragment holds its own typed reference
   * to the same view.
   */
  private View submitCommentFrameLayoutView;

  private View reloadButtonView;

  @UiThread
  public VideoCommentsFragment_ViewBinding(final VideoCommentsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails here at bind time.
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEditText'", EditText.class);
    target.submitCommentImageView = Utils.findRequiredViewAsType(source, R.id.sumbit_comment_iv, "field 'submitCommentImageView'", ImageView.class);
    target.submitCommentProgressBar = Utils.findRequiredViewAsType(source, R.id.sumbit_comment_pb, "field 'submitCommentProgressBar'", ProgressBar.class);
    // Looked up untyped first because this one view both fills a field and takes a click listener,
    // and the raw reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.sumbit_comment_fl, "field 'submitCommentFrameLayout' and method 'submitComment'");
    target.submitCommentFrameLayout = Utils.castView(view, R.id.sumbit_comment_fl, "field 'submitCommentFrameLayout'", FrameLayout.class);
    submitCommentFrameLayoutView = view;
    // The debouncing listener ignores repeated taps in quick succession, so one burst of taps
    // triggers only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitComment();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
    // The reload button is looked up only for its click handler; no fragment field stores it.
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onReloadButtonClicked'");
    reloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above throw on any later unbind call.
    this.target = null;

    target.commentEditText = null;
    target.submitCommentImageView = null;
    target.submitCommentProgressBar = null;
    target.submitCommentFrameLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.loadingImageView = null;
    target.errorLinearLayout = null;
    target.errorTextView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    submitCommentFrameLayoutView.setOnClickListener(null);
    submitCommentFrameLayoutView = null;
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
