/*
 * RecyclerView adapter over a show's expense records, built on BaseAdapter: createItemViewHolder
 * inflates analytic_row and wraps it in RowViewHolder, and bindItemViewHolder writes the name,
 * quantity and expense amount of the record at that position. The context passed to the
 * constructor is used only to read the currency string.
 */
package com.norrano.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.network.models.response.EndOfShowExpenseListObject;

import java.text.DecimalFormat;

/**
 * The expenses of a show on the analytics details screen: name, quantity and amount, read-only.
 */
public class AnalyticOfShowExpense extends BaseAdapter<EndOfShowExpenseListObject.DataBean> {

    /**
     * Two fixed decimals: 12.5 prints as 12.50 and 3 as 3.00. DecimalFormat takes the default
     * locale's symbols, so the decimal separator may be a comma.
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Held for the adapter's life and read on every bind for the currency string.
     */
    Context context;

    public AnalyticOfShowExpense(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.analytic_row, parent, false);
        return new RowViewHolder(v);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder rowViewHolder = (RowViewHolder) holder;
        // The position indexes the list directly; getItem throws for one outside it.
        EndOfShowExpenseListObject.DataBean expense = getItem(position);
        rowViewHolder.item_name_tv.setText(expense.getItem_name());
        rowViewHolder.item_quantity_tv.setText(String.valueOf(expense.getItem_quantity()));
        // Currency string first, then the formatted amount: an expense of 12.5 becomes the
        // currency string followed by 12.50.
        rowViewHolder.item_price_tv.setText(context.getString(R.string.currenecy) + format.format(expense.getItemExpenses()));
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
            // Fills the @BindView fields through the generated RowViewHolder binding; a missing id
            // in analytic_row throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
