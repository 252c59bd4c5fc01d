/*
 * Shows three BondFragment pages in a ViewPager linked to a TabLayout, all for the same type taken
 * from the launching intent. show() puts the type extra, initBundle reads it back, and initWidget
 * builds one fragment per tab carrying that type and an index of 0, 1 or 2, so page order matches
 * mTitle. The adapter hands out the prebuilt fragments and titles by position. The tab strip then
 * gets an IndicatorDrawable as its background.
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
import com.tz.tzresource.fragment.home.BondFragment;
import com.tz.tzresource.view.IndicatorDrawable;

public class BondActivity extends BaseBackActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private int type;

    private Fragment[] fragments;
    /**
     * Tab titles by page position; getPageTitle indexes this with the same positions as fragments,
     * so both arrays must keep the same length and order.
     */
    public static final String[] mTitle = { "未缴纳", "已缴纳", "已退"};

    @Override
    protected boolean initBundle(Bundle bundle) {
        // An intent without the extra gives type 0.
        type = getIntent().getIntExtra("type",0);
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bond;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Each fragment gets its own Bundle with the shared type and its tab index; index 0 here
        // pairs with mTitle[0].
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",type);
        bundle1.putInt("index",0);
        Fragment fragment1 = BondFragment.instantiate(this,BondFragment.class.getName(),bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",type);
        bundle2.putInt("index",1);
        Fragment fragment2 = BondFragment.instantiate(this,BondFragment.class.getName(),bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("type",type);
        bundle3.putInt("index",2);
        Fragment fragment3 = BondFragment.instantiate(this,BondFragment.class.getName(),bundle3);

        fragments = new Fragment[] { fragment1,fragment2,fragment3};

        // Positions run 0 to fragments.length - 1, which is 3 pages, and that count bounds both
        // the fragments and mTitle lookups.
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

        // Creates one tab per adapter page, taking each tab's text from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Child 0 of the TabLayout is the strip holding the tab views; the drawable gets that
        // view, this context and the value 40.
        final View mTabsLinearLayout = tabLayout.getChildAt(0);
        mTabsLinearLayout.setBackground(new IndicatorDrawable(mTabsLinearLayout, this, 40));
    }


    /**
     * The type passed here reaches every tab's fragment through initBundle and initWidget.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, BondActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
