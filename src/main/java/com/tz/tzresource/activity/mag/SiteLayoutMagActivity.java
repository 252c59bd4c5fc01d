/*
 * Shows a two-tab screen in which each tab is a SiteLayoutMagFragment, told its position through a
 * "tabPos" argument and titled from mTitle. initWidget, after the parent's setup, builds both
 * fragments and puts them on the ViewPager through a FragmentPagerAdapter. It then links the
 * TabLayout to the pager and gives the tab strip a custom indicator background. show starts the
 * screen from any Context.
 */
package com.tz.tzresource.activity.mag;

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
import com.tz.tzresource.fragment.SiteLayoutMagFragment;
import com.tz.tzresource.view.IndicatorDrawable;

/**
 * 现场布置管理
 */
public class SiteLayoutMagActivity extends BaseBackActivity {
    /**
     * Titles are looked up by pager position, so their order must match fragments: index 0 titles
     * the fragment built with tabPos 0.
     */
    public static final String[] mTitle = new String[]{"待预约", "已预约",};
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private Fragment[] fragments;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTopTab();
    }

    private void initTopTab() {
        Bundle bundle = new Bundle();
        // The same fragment class backs both tabs, and tabPos 0 or 1 is what tells the two
        // instances apart.
        bundle.putInt("tabPos", 0);
        Fragment f0 = SiteLayoutMagFragment.instantiate(this, SiteLayoutMagFragment.class.getName(), bundle);
        Bundle  bundle1 = new Bundle ();
        bundle1.putInt("tabPos", 1);
        Fragment f1 = SiteLayoutMagFragment.instantiate(this, SiteLayoutMagFragment.class.getName(), bundle1);
        fragments = new Fragment[]{
                f0,
                f1,
        };
        // getItem hands back the prebuilt instances instead of creating pages. getCount comes from
        // fragments.length, so mTitle needs at least as many entries or getPageTitle goes out of
        // bounds.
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
        // setupWithViewPager builds its tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Child 0 of the TabLayout is the view that holds the tabs. The indicator drawable is set
        // as its background, with 30 passed through unchanged.
        View view = tabLayout.getChildAt(0);
        view.setBackground(new IndicatorDrawable(view, this, 30));
    }

    public static void show(Context mContext) {
        mContext.startActivity(new Intent(mContext, SiteLayoutMagActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_site_layout;
    }
}
