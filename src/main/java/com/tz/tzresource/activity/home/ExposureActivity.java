/*
 * Shows a tabbed list with three pages, each an ExposureFragment that is told its tab by a
 * "tabPosition" argument of 0, 1 or 2. initWidget builds the fragments, puts them in a pager
 * adapter whose page titles come from mTitle, links the tab bar to the pager and gives the bar's
 * first child an IndicatorDrawable background.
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
import com.tz.tzresource.fragment.home.ExposureFragment;
import com.tz.tzresource.view.IndicatorDrawable;

/**
 * 信誉公示<br>
 * Package : com.tz.tzresource.activity.home<br>
 */
public class ExposureActivity extends BaseBackActivity {

    /**
     * getPageTitle indexes this array by page position, so it needs one title per fragment; both
     * hold three entries.
     */
    public static final String[] mTitle = new String[]{"不良记录", "黑名单", "行政处罚"};
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private Fragment[] fragments;


    @Override
    protected int getContentView() {
        return R.layout.activity_exposure;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The three bundles differ only in tabPosition, which equals the page index, so the
        // fragment at page n receives n.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tabPosition", 0);
        Fragment fragment1 = ExposureFragment.instantiate(this, ExposureFragment.class.getName(), bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("tabPosition", 1);
        Fragment fragment2 = ExposureFragment.instantiate(this, ExposureFragment.class.getName(), bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("tabPosition", 2);
        Fragment fragment3 = ExposureFragment.instantiate(this, ExposureFragment.class.getName(), bundle3);

        fragments = new Fragment[]{fragment1, fragment2, fragment3};

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragments created up front instead of building new ones on each
                // call.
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

        // Called after setAdapter, so the tabs are created from the adapter's three page titles.
        tabLayout.setupWithViewPager(viewPager);
        // The indicator background goes on the tab bar's first child view rather than on the
        // TabLayout itself.
        View view = tabLayout.getChildAt(0);
        view.setBackground(new IndicatorDrawable(view, this, 40));

    }


    public static void show(Context context){
        Intent intent = new Intent(context, ExposureActivity.class);

        context.startActivity(intent);
    }
}
