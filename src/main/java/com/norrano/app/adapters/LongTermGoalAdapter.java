/*
 * Lists long-term goals in a RecyclerView. Each row shows a dash-prefixed title, description, time
 * to complete, a start date reformatted from the created timestamp, an optional Picasso image, and
 * a checkbox and switch that both mirror the completion flag. Row taps go to the inherited
 * onItemClickListener, while switch taps go to the listener passed to the constructor. addFooter
 * appends an empty placeholder goal and sets hasFooter. getItemViewType then gives the footer type
 * to a position that isLastPosition accepts, and that holder switches between loading and error
 * panels.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.norrano.app.R;
import com.norrano.app.network.OnItemClickListenerCustom;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.models.response.GoalListObject;
import com.norrano.app.ui.LoadingImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LongTermGoalAdapter extends BaseAdapter<GoalListObject.DataBean> {


    Context context;

    /**
     * The listener given here receives switch taps; row taps use the separate onItemClickListener
     * inherited from BaseAdapter.
     */
    public LongTermGoalAdapter(OnItemClickListenerCustom listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    private OnItemClickListenerCustom listener;

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goals_row, parent, false);
        final GoalListHolder holder = new GoalListHolder(v);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the adapter position at tap time follows the holder as it is reused;
                // taps at NO_POSITION are dropped.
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
        final GoalListHolder goalListHolder = (GoalListHolder) holder;
        final GoalListObject.DataBean dataBean = getItem(position);

        // The row is made visible on every bind, since a reused holder keeps the visibility it
        // last had.
        goalListHolder.relative_row.setVisibility(View.VISIBLE);
        // A goal "Run daily" appears as "- Run daily".
        goalListHolder.txt_goal_title.setText("- " + dataBean.getGoal());
        goalListHolder.txt_goal_description.setText(dataBean.getDescription());
        // A time duration of "Weeks" gives "Weeks to complete:", with the number itself in the
        // next view.
        goalListHolder.txt_goal_duration.setText(dataBean.getTimeDuration() + " to complete:");
        goalListHolder.txt_goal_duration_count.setText(String.valueOf(dataBean.getDuration()));

        // The created date must match this pattern including milliseconds; a value without the
        // ".SSS" part throws ParseException, leaving date null and the start date blank.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        String imageName = dataBean.getGoalImageName();
        // The image view is shown or hidden on each bind so a reused row never keeps another
        // goal's image visibility. With a name, Picasso loads the path built from it, passed
        // through ServiceGenerator.toServer.
        if (imageName!=null){
            goalListHolder.img_goal.setVisibility(View.VISIBLE);
            String url = "http://203.0.113.10:89/virtualmanagerapi/GoalsImage/" + imageName;
            Picasso.with(context)
                    .load(ServiceGenerator.toServer(url))
                    .placeholder(R.drawable.placeholder)
                    .into(goalListHolder.img_goal);
        }else{
            goalListHolder.img_goal.setVisibility(View.GONE);
        }

        Date date = null;
        try {
            date = format.parse(dataBean.getCreatedDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output puts the month first with dots, and an unparsed date gives empty text.
        SimpleDateFormat fmtOut = new SimpleDateFormat("MM.dd.yyyy");
        goalListHolder.txt_start_date.setText(date != null ? fmtOut.format(date) : "");


        // Both widgets are set in both branches so reused rows never carry over another goal's
        // checked state.
        if (dataBean.isIsComplete()) {
            goalListHolder.cb_isCompleted.setChecked(true);
            goalListHolder.simpleSwitch.setChecked(true);
        } else {
            goalListHolder.cb_isCompleted.setChecked(false);
            goalListHolder.simpleSwitch.setChecked(false);
        }

        // A new listener replaces the old one on each bind. It reports false and the position
        // captured at bind time, not the switch's new state or the holder's current adapter
        // position.
        goalListHolder.simpleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChecked(false, position);
            }
        });
    }

    /**
     * Goal row holder whose fields are filled by LongTermGoalAdapter$GoalListHolder_ViewBinding
     * during ButterKnife.bind.
     */
    public static class GoalListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_goal_title)
        TextView txt_goal_title;
        @BindView(R.id.txt_goal_description)
        TextView txt_goal_description;
        @BindView(R.id.txt_goal_duration)
        TextView txt_goal_duration;
        @BindView(R.id.txt_goal_duration_count)
        TextView txt_goal_duration_count;
        @BindView(R.id.txt_start_date)
        TextView txt_start_date;
        @BindView(R.id.relative_row)
        RelativeLayout relative_row;
        @BindView(R.id.cb_isCompleted)
        AppCompatCheckBox cb_isCompleted;
        @BindView(R.id.simpleSwitch)
        Switch simpleSwitch;

        @BindView(R.id.img_goal)
        ImageView img_goal;

        public GoalListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void addFooter() {
        hasFooter = true;
        // The empty DataBean goes through the inherited add as a list entry for the footer row,
        // which InventoryListAdapter.addFooter does not supply.
        add(new GoalListObject.DataBean());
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
    protected void showFooterError() {
        // With no stored footer holder this does nothing; otherwise the loading panel is hidden so
        // only the error panel with its reload button shows.
        if (footerViewHolder != null) {
            footerViewHolder.loadingFrameLayout.setVisibility(View.GONE);
            footerViewHolder.errorRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_footer, parent, false);

        FooterViewHolder holder = new FooterViewHolder(v);

        // The footer starts with the loading panel hidden until showFooterLoading reveals it.
        holder.loadingFrameLayout.setVisibility(View.GONE);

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

    /**
     * The footer holder from the most recent bind, used by showFooterLoading and showFooterError.
     */
    public FooterViewHolder footerViewHolder;

    @Override
    protected void setFooterViewHolder(RecyclerView.ViewHolder vh) {
        // The cast fails with ClassCastException unless the holder came from
        // createFooterViewHolder.
        footerViewHolder = (FooterViewHolder) vh;
    }

    @Override
    protected void showFooterLoading() {
        if (footerViewHolder != null) {
            footerViewHolder.errorRelativeLayout.setVisibility(View.GONE);
            footerViewHolder.loadingFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without hasFooter every position reports the item type.
     */
    @Override
    public int getItemViewType(int position) {
        // 2 = footer row, 1 = item row
        return (isLastPosition(position) && hasFooter) ? 2 : 1;
    }
}
