/*
 * Shows inventory items in a RecyclerView. Each row gets a name, quantity, description,
 * two-decimal dollar price and an image loaded with Picasso. An optional footer row switches
 * between a loading panel and an error panel with a reload button. The create, bind and footer
 * methods override hooks of the inherited BaseAdapter, getItemViewType chooses the footer or item
 * type for each position, and row and reload taps go to listeners held in BaseAdapter.
 * showFooterLoading and showFooterError act only after setFooterViewHolder has stored a footer
 * holder.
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

import com.squareup.picasso.Picasso;
import com.norrano.app.R;
import com.norrano.app.network.OnItemClickListenerCustom;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.models.InventoryObject;
import com.norrano.app.ui.LoadingImageView;

import java.text.DecimalFormat;

public class InventoryListAdapter extends BaseAdapter<InventoryObject.DataBean> {

    private OnItemClickListenerCustom listener;
    /**
     * The pattern always prints two decimals, so a price of 3.5 becomes "3.50" and 12 becomes
     * "12.00".
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    Context context;

    public InventoryListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inventory, parent, false);
        final InventoryList holder = new InventoryList(v);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than captured at creation,
                // since RecyclerView reuses this holder for other items; NO_POSITION, seen while
                // the item is being removed or awaits layout, is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
        return holder;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {

    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InventoryList inventoryHolder = (InventoryList) holder;
        final InventoryObject.DataBean dataBean = getItem(position);

        inventoryHolder.inventory_name.setText(dataBean.getName());
        // String.valueOf turns the quantity into text so setText never receives an int, which it
        // would read as a string resource id.
        inventoryHolder.quantity.setText(String.valueOf(dataBean.getQuantity()));
        // Concatenating with an empty string makes a null description show as the text "null".
        inventoryHolder.description.setText("" + dataBean.getDescription());
        // A price of 4.5 is shown as "$4.50".
        inventoryHolder.price.setText("$" + format.format(dataBean.getPrice()));

        String imageName = dataBean.getInventoryImage();

        // With no image name, the placeholder is shown and a load still running for the row's
        // earlier item is cancelled.
        if (imageName != null) {
            // The image path is the server folder plus the item's image name. It goes through
            // ServiceGenerator.toServer before Picasso loads it into the row, and the placeholder
            // shows until the image arrives.
            String url = "http://203.0.113.10:89/virtualmanagerapi/InventoryImages/" + imageName;
            Picasso.with(context)
                    .load(ServiceGenerator.toServer(url))
                    .placeholder(R.drawable.placeholder)
                    .into(inventoryHolder.img_inventory);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.drawable.placeholder).into(inventoryHolder.img_inventory);
        }

    }


    /**
     * Row holder whose annotated fields are filled by the generated
     * InventoryListAdapter$InventoryList_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public static class InventoryList extends RecyclerView.ViewHolder {
        @BindView(R.id.img_inventory)
        ImageView img_inventory;

        @BindView(R.id.inventory_name)
        TextView inventory_name;

        @BindView(R.id.quantity)
        TextView quantity;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.description)
        TextView description;

        public InventoryList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void addFooter() {
        // Only raises hasFooter, which getItemViewType reads; unlike
        // LongTermGoalAdapter.addFooter, no placeholder item is added to the list.
        hasFooter = true;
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
    
    
    
    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_footer, parent, false);

        FooterViewHolder holder = new FooterViewHolder(v);

        // The footer starts with the loading panel hidden. showFooterLoading and showFooterError switch
        // between the loading and error panels.
        holder.loadingFrameLayout.setVisibility(View.GONE);

        // Reload taps are forwarded to the inherited onReloadClickListener and ignored while none
        // is set.
        holder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });

        return holder;
    }
    
    @Override
    protected void showFooterLoading() {
        // Hiding the error panel before showing the loading panel keeps only one of the two
        // visible; with no stored holder nothing happens.
        if (footerViewHolder != null) {
            footerViewHolder.errorRelativeLayout.setVisibility(View.GONE);
            footerViewHolder.loadingFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showFooterError() {
        if (footerViewHolder != null) {
            footerViewHolder.loadingFrameLayout.setVisibility(View.GONE);
            footerViewHolder.errorRelativeLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The most recently bound footer holder. showFooterLoading and showFooterError act on it.
     */
    public FooterViewHolder footerViewHolder;
    @Override
    protected void setFooterViewHolder(RecyclerView.ViewHolder vh) {
        // The cast throws ClassCastException for any holder not built by createFooterViewHolder.
        footerViewHolder = (FooterViewHolder) vh;
    }
    
    /**
     * Without hasFooter every position reports the item type, so the footer type appears only
     * after addFooter.
     */
    @Override
    public int getItemViewType(int position) {
        // 2 = footer row, 1 = item row
        return (isLastPosition(position) && hasFooter) ? 2 : 1;
    }

}
