/*
 * Builds a two-tab screen: two SiteLayoutBidFragment instances, differing only in a tabPos
 * argument of 0 or 1, feed a ViewPager through a FragmentPagerAdapter, and the TabLayout takes its
 * tabs and titles from that pager. The setup runs from initWidget, so tabLayout and viewPager must
 * already be bound when the base class calls it.
 */
package com.tz.tzresource.activity.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.fragment.SiteLayoutBidFragment;
import com.tz.tzresource.view.IndicatorDrawable;

/**
 * 场地布置
 */

public class SiteLayoutActivity extends BaseBackActivity {

    /**
     * getPageTitle indexes this array with pager positions, so it must stay the same length as
     * fragments, here 2.
     */
    public final static String[] mTitle = {"待安排", "已安排"};

    private Fragment[] fragments;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTopTab();
    }

    private void initTopTab() {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tabPos", 0);
        // Fragment.instantiate creates the fragment reflectively and sets the bundle as its
        // arguments, so this instance can read tabPos 0 and the next one tabPos 1.
        Fragment fragment1 = SiteLayoutBidFragment.instantiate(this, SiteLayoutBidFragment.class.getName(), bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tabPos", 1);
        Fragment fragment2 = SiteLayoutBidFragment.instantiate(this, SiteLayoutBidFragment.class.getName(), bundle2);

        fragments = new Fragment[]{
                fragment1,
                fragment2
        };
        // FragmentPagerAdapter asks getItem only for positions whose fragment the manager has not
        // already added; after that, the added fragment is reused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // setupWithViewPager builds the tabs from the adapter's count and titles, so it has to
        // follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // The TabLayout's first child is the strip holding the tab views; IndicatorDrawable is set
        // as that strip's background.
        View view = tabLayout.getChildAt(0);
        view.setBackground(new IndicatorDrawable(view, this, 30));
    }

    /**
     * No extras are passed, because each fragment gets its tab position from its own bundle.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, SiteLayoutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_site_layout;
    }
}
