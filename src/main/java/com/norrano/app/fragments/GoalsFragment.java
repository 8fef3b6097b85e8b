/*
 * Shows a goals screen with two tabs, long-term and short-term, in a ViewPager backed by a
 * state-saving adapter on the child fragment manager. onCreateView binds views, loads the tab font
 * and sets the toolbar title and back icon. onViewCreated then builds the pager, links the
 * TabLayout to it and applies the font to the tab labels. That order matters because the tab label
 * views exist only after setupWithViewPager. A floating button opens AddGoalsActivity with a
 * slide-up animation, and the toolbar's cancel icon finishes the host activity.
 */
package com.norrano.app.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.norrano.app.R;
import com.norrano.app.activities.AddGoalsActivity;
import com.norrano.app.utilities.FontCache;

import java.util.ArrayList;
import java.util.List;

public class GoalsFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goal_tab)
    TabLayout goal_tab;
    @BindView(R.id.goals_viewager)
    ViewPager goals_viewager;

    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    View rootView;
    ViewPagerAdapter pagerAdapter;
    //Custom font for the tab titles
    private Typeface font;

    public GoalsFragment() {

    }

    /**
     * Use this factory method to create a new instance
     */
    public static GoalsFragment newInstance() {
        GoalsFragment fragment = new GoalsFragment();
        return fragment;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the host activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFragment calls sets the tab order: position 0 is long term and position
        // 1 is short term.
        pagerAdapter.addFragment(new LongTermFragment(), "LONG TERM GOAL");
        pagerAdapter.addFragment(new ShortTermFragment(), "SHORT TERM GOAL");
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * Walks the TabLayout's internal view tree, whose first child holds one view per tab, and
     * gives any TextView inside a tab the custom font. Only tabs that exist at call time are
     * styled.
     */
    private void updateTabLayout() {
        ViewGroup vg = (ViewGroup) goal_tab.getChildAt(0);
        // With the two fragments added in setupViewPager, tabsCount here is 2.
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(font);
                }
            }
        }
    }

    /**
     * Both ids route here, and the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.floting_btn, R.id.cancel_action})
    void addFloting(View view) {
        switch (view.getId()) {
            case R.id.floting_btn:
                Intent addGoal = new Intent(getActivity(), AddGoalsActivity.class);
                startActivity(addGoal);
                // Uses slide_in_up for both the entering and the exiting animation.
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_up);
                break;
            case R.id.cancel_action:
                getActivity().finish();
                // no_anim for the screen being revealed and slide_out_up for the one closing.
                getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goals, container, false);
        ButterKnife.bind(this, rootView);
        // Loaded here so it is set before updateTabLayout reads it in onViewCreated.
        font = FontCache.getTypeface("Ubuntu-Medium.ttf", getContext());
        txt_toolbar.setText(getString(R.string.goals));
        cancel_action.setImageResource(R.drawable.back);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager(goals_viewager);
        goal_tab.setupWithViewPager(goals_viewager);
        updateTabLayout();

    }


    /**
     * Holds fragments and titles in two parallel lists that addFragment always grows together, so
     * index i in each refers to the same tab; getCount uses the fragment list size.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager, so each later request for a position
            // gets that same object back.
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
            return mFragmentTitleList.get(position);
        }
    }


}
