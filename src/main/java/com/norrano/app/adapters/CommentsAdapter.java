/*
 * Binds each Comment held by a BaseAdapter list into a video_comment_row view, looking up its
 * three text views at every bind.
 */
package com.norrano.app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.network.models.response.Comment;

/**
 * A video's comments, one row each: writer, day and text.
 */
public class CommentsAdapter extends BaseAdapter<Comment> {

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // An empty anonymous ViewHolder is enough because bindItemViewHolder finds its views each
        // time instead of caching them in fields.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_comment_row, parent, false)) {
        };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Three findViewById lookups per bind; a row layout missing any of the ids gives null and
        // a NullPointerException on setText.
        Comment comment = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.comment_user_tv)).setText(comment.getUserName());
        ((TextView) holder.itemView.findViewById(R.id.comment_date_tv)).setText(comment.getCreatedOn());
        ((TextView) holder.itemView.findViewById(R.id.comment_text_tv)).setText(comment.getText());
    }
}
