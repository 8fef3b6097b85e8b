/*
 * Generic RecyclerView adapter that owns the list of rows and leaves the views to subclasses:
 * onCreateViewHolder and onBindViewHolder dispatch on the view type to create and bind hooks,
 * which return null or do nothing unless overridden. The add, addAll, remove and clear methods
 * change the list and send the matching notify call, so callers never touch the list directly. The
 * three listeners are only stored here for subclasses to invoke.
 */
package com.norrano.app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows with an optional header (view type 0) and an optional footer (view type 2) for the
 * loading and error states; plain rows are view type 1.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Argument to updateFooter: LOAD_MORE shows the loading state, any other value clears the
     * footer state.
     */
    public enum FooterType {
        DEFALT, LOAD_MORE
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnReloadClickListener {
        void onReloadClick();
    }

    public interface OnButtonClickListener {
        void onButtonClick(int position, View view);
    }

    /**
     * Private and final: only the methods below change it, and each change is followed by its
     * notify call so RecyclerView's positions stay in step with the list.
     */
    private final List<T> items = new ArrayList<>();

    protected boolean hasFooter;
    protected boolean isFooterAdd;

    /**
     * Held for subclasses to call from their rows; each is null until its setter runs.
     */
    protected OnItemClickListener onItemClickListener;
    protected OnReloadClickListener onReloadClickListener;
    protected OnButtonClickListener buttonClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Returning null from the hook for a requested type makes RecyclerView fail when it reads
        // the holder's view, so a subclass must override the create hook for every type it can
        // produce.
        switch (viewType) {
            case 0:
                return createHeaderViewHolder(parent);
            case 2:
                return createFooterViewHolder(parent);
            default:
                return createItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same getItemViewType as creation; for type 2 the holder is first set
        // up and then told it is attached.
        switch (getItemViewType(position)) {
            case 0:
                bindHeaderViewHolder(holder);
                break;
            case 2:
                setFooterViewHolder(holder);
                onFooterViewHolderAttached(holder);
                break;
            default:
                bindItemViewHolder(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 only at the last position and only while a footer flag is set; with 5 items and
        // hasFooter true, position 4 is type 2 and positions 0 to 3 are type 1.
        return isLastPosition(position) && (hasFooter || isFooterAdd) ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // Exactly the list size; the footer flags don't change the count.
        return items.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return items.get(position);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean isLastPosition(int position) {
        // With an empty list the last index is -1, so no valid position counts as last.
        return position == getItemCount() - 1;
    }

    public void add(T item) {
        items.add(item);
        // Notifies at the new last index: adding to a list of 3 inserts at position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<T> newItems) {
        // Read before addAll so the range starts at the first new row: 3 existing and 2 new notify
        // positions 3 and 4. A null list throws from addAll; an empty one notifies a range of 0.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void remove(T item) {
        // indexOf uses equals and finds the first match only, so with duplicates one call removes
        // only the earliest equal item; an item not in the list changes nothing.
        int position = items.indexOf(item);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Both footer flags are reset along with the rows, and the whole list is redrawn since
        // every position changes.
        hasFooter = false;
        isFooterAdd = false;
        items.clear();
        notifyDataSetChanged();
    }

    public void addFooter() {
        hasFooter = true;
    }

    public void removeFooter() {
        // Redraws everything because the last position's view type can change from 2 to 1.
        hasFooter = false;
        isFooterAdd = false;
        notifyDataSetChanged();
    }

    public void updateFooter(FooterType footerType) {
        // A null footerType is not LOAD_MORE, so it clears the footer state like DEFALT.
        if (footerType == FooterType.LOAD_MORE) {
            showFooterLoading();
        } else {
            clearFooterState();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnReloadClickListener(OnReloadClickListener listener) {
        onReloadClickListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /**
     * Default hooks: the create hooks return null and the rest do nothing, so a subclass overrides
     * only the kinds of row it uses.
     */
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return null;
    }

    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return null;
    }

    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    protected void setFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    protected void onFooterViewHolderAttached(RecyclerView.ViewHolder holder) {
    }

    protected void showFooterLoading() {
    }

    protected void showFooterError() {
    }

    protected void clearFooterState() {
    }
}
