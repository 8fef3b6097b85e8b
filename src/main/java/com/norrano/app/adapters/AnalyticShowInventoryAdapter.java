/*
 * RecyclerView adapter over the inventory records of a show, built on BaseAdapter:
 * createItemViewHolder inflates analytic_row into a RowViewHolder, and bindItemViewHolder writes
 * the item's name, quantity and price into it. It shares the row layout with the expense adapter
 * but keeps no Context of its own.
 */
package com.norrano.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.network.models.response.EndOfShowInventoryListObject;

import java.text.DecimalFormat;

/**
 * The inventory sold at a show on the analytics details screen: name, quantity and price, read-only.
 */
public class AnalyticShowInventoryAdapter extends BaseAdapter<EndOfShowInventoryListObject.DataBean> {

    /**
     * Two fixed decimals for the price: 7.5 prints as 7.50; separators follow the default locale.
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.analytic_row, parent, false);
        return new RowViewHolder(v);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder rowViewHolder = (RowViewHolder) holder;
        EndOfShowInventoryListObject.DataBean inventory = getItem(position);
        rowViewHolder.item_name_tv.setText(inventory.getInvenoryName());
        rowViewHolder.item_quantity_tv.setText(String.valueOf(inventory.getQuantity()));
        // The currency string comes from the row view's own context, which is why this adapter
        // takes no Context; a price of 7.5 shows as that string followed by 7.50.
        rowViewHolder.item_price_tv.setText(rowViewHolder.itemView.getContext().getString(R.string.currenecy)
                + format.format(inventory.getInventoryPrice()));
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name_tv)
        TextView item_name_tv;

        @BindView(R.id.item_quantity_tv)
        TextView item_quantity_tv;

        @BindView(R.id.item_price_tv)
        TextView item_price_tv;

        public RowViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields; a missing id in analytic_row throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
