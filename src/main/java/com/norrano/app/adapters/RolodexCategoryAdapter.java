/*
 * Binds a list of rolodex category entries to RecyclerView rows, one row per entry showing its
 * category text. Each row's tap goes to the shared BaseAdapter.OnItemClickListener supplied by the
 * caller.
 */
package com.norrano.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.network.models.response.RolodexCategoryListResponse;

import java.util.List;

/**
 * Adapter for the rolodex category list. Each row shows the category's name; a tap on the row is
 * handed to the listener with the row's position, so the screen can open that category's contacts.
 */
public class RolodexCategoryAdapter extends RecyclerView.Adapter<RolodexCategoryAdapter.CategoryHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so the rows reflect whatever that list holds
     * whenever the adapter is asked to bind.
     */
    private List<RolodexCategoryListResponse.DataBean> dataList;

    private BaseAdapter.OnItemClickListener onItemClickListener;

    public RolodexCategoryAdapter(Context context, List<RolodexCategoryListResponse.DataBean> categoryList, BaseAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataList = categoryList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final CategoryHolder holder, int position) {

        holder.name.setText(dataList.get(position).getRolodexCategory());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured during
                // binding, so a row that has moved since it was bound still reports where it now
                // sits. It can be RecyclerView.NO_POSITION while the row is being removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false so that RecyclerView adds the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_rolodex_category, parent, false);
        return new CategoryHolder(view);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        TextView name;

        public CategoryHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder, so each bind only sets its text.
            name = (TextView) itemView.findViewById(R.id.txt_category_name);
        }
    }
}
