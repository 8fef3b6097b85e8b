/*
 * Connects RolodexCategoryFragment's annotated fields and click handlers to the views of an
 * inflated layout. The constructor looks up each required view by id and casts it into the
 * target's field. For the error panel, floating button, back icon and reload button, it also
 * installs a DebouncingOnClickListener that forwards to onFloatingClicked or
 * onReloadButtonClicked. Those four views are also kept in fields here so that unbind can detach
 * their listeners. unbind nulls the target's view fields and the listeners, and it may run only
 * once: a second call throws IllegalStateException.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class RolodexCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value marks the bindings
     * as already released.
     */
    private RolodexCategoryFragment target;

    /**
     * These four fields hold the error panel, floating button, back icon and reload button, in
     * that order, only so that unbind can remove the listeners installed on them.
     */
    private View view7f0a00f6;

    private View view7f0a0134;

    private View view7f0a0060;

    private View view7f0a0231;

    @UiThread
    public RolodexCategoryFragment_ViewBinding(final RolodexCategoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type, so the layout must contain every one of these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
        target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
        // Clickable views are looked up once with findRequiredView, cast into the target field,
        // then stored here and given a listener; the description names both the field and the
        // method for the failure message.
        view = Utils.findRequiredView(source, R.id.error_ll, "field 'errorLinearLayout' and method 'onFloatingClicked'");
        target.errorLinearLayout = Utils.castView(view, R.id.error_ll, "field 'errorLinearLayout'", LinearLayout.class);
        view7f0a00f6 = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, then passes the clicked
        // view on so onFloatingClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFloatingClicked(p0);
            }
        });
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.floting_btn, "field 'floting_btn' and method 'onFloatingClicked'");
        target.floting_btn = Utils.castView(view, R.id.floting_btn, "field 'floting_btn'", FloatingActionButton.class);
        view7f0a0134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFloatingClicked(p0);
            }
        });
        target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onFloatingClicked'");
        target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
        view7f0a0060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFloatingClicked(p0);
            }
        });
        // onReloadButtonClicked takes no view, so doClick drops its argument.
        view = Utils.findRequiredView(source, R.id.reload_btn, "field 'reload_btn' and method 'onReloadButtonClicked'");
        target.reload_btn = Utils.castView(view, R.id.reload_btn, "field 'reload_btn'", Button.class);
        view7f0a0231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the fragment while any repeat call hits the exception.
        RolodexCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.emptyTextView = null;
        target.emptyView = null;
        target.loadingImageView = null;
        target.errorLinearLayout = null;
        target.errorTextView = null;
        target.floting_btn = null;
        target.txt_toolbar = null;
        target.cancel_action = null;
        target.reload_btn = null;

        // Listeners are removed from the stored views before those references are dropped, so the
        // views no longer call into the fragment after unbind.
        view7f0a00f6.setOnClickListener(null);
        view7f0a00f6 = null;
        view7f0a0134.setOnClickListener(null);
        view7f0a0134 = null;
        view7f0a0060.setOnClickListener(null);
        view7f0a0060 = null;
        view7f0a0231.setOnClickListener(null);
        view7f0a0231 = null;
    }
}
