/*
 * Shows two pages of BidRecordFragment under tabs. Each fragment receives its position through a
 * "tabPos" argument. initWidget creates both fragments, hands them to a FragmentPagerAdapter,
 * links the tab bar to the pager and sets an IndicatorDrawable on the tab strip. Page count comes
 * from the fragments array and page titles from mTitle, so both arrays must grow together.
 */
package com.tz.tzresource.activity.home;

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
import com.tz.tzresource.fragment.home.BidRecordFragment;
import com.tz.tzresource.view.IndicatorDrawable;

/**
 * 竞价成交 备案 Activity
 */
public class BidRecordActivity extends BaseBackActivity {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index i titles page i; a third fragment without a third title would throw in getPageTitle.
     */
    public static final String[] mTitle = {"待备案", "已备案"};

    private Fragment[] fragments;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTopTab();
    }

    private void initTopTab() {
        Bundle bundle = new Bundle();
        bundle.putInt("tabPos",0);
        // instantiate stores the bundle as the fragment's arguments, so the fragment can tell by
        // "tabPos" which tab it is: 0 here and 1 below.
        Fragment fragment0 = BidRecordFragment.instantiate(this, BidRecordFragment.class.getName(), bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tabPos",1);
        Fragment fragment1 = BidRecordFragment.instantiate(this, BidRecordFragment.class.getName(), bundle1);
        fragments = new Fragment[]{fragment0, fragment1};
        // getItem is only asked for pages the fragment manager does not already hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        // Must come after setAdapter, since the tabs are built from the adapter's count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        //指示器
        View tabStrip = tabLayout.getChildAt(0);
        // The tab strip, child 0 of the TabLayout, gets the indicator as its background, here with
        // 10 where BidActivity passes 20.
        tabStrip.setBackground(new IndicatorDrawable(tabStrip, this, 10));
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, BidRecordActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_bid_record;
    }

}
