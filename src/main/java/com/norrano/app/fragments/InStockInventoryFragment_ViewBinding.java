/*
 * Connects InStockInventoryFragment's view fields and its floating-button click to the inflated
 * layout, and undoes that connection on unbind. The constructor looks up each id in the source
 * view and routes clicks to addFloting. A lookup throws IllegalStateException naming the field
 * when the id is missing or the view has the wrong type. unbind works only once; it nulls the
 * fields and detaches the click listener.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * Contains the bindings for the {@link InStockInventoryFragment}
 */

public class InStockInventoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null value marks the bindings as already
     * cleared.
     */
    private InStockInventoryFragment target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View floatingButtonView;

    @UiThread
    public InStockInventoryFragment_ViewBinding(final InStockInventoryFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
        view = Utils.findRequiredView(source, R.id.floting_btn, "field 'addInventoryFloatingButton' and method 'addFloting'");
        target.addInventoryFloatingButton = Utils.castView(view, R.id.floting_btn, "field 'addInventoryFloatingButton'", FloatingActionButton.class);
        floatingButtonView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap does not launch the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addFloting(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InStockInventoryFragment target = this.target;
        // A second call throws instead of passing silently, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingImageView = null;
        target.emptyTextView = null;
        target.emptyView = null;
        target.addInventoryFloatingButton = null;

        // Removing the listener drops the view's reference to the fragment, which the anonymous
        // listener captured.
        floatingButtonView.setOnClickListener(null);
        floatingButtonView = null;
    }
}
