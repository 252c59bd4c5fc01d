/*
 * Hosts three AnnouncementFragment pages in a ViewPager with matching tabs. initWidget builds one
 * fragment per title and passes each its index as tabPosition. It wraps the array in a
 * FragmentPagerAdapter that also supplies mTitle entries as page titles, then links the TabLayout
 * to the pager and replaces the tab strip background with an IndicatorDrawable.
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
import com.tz.tzresource.fragment.AnnouncementFragment;
import com.tz.tzresource.view.IndicatorDrawable;

/**
 * 公告列表
 */
public class AnnouncementActivity extends BaseBackActivity {
    /**
     * Entry i must line up with fragments[i] and tabPosition i, because getPageTitle reads this
     * array by pager position.
     */
    public static final String[] mTitle = new String[]{
            "工程建设",
            "政府采购",
            "产权交易"};
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private Fragment[] fragments;
    @Override
    protected void initWidget() {
        super.initWidget();
        // A limit of 3 with three pages keeps every fragment attached while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        // Each fragment gets its own Bundle so the tabPosition values 0, 1 and 2 stay separate.
        Bundle pBundle1 = new Bundle();
        pBundle1.putInt("tabPosition",0);
        Bundle pBundle2 = new Bundle();
        pBundle2.putInt("tabPosition",1);
        Bundle pBundle3 = new Bundle();
        pBundle3.putInt("tabPosition",2);
        fragments = new Fragment[]{
                AnnouncementFragment.instantiate(this, AnnouncementFragment.class.getName(),pBundle1),
                AnnouncementFragment.instantiate(this, AnnouncementFragment.class.getName(),pBundle2),
                AnnouncementFragment.instantiate(this, AnnouncementFragment.class.getName(),pBundle3)
        };
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt fragment for the position; getCount ties the page count
                // to the array length, so the array and mTitle must stay the same size.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Child 0 of a TabLayout is its tab strip; the strip gets an IndicatorDrawable as its
        // background, built with 40 as the third argument.
        View tabStrip = tabLayout.getChildAt(0);
        tabStrip.setBackground(new IndicatorDrawable(tabStrip, this, 40));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_announcement;
    }

    public static void show(Context context){
        Intent intent = new Intent(context,AnnouncementActivity.class);
        context.startActivity(intent);
    }
}
