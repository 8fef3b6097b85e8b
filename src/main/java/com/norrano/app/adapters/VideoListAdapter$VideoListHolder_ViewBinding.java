/*
 * Fills the seven views of a VideoListAdapter.VideoListHolder row from the inflated row view, and
 * clears them again when unbound. The constructor stores the holder and assigns every field in one
 * pass. unbind reverses this and can run only once, because the stored holder is set to null and a
 * later call throws IllegalStateException. The holder's bind method then reads these fields.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrano.app.R;

public class VideoListAdapter$VideoListHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.VideoListHolder target;

  @UiThread
  public VideoListAdapter$VideoListHolder_ViewBinding(VideoListAdapter.VideoListHolder target,
      View source) {
    // The holder is kept only so that unbind can find the fields to clear.
    this.target = target;

    // Every lookup is required. If the passed view lacks one of these ids, or the view there has a
    // different widget class, construction throws at once, so the row layout must provide all
    // seven.
    target.videoThumbnailImageView = Utils.findRequiredViewAsType(source, R.id.video_thumbnail_iv, "field 'videoThumbnailImageView'", ImageView.class);
    target.videoLockImageView = Utils.findRequiredViewAsType(source, R.id.video_lock_iv, "field 'videoLockImageView'", ImageView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    target.viewsTextView = Utils.findRequiredViewAsType(source, R.id.views_tv, "field 'viewsTextView'", TextView.class);
    target.uploadedOnTextView = Utils.findRequiredViewAsType(source, R.id.uploaded_on_tv, "field 'uploadedOnTextView'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.VideoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the holder's references to the row's views. The holder must
    // not call bind after this point.
    target.videoThumbnailImageView = null;
    target.videoLockImageView = null;
    target.durationTextView = null;
    target.titleTextView = null;
    target.viewsTextView = null;
    target.uploadedOnTextView = null;
    target.desc_tv = null;
  }
}
