/*
 * Feeds a RecyclerView with video rows and, optionally, a trailing footer row that holds a loading
 * frame, an error block and a reload button. addFooter appends an empty DataBean as a placeholder
 * and sets hasFooter, and removeFooter removes the last item again. getItemViewType uses that flag
 * plus the last position to mark the footer row. The inherited hooks create and bind each row
 * kind, keep the footer holder for clearFooterState, and pass item and reload clicks on to
 * inherited listeners.
 */
package com.norrano.app.adapters;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norrano.app.R;
import com.norrano.app.network.models.response.VideoListObject;

public class VideoListAdapter extends BaseAdapter<VideoListObject.DataBean> {

    private static String TAG = "VideoListAdapter";
    /**
     * Set by setFooterViewHolder once the footer row is created. It stays null until then, which
     * is why clearFooterState checks it first.
     */
    public FooterViewHolder footerViewHolder;

    @Override
    protected void clearFooterState() {
        // Hides both the error block and the loading frame, leaving the footer blank. Before any
        // footer holder exists it does nothing.
        if (footerViewHolder != null) {
            footerViewHolder.errorRelativeLayout.setVisibility(View.GONE);
            footerViewHolder.loadingFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFooterViewHolderAttached(RecyclerView.ViewHolder holder) {

    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListHolder videoViewHolder = (VideoListHolder) holder;
        // A null item leaves the recycled holder showing whatever it was last bound to.
        VideoListObject.DataBean videoListObject = getItem(position);

        if (videoListObject != null)
            videoViewHolder.bind(videoListObject);
    }

    @Override
    public void addFooter() {
        // The empty DataBean only reserves the last position. While hasFooter is true,
        // getItemViewType reports the footer type for that position rather than a video row.
        hasFooter = true;
        add(new VideoListObject.DataBean());
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        final VideoListHolder holder = new VideoListHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.video_coach_row_new,
                        parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured here, because recycling
                // moves the holder. NO_POSITION, for a holder being removed or laid out, is
                // ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null)
                    onItemClickListener.onItemClick(position, holder.itemView);
            }
        });
        return holder;
    }

    @Override
    protected void setFooterViewHolder(RecyclerView.ViewHolder holder) {
        footerViewHolder = (FooterViewHolder) holder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        FooterViewHolder holder = new FooterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_footer,
                        parent, false));
        holder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload tap is dropped if no listener has been set.
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // 2: footer row, 1: video row
        return (isLastPosition(position) && hasFooter) ? 2 : 1;
    }

    @Override
    public void removeFooter() {
        // It removes whatever item is last. Call it only while the placeholder added by addFooter
        // is still at the end.
        hasFooter = false;
        // The footer's placeholder is the last item.
        remove(getItem(getItemCount() - 1));
    }

    /**
     * Holds one video row's views, which ButterKnife fills in the constructor. bind then copies a
     * DataBean into them.
     */
    public static class VideoListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_thumbnail_iv)
        ImageView videoThumbnailImageView;

        @BindView(R.id.video_lock_iv)
        ImageView videoLockImageView;

        @BindView(R.id.duration_tv)
        TextView durationTextView;

        @BindView(R.id.title_tv)
        TextView titleTextView;

        @BindView(R.id.views_tv)
        TextView viewsTextView;

        @BindView(R.id.uploaded_on_tv)
        TextView uploadedOnTextView;

        @BindView(R.id.desc_tv)
        TextView desc_tv;

        public VideoListHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the matching _ViewBinding, so a layout missing a required
            // id fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }

        private void setUpLockImage(ImageView videoLockImageView, VideoListObject.DataBean videoListObject) {
            videoLockImageView.setImageResource(videoListObject.isLocked() ? R.drawable.ic_locked_video : R.drawable.ic_unlocked_video);
        }

        /**
         * Each setter handles one field. Those that skip empty values leave a recycled row's old
         * text or image in place.
         */
        public void bind(VideoListObject.DataBean video) {

            setUpThumbnail(videoThumbnailImageView, video);
            setUpLockImage(videoLockImageView, video);
            setUpTitle(titleTextView, video);
            setUpDuration(durationTextView, video);
            setUpTime(uploadedOnTextView, video);
            setUpViews(viewsTextView, video);
            setDesc(desc_tv, video);
        }

        public void setDesc(TextView desc_tv, VideoListObject.DataBean video) {

            String vdesc = video.getVideoDesc();

            // The text is set whatever it is, even null or empty. So, unlike the title, duration
            // and time setters, this one always replaces the previous row's description.
            this.desc_tv.setText(vdesc);
        }

        public void setUpDuration(TextView durationTextView, VideoListObject.DataBean videoListObject) {
            String vduration = videoListObject.getVduration();

            // A null or empty duration leaves the previous text untouched.
            if (!TextUtils.isEmpty(vduration))
                durationTextView.setText(vduration);
        }

        public void setUpThumbnail(ImageView videoThumbnailImageView, VideoListObject.DataBean videoListObject) {

            String thumbnailGuidName = videoListObject.getThumbnailGuidName();

            // Glide loads whatever ServiceGenerator.toServer returns for this string, not the raw
            // string.
            String URL = "http://203.0.113.10:89/ThumbnailImages/" + thumbnailGuidName;


            // With no thumbnail name, no load starts and the ImageView keeps its previous image.
            if (!TextUtils.isEmpty(thumbnailGuidName)) {
                Glide.with(
                        videoThumbnailImageView.getContext()
                ).load(
                        com.norrano.app.network.ServiceGenerator.toServer(URL)
                ).into(
                        videoThumbnailImageView
                );
                Log.d(TAG, "setUpThumbnail: " + URL);
            }
        }

        public void setUpTime(TextView uploadedOnTextView, VideoListObject.DataBean videoListObject) {
            String uploadedAt = videoListObject.getUploadedAt();

            if (!TextUtils.isEmpty(uploadedAt))
                uploadedOnTextView.setText(uploadedAt);
        }

        public void setUpTitle(TextView titleTextView, VideoListObject.DataBean videoListObject) {
            String videoShortName = videoListObject.getVideoShortName();

            if (!TextUtils.isEmpty(videoShortName))
                titleTextView.setText(videoShortName);
        }

        public void setUpViews(TextView viewsTextView, VideoListObject.DataBean videoListObject) {
            // Example: getTotalViews() of 42 becomes "42", which is shown as "42 view".
            String totalViews = String.valueOf(videoListObject.getTotalViews());

            if (!TextUtils.isEmpty(totalViews))
                viewsTextView.setText(totalViews + " view");
        }
    }

    /**
     * Holds the footer row's loading frame, error block, progress bar and reload button. The
     * adapter toggles the first two and wires the button in createFooterViewHolder.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loading_fl)
        FrameLayout loadingFrameLayout;

        @BindView(R.id.error_rl)
        RelativeLayout errorRelativeLayout;

        @BindView(R.id.loading_iv)
        ProgressBar loadingImageView;

        @BindView(R.id.reload_btn)
        Button reloadButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
