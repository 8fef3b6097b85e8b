/*
 * Shows two child pages in a ViewPager under a TabLayout, labelled "In stock" and "Out of stock".
 * onCreateView inflates the layout, binds the views, loads the tab font, sets the toolbar title
 * and back icon, and hides the floating button's container. onViewCreated then installs the page
 * adapter, links the tabs to the pager and restyles the tab labels. The font has to be loaded
 * before updateTabLayout runs, because the restyle reads the font field. The cancel button closes
 * the host activity with a slide-out animation.
 */
package com.norrano.app.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;
import com.norrano.app.utilities.FontCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Inventory screen: the in-stock and out-of-stock lists as two tabs.
 */
public class InventoryFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goal_tab)
    TabLayout goal_tab;
    @BindView(R.id.goals_viewager)
    ViewPager goals_viewager;
    @BindView(R.id.floting_btn)
    FloatingActionButton addInventoryFloatingButton;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    //Custom font for the tab titles
    private Typeface font;

    public static InventoryFragment newInstance() {
        return new InventoryFragment();
    }

    /**
     * The pages are owned by the child fragment manager, so they are nested in this fragment
     * rather than the activity; the order of addFragment sets the tab order, with index 0 as in
     * stock and index 1 as out of stock.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(InStockInventoryFragment.newInstance(), "In stock");
        pagerAdapter.addFragment(OutOfStockInventoryFragment.newInstance(), "Out of stock");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Walks the TabLayout's own view tree. Child 0 is the strip holding one view per tab, and
     * every TextView directly inside a tab view gets the font. Tabs exist only after
     * setupWithViewPager, so calling this earlier finds no tabs and changes nothing. The casts
     * assume each level is a ViewGroup; any other view there would throw ClassCastException.
     */
    private void updateTabLayout() {
        ViewGroup vg = (ViewGroup) goal_tab.getChildAt(0);
        for (int j = 0; j < vg.getChildCount(); j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            for (int i = 0; i < vgTab.getChildCount(); i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(font);
                }
            }
        }
    }

    // The binding routes cancel_action here
    @OnClick(R.id.cancel_action)
    void onCancel(View view) {
        // finish comes first so that overridePendingTransition applies to this exit: no animation
        // on the screen below, slide-out-up on this one.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goals, container, false);
        ButterKnife.bind(this, rootView);
        // Loaded here because onViewCreated, which runs next, needs it through updateTabLayout.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        txt_toolbar.setText(getString(R.string.inventory));
        cancel_action.setImageResource(R.drawable.back);
        // each tab has its own add button
        ((View) addInventoryFloatingButton.getParent()).setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must be set before setupWithViewPager so the tabs take their
        // titles from getPageTitle, and the font pass runs last, once the tabs exist.
        setupViewPager(goals_viewager);
        goal_tab.setupWithViewPager(goals_viewager);
        updateTabLayout();
    }

    /**
     * Keeps two parallel lists that addFragment grows together, so fragment i and title i always
     * share a position. The page instances are created up front and held for the adapter's
     * lifetime.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0..getCount()-1 throws IndexOutOfBoundsException; with two pages
            // the valid positions are 0 and 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by TabLayout when it builds the tabs, giving "In stock" for 0 and "Out of
            // stock" for 1.
            return mFragmentTitleList.get(position);
        }
    }
}
