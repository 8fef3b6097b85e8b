/*
 * Connects an analytics screen's views to an AnalyticChartFragment: five pie charts, labels,
 * empty-state views and two clickable images. The constructor stores each required view in a
 * target field. It gives cancel_action a debounced listener that calls cancel, and the view with
 * id delete_img one that calls onDetail. Unbind nulls every field, detaches those two listeners,
 * and throws if called a second time.
 */
package com.norrano.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

public class AnalyticChartFragment_ViewBinding implements Unbinder {
  private AnalyticChartFragment target;

  /**
   * Only the two views with click listeners are kept here, so that unbind can clear their
   * listeners.
   */
  private View cancelActionView;
  private View imgDetailView;

  /**
   * The constructor runs on the UI thread. Each required lookup fails with the given description
   * when the view id is not found under source.
   */
  @UiThread
  public AnalyticChartFragment_ViewBinding(final AnalyticChartFragment target, View source) {
    this.target = target;

    View view;
    target.chart_attend_count = Utils.findRequiredViewAsType(source, R.id.chart_attend_count, "field 'chart_attend_count'", PieChart.class);
    target.chart_tickets = Utils.findRequiredViewAsType(source, R.id.chart_tickets, "field 'chart_tickets'", PieChart.class);
    target.chart_expense = Utils.findRequiredViewAsType(source, R.id.chart_expense, "field 'chart_expense'", PieChart.class);
    target.chart_inventory = Utils.findRequiredViewAsType(source, R.id.chart_inventory, "field 'chart_inventory'", PieChart.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // The view is looked up once and then cast, because the plain View is also needed for the
    // click listener and for cancelActionView.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'cancel'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", ImageView.class);
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", LoadingImageView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.noProfitTextView = Utils.findRequiredViewAsType(source, R.id.no_profile_tv, "field 'noProfitTextView'", TextView.class);
    // This lookup uses the framework id android.R.id.empty rather than an app id. The view is
    // stored as a plain View, without a cast.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    // These four section views are stored as plain View, since no specific type is requested.
    target.view_attend = Utils.findRequiredView(source, R.id.view_attend, "field 'view_attend'");
    target.view_tickets = Utils.findRequiredView(source, R.id.view_tickets, "field 'view_tickets'");
    target.view_expense = Utils.findRequiredView(source, R.id.view_expense, "field 'view_expense'");
    target.view_inventory = Utils.findRequiredView(source, R.id.view_inventory, "field 'view_inventory'");
    target.chart_income = Utils.findRequiredViewAsType(source, R.id.chart_income, "field 'chart_income'", PieChart.class);
    // The view with id delete_img fills the img_detail field, and clicks on it go to onDetail.
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'img_detail' and method 'onDetail'");
    target.img_detail = Utils.castView(view, R.id.delete_img, "field 'img_detail'", ImageView.class);
    imgDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail(p0);
      }
    });
    target.show_time = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'show_time'", TextView.class);
    target.show_name = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'show_name'", TextView.class);
    target.show_date = Utils.findRequiredViewAsType(source, R.id.show_date, "field 'show_date'", TextView.class);
  }

  /**
   * Subclasses that override this method must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the other steps makes any second call fail at the null check.
    AnalyticChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart_attend_count = null;
    target.chart_tickets = null;
    target.chart_expense = null;
    target.chart_inventory = null;
    target.txt_toolbar = null;
    target.cancel_action = null;
    target.loadingImageView = null;
    target.emptyTextView = null;
    target.noProfitTextView = null;
    target.emptyView = null;
    target.view_attend = null;
    target.view_tickets = null;
    target.view_expense = null;
    target.view_inventory = null;
    target.chart_income = null;
    target.img_detail = null;
    target.show_time = null;
    target.show_name = null;
    target.show_date = null;

    // Click listeners are set to null before the stored views are dropped, so the views no longer
    // call into the fragment.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    imgDetailView.setOnClickListener(null);
    imgDetailView = null;
  }
}
