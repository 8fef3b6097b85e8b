/*
 * Feeds a RecyclerView with show entries and an optional footer row, filling in the hooks that
 * BaseAdapter calls for creating and binding holders. Each show row gets its title and a formatted
 * date with time. It also gets an end-of-day control that appears once the show's start has
 * passed, and an analytics control shown when the entry's flag equals 1. Taps on the row or either
 * control are forwarded with the adapter position to the listeners held by BaseAdapter. The footer
 * holder is kept in a field once BaseAdapter hands it over, so later loading and error calls can
 * switch between its two panels.
 */
package com.norrano.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrano.app.R;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.DateUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowListAdapter extends BaseAdapter<ShowListObject.DataBean> {

    /**
     * Set only through setFooterViewHolder and null until then, so the footer state methods do
     * nothing before the footer has been bound.
     */
    public FooterViewHolder footerViewHolder;

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_footer, parent, false);
        FooterViewHolder footerViewHolder = new FooterViewHolder(view);
        // The footer starts with its loading panel hidden; showFooterLoading reveals it later.
        footerViewHolder.loadingFrameLayout.setVisibility(View.GONE);
        footerViewHolder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload listener may be unset, in which case a tap does nothing.
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
        return footerViewHolder;
    }

    @Override
    protected void setFooterViewHolder(RecyclerView.ViewHolder holder) {
        footerViewHolder = (FooterViewHolder) holder;
    }

    /**
     * Only the last position can be a footer, and only while hasFooter is true; with hasFooter
     * false the last row still returns 1 and is bound as a show.
     */
    @Override
    public int getItemViewType(int position) {
        // 2 marks the footer row, 1 a regular show row
        return isLastPosition(position) && hasFooter ? 2 : 1;
    }

    @Override
    protected void showFooterLoading() {
        if (footerViewHolder != null) {
            // The error panel is hidden before loading is shown, so at most one of the two panels
            // is visible at a time.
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

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        // This adapter has no header layout, so the hook returns null.
        return null;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {

    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_row, parent, false);

        final ShowListHolder holder = new ShowListHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at creation because the
                // holder is reused for different rows; NO_POSITION, for example while the row is
                // being removed, suppresses the callback.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, holder.itemView);
                    }
                }
            }
        });

        holder.showEndOfDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (buttonClickListener != null) {
                        // Both controls report to the same listener; the View argument tells the
                        // receiver which one was tapped.
                        buttonClickListener.onButtonClick(position, holder.showEndOfDay);
                    }
                }
            }
        });

        holder.btnShowAnalytics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onButtonClick(position, holder.btnShowAnalytics);
                    }
                }
            }
        });

        return holder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int pos) {

        ShowListHolder showListHolder = (ShowListHolder) holder;
        ShowListObject.DataBean dataBean = getItem(pos);
        showListHolder.txt_Show_title.setText(dataBean.getShowName());
        // DateUtility turns the date string into seconds and reformats it; the time text is
        // appended unchanged after two spaces.
        String formatDate = DateUtility.MMMddyyyy(DateUtility.dateToSeconds(dataBean.getShowDate()));
        showListHolder.txt_Show_date.setText(formatDate.concat("  ").concat(dataBean.getShowTime()));
        // Visible once the combined date and time lies before the current clock; see isPastDate
        // for how an unparseable value is treated.
        if (isPastDate(dataBean.getShowDate(), dataBean.getShowTime())) {
            showListHolder.showEndOfDay.setVisibility(View.VISIBLE);
        } else {
            showListHolder.showEndOfDay.setVisibility(View.GONE);
        }
        if (dataBean.getIsAnalytics() == 1) {
            showListHolder.btnShowAnalytics.setVisibility(View.VISIBLE);
        } else {
            showListHolder.btnShowAnalytics.setVisibility(View.GONE);
        }

    }

    private boolean isPastDate(String date, String time) {
        // Joins a date in dd-MMM-yyyy form and a time such as 7:30 PM with a single space so the
        // result matches the pattern used in milliseconds.
        String dateAndTime = date + " " + time;
        long longDate = milliseconds(dateAndTime);
        // If parsing failed, longDate is 0, so any current clock reading is larger and the show
        // counts as past.
        if (System.currentTimeMillis() > longDate) {
            return true;
        }
        return false;
    }


    public static class ShowListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_Show_title)
        TextView txt_Show_title;
        @BindView(R.id.txt_Show_date)
        TextView txt_Show_date;
        @BindView(R.id.showAnalytics)
        TextView btnShowAnalytics;
        @BindView(R.id.showEndOfDay)
        TextView showEndOfDay;

        public ShowListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
     * Parses with SimpleDateFormat in the device's default locale and time zone, so the month
     * abbreviation and AM/PM marker must match that locale. The result is epoch milliseconds, or 0
     * when the text does not match the pattern.
     */
    public long milliseconds(String dateAndTime) {
        String DATE_FORMAT = "dd-MMM-yyyy h:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        long milliseconds = 0;
        Date d = null;
        try {
            d = sdf.parse(dateAndTime);
            milliseconds = d.getTime();
            System.out.println("Date in milli :: " + milliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    @Override
    public void addFooter() {
        // The flag is set before the placeholder is added, so getItemViewType treats the new last
        // position as the footer. The empty DataBean only reserves that slot in the list.
        hasFooter = true;
        add(new ShowListObject.DataBean());
    }


}
