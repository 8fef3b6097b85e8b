/*
 * Feeds a list of expense entries into a RecyclerView, using an item row and an optional footer
 * and no header. BaseAdapter decides which row to build from getItemViewType and calls the create
 * and bind hooks below. bindItemViewHolder fills a reused row with the name, quantity and
 * formatted price of the entry at that position. Taps are passed out in two ways: a delete tap
 * goes to the listener given to the constructor, and a row tap goes to BaseAdapter's
 * onItemClickListener. The footer switches between a loading state and an error state once its
 * holder has been registered through setFooterViewHolder.
 */
package com.norrano.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.network.OnItemClickListenerCustom;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.response.EndOfShowExpenseListObject;
import com.norrano.app.ui.LoadingImageView;

import java.text.DecimalFormat;

public class EndOfShowExpense extends
        BaseAdapter<EndOfShowExpenseListObject.DataBean> {


    /**
     * Holds the footer only after setFooterViewHolder has run. Until then the footer state methods
     * do nothing.
     */
    private FooterViewHolder footerViewHolder;
    private VMService VMService;
    /**
     * Prints exactly two decimals: 12.5 shows as "12.50" and 3 shows as "3.00".
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    private OnItemClickListenerCustom listener;
    Context context;

    /**
     * context must not be null, because bindItemViewHolder reads the currency string through it.
     * Listener receives delete taps.
     */
    public EndOfShowExpense(Context context, OnItemClickListenerCustom Listener) {
        this.listener = Listener;
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected void showFooterLoading() {
        // The error and loading layouts share the footer and are swapped, so only one of them is
        // visible at a time.
        if (footerViewHolder != null) {
            footerViewHolder.errorRelativeLayout.setVisibility(View.GONE);
            footerViewHolder.loadingFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder,
                                      final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        final EndOfShowExpenseListObject.DataBean expense = getItem(position);
        categoryViewHolder.edt_item.setText((expense.getItem_name()));
        categoryViewHolder.quantity.setText(String.valueOf(expense.getItem_quantity()));
        // The currency text comes from a string resource and goes before the number, so an expense
        // of 7.5 shows as that prefix followed by "7.50".
        categoryViewHolder.edt_price.setText(context.getString(R.string.currenecy) + format.format(expense.getItemExpenses()));
        categoryViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sends the position captured when the row was bound. The row tap below
                // instead reads getAdapterPosition at the moment of the tap. The false argument is
                // passed to onChecked the same way for every delete.
                listener.onChecked(false, position);
            }
        });

    }

    @Override
    public void addFooter() {
        // This only raises the flag. getItemViewType reads it, and it makes no change to the list
        // or the views itself.
        hasFooter = true;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_end_of_show_inventory, parent, false);
        final CategoryViewHolder Holder = new CategoryViewHolder(v);
        Holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This reads the position at tap time so the right entry is reported after the
                // list has changed. NO_POSITION, which a row being removed can return, is skipped.
                int position = Holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, Holder.itemView);
                }
            }
        });
        return Holder;
    }

    @Override
    protected void showFooterError() {
        // This is the mirror of showFooterLoading: loading is hidden and the error layout with its
        // reload button is shown.
        if (footerViewHolder != null) {
            footerViewHolder.loadingFrameLayout.setVisibility(View.GONE);
            footerViewHolder.errorRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setFooterViewHolder(RecyclerView.ViewHolder holder) {
        // This cast requires that the holder built by createFooterViewHolder is the one passed
        // here.
        footerViewHolder = (FooterViewHolder) holder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_footer, parent, false);
        final FooterViewHolder footerHolder = new FooterViewHolder(v);
        // The reload tap is ignored until BaseAdapter's onReloadClickListener has been set.
        footerHolder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
        return footerHolder;
    }

    // 2 = footer row, 1 = regular item row
    @Override
    public int getItemViewType(int position) {
        // Both conditions must hold. Without a footer, even the last position returns 1 and is
        // bound as an ordinary item.
        if (isLastPosition(position) && hasFooter) {
            return 2;
        } else {
            return 1;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loading_fl)
        FrameLayout loadingFrameLayout;

        @BindView(R.id.error_rl)
        RelativeLayout errorRelativeLayout;

        @BindView(R.id.loading_iv)
        LoadingImageView loadingImageView;

        @BindView(R.id.reload_btn)
        Button reloadButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The constructor labels every row "Expense" once. bindItemViewHolder never changes that text,
     * so reused holders keep it.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.edt_item)
        TextView edt_item;

        @BindView(R.id.quantity)
        TextView quantity;


        @BindView(R.id.edt_price)
        TextView edt_price;

        @BindView(R.id.img_delete)
        ImageView img_delete;

        @BindView(R.id.name_tv)
        TextView name_tv;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            name_tv.setText("Expense");
        }
    }
}
