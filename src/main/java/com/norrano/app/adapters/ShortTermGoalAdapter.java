/*
 * Shows a paged list of short-term goals on top of BaseAdapter. A placeholder DataBean appended by
 * addFooter marks the footer row. getItemViewType reports type 2 for that last row while the
 * footer flag is set, and type 1 for goal rows. The footer holder is kept through
 * setFooterViewHolder so showFooterLoading and showFooterError can switch its panels, and its
 * reload button forwards to onReloadClickListener. Goal row taps go to onItemClickListener with
 * the current adapter position, while switch taps go to the custom listener's onChecked.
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

public class ShortTermGoalAdapter extends BaseAdapter<GoalListObject.DataBean> {

    /**
     * Stays null until setFooterViewHolder runs; the footer show methods do nothing while it is
     * null.
     */
    public FooterViewHolder footerViewHolder;
    /**
     * Receives switch taps through onChecked; it is separate from the inherited item-click
     * listener.
     */
    private OnItemClickListenerCustom listener;
    Context context;

    public ShortTermGoalAdapter(OnItemClickListenerCustom listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void showFooterLoading() {
        // Hides the error panel first, so only one of the two footer panels is visible.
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

    @Override
    public void addFooter() {

        // The flag is set before the placeholder is added, so the new last row reports type 2. For
        // example, with 10 goals, position 10 becomes the footer.
        isFooterAdd = true;
        //add footer
        add(new GoalListObject.DataBean());
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        // This adapter has no header row.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goals_row, parent, false);
        final GoalListHolder holder = new GoalListHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than at creation; rows being removed
                // report NO_POSITION and are ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null)
                    onItemClickListener.onItemClick(adapterPosition, holder.itemView);
            }
        });
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_footer, parent, false);
        FooterViewHolder footerViewHolder = new FooterViewHolder(footerView);
        // A new footer starts with the loading panel hidden until showFooterLoading is called.
        footerViewHolder.loadingFrameLayout.setVisibility(View.GONE);
        footerViewHolder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
        return footerViewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        GoalListHolder holder = (GoalListHolder) viewHolder;
        // Each bind reads this item's goal, description, duration, creation date, image name and
        // completion flag from the bean.
        final GoalListObject.DataBean item = getItem(position);
        holder.relative_row.setVisibility(View.VISIBLE);
        holder.txt_goal_title.setText(item.getGoal());
        holder.txt_goal_description.setText(item.getDescription());

        // E.g. a time duration of "Weeks" and a duration of 3 show "Weeks to complete:" and "3".
        holder.txt_goal_duration.setText(item.getTimeDuration() + " to complete:");
        holder.txt_goal_duration_count.setText(String.valueOf(item.getDuration()));
        String date = item.getCreatedDate();

        // Parses the creation date in the device's default time zone, then reformats it as
        // MM.dd.yyyy. A ParseException leaves newDate null, and the field shows empty text.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        Date newDate = null;
        try {
            newDate = spf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        spf = new SimpleDateFormat("MM.dd.yyyy");
        date = newDate != null ? spf.format(newDate) : "";
        holder.txt_start_date.setText(date);


        // A non-null image name is appended to the goal-images base path and loaded with a
        // placeholder; null hides the image.
        String urlImage = item.getGoalImageName();

        if(urlImage!=null){
            holder.img_goal.setVisibility(View.VISIBLE);
            String imageUrl = "http://203.0.113.10:89/virtualmanagerapi/GoalsImage/" + urlImage;
            Picasso.with(context).load(ServiceGenerator.toServer(imageUrl)).placeholder(R.drawable.placeholder).into(holder.img_goal);
        }
        else
        {
            holder.img_goal.setVisibility(View.GONE);
        }

        item.isIsComplete();

        // The checkbox and the switch both mirror the completion flag, so a recycled row always
        // gets both reset.
        if (item.isIsComplete()) {

            holder.cb_isIsCompleted.setChecked(true);
            holder.simpleSwitch.setChecked(true);
        } else {
            holder.cb_isIsCompleted.setChecked(false);
            holder.simpleSwitch.setChecked(false);
        }

        holder.simpleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports false and the position captured at bind time, whatever the switch's new
                // state.
                listener.onChecked(false, position);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position while the footer flag is set counts as the footer; every other
        // row is a goal.
        return (isLastPosition(position) && isFooterAdd) ? 2 : 1;
    }

    @Override
    protected void setFooterViewHolder(RecyclerView.ViewHolder holder) {
        // The cast requires the holder from createFooterViewHolder; any other holder type throws
        // ClassCastException.
        this.footerViewHolder = (FooterViewHolder) holder;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }


    /**
     * Its fields are filled by the matching view-binding class when ButterKnife.bind runs in the
     * constructor.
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
        AppCompatCheckBox cb_isIsCompleted;

        @BindView(R.id.simpleSwitch)
        Switch simpleSwitch;

        @BindView(R.id.img_goal)
        ImageView img_goal;

        public GoalListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * It holds the loading and error panels that showFooterLoading and showFooterError toggle,
     * plus the reload button wired in createFooterViewHolder.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loading_fl)
        FrameLayout loadingFrameLayout;

        @BindView(R.id.error_rl)
        RelativeLayout errorRelativeLayout;

        @BindView(R.id.loading_iv)
        LoadingImageView loadingImageView;

        @BindView(R.id.reload_btn)
        Button reloadButton;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
