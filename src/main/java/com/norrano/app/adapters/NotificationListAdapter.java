/*
 * Lists notifications in a RecyclerView, one row per entry of the list given to the constructor,
 * with title, message, created date text and an optional image loaded by Picasso. It extends
 * RecyclerView.Adapter directly instead of BaseAdapter, and its holder finds views with
 * findViewById rather than ButterKnife.
 */
package com.norrano.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.norrano.app.R;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.models.response.NotificationListData;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.SingleSelectionHolder> {

    private Context context;
    private List<NotificationListData.DataBean> dataList;
    private BaseAdapter.OnItemClickListener onItemClickListener;

    public NotificationListAdapter(Context context, List<NotificationListData.DataBean> dataList, BaseAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationListAdapter.SingleSelectionHolder holder, int position) {

        holder.title.setText(dataList.get(position).getTittle());
        holder.description.setText(dataList.get(position).getMessage());
        // The created date string is shown as received, with no reformatting.
        holder.time.setText(dataList.get(position).getCreatedDate());

        // The image view is shown or hidden on every bind because a reused holder would otherwise
        // keep the previous notification's visibility.
        if (dataList.get(position).getImageName() != null) {
            holder.image.setVisibility(View.VISIBLE);
            // Here toServer receives the full URL and its result is what Picasso loads, with the
            // placeholder shown until the image arrives.
            String url = ServiceGenerator.toServer("http://203.0.113.10:89/NotificationImage/" + dataList.get(position).getImageName());
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.image);


        } else {
            holder.image.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public NotificationListAdapter.SingleSelectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_list, parent, false);
        return new SingleSelectionHolder(v);
    }

    /**
     * Looks up its views once per inflated row, so binding only sets their contents.
     */
    static class SingleSelectionHolder extends RecyclerView.ViewHolder {

        TextView title, description, time;
        ImageView image;
        ConstraintLayout row;

        SingleSelectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_name);
            description = itemView.findViewById(R.id.description);
            image=itemView.findViewById(R.id.img_notification);
            row=itemView.findViewById(R.id.relative_row);
            time=itemView.findViewById(R.id.txt_time);
        }
    }
}
