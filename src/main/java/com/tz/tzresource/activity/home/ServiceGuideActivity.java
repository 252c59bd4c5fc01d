/*
 * Shows a two-page guide in which each page is a fragment inside a ViewPager. A TabLayout is
 * linked to the pager so that tabs and swipes stay in step. The fragments are created once in
 * initWidget, and the pager adapter hands them out by position. Tab titles come from mTitle at the
 * same positions.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.fragment.home.ServiceGuideDownloadFragment;
import com.tz.tzresource.fragment.home.ServiceGuideFlowFragment;
import com.tz.tzresource.view.IndicatorDrawable;

public class ServiceGuideActivity extends BaseBackActivity {


    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds one fragment per page, filled in initWidget; the adapter's page count is this array's
     * length.
     */
    private Fragment[] fragments;

    /**
     * Indexed by page position, so it must have at least as many entries as fragments, or
     * getPageTitle goes out of range.
     */
    public static final String[] mTitle={"业务流程","资料下载"};



    @Override
    protected void initWidget() {
        super.initWidget();

        fragments = new Fragment[2];
        // Fragment.instantiate builds each page from its class name with no arguments.
        fragments[0] = ServiceGuideFlowFragment.instantiate(this,ServiceGuideFlowFragment.class.getName());
        fragments[1] = ServiceGuideDownloadFragment.instantiate(this,ServiceGuideDownloadFragment.class.getName());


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

        // setupWithViewPager creates one tab per adapter page, using getPageTitle for the text,
        // and keeps the selected tab and the current page in sync.
        tabLayout.setupWithViewPager(viewPager);
        // The first child of a TabLayout is the container that holds the tab views; the custom
        // IndicatorDrawable is set as its background.
        View v=tabLayout.getChildAt(0);
        v.setBackground(new IndicatorDrawable(v,this,70));
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_service_guide;
    }


    public static void show(Context context){
        Intent intent = new Intent(context,ServiceGuideActivity.class);
        context.startActivity(intent);
    }


}
