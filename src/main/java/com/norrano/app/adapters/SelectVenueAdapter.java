/*
 * Lists venue names as tappable rows, each with a delete icon. A row tap calls the shared
 * item-click listener with a null view, while a delete tap passes the icon view. A caller
 * therefore tells selection from deletion by the view argument.
 */
package com.norrano.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.network.models.response.VenueListResponse;

import java.util.List;

public class SelectVenueAdapter extends RecyclerView.Adapter<SelectVenueAdapter.SingleSelectionHolder> {
    private Context context;
    /**
     * Held by reference; the adapter reads it on every count and bind.
     */
    private List<VenueListResponse.VenueList> venueLists;

    private BaseAdapter.OnItemClickListener onItemClickListener;

    public SelectVenueAdapter(Context context, List<VenueListResponse.VenueList> venueLists, BaseAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.venueLists = venueLists;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return this.venueLists != null ? this.venueLists.size() : 0;
    }

    @Override
    public void onBindViewHolder(final SingleSelectionHolder holder, final int position) {

        holder.venueText.setText(venueLists.get(position).getVenueName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null view marks this as a whole-row selection, not a tap on a child view.
                onItemClickListener.onItemClick(position, null);
            }
        });

        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the delete icon so the listener can treat this as a removal request for
                // that position.
                onItemClickListener.onItemClick(position, holder.deleteImage);
            }
        });


    }

    @Override
    public SingleSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the row_selection layout, which must contain txtVenue and imgDelete.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selection, parent, false);
        return new SingleSelectionHolder(view);

    }

    public class SingleSelectionHolder extends RecyclerView.ViewHolder {

        TextView venueText;
        ImageView deleteImage;

        public SingleSelectionHolder(View itemView) {
            super(itemView);
            venueText = (TextView) itemView.findViewById(R.id.txtVenue);
            deleteImage = (ImageView) itemView.findViewById(R.id.imgDelete);
        }
    }

}
