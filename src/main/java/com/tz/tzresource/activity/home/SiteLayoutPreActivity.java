/*
 * Shows two tabbed pages in a ViewPager, titled from mTitle and each backed by its own
 * SiteLayoutPBidFragment created without arguments. initWidget builds the fragment array and gives
 * the pager an adapter that reads that array by position. It then links the tab layout to the
 * pager and paints the tab layout's first child with an IndicatorDrawable. show starts the screen
 * from any Context.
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
import com.tz.tzresource.fragment.SiteLayoutPBidFragment;
import com.tz.tzresource.view.IndicatorDrawable;

public class SiteLayoutPreActivity extends BaseBackActivity {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private Fragment[] fragments;
    /**
     * getPageTitle indexes this with the same positions as fragments, so it needs at least as many
     * entries as there are pages.
     */
    public static final String[] mTitle = new String[]{"开标室","评标室"};
    @Override
    protected void initWidget() {
        super.initWidget();
         // Both pages are separate instances of one fragment class, so any difference between them
         // has to come from elsewhere.
         fragments = new Fragment[] {
                SiteLayoutPBidFragment.instantiate(this,SiteLayoutPBidFragment.class.getName()),
                SiteLayoutPBidFragment.instantiate(this,SiteLayoutPBidFragment.class.getName()),
        };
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
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set before this call.
        tabLayout.setupWithViewPager(viewPager);

        // The indicator background goes on the first child only after the tabs exist. The size
        // argument here is 70, where ToBeInvolvedActivity passes 50.
        View view = tabLayout.getChildAt(0);
        view.setBackground(new IndicatorDrawable(view, this, 70));
    }

    public static void show(final Context context) {
        Intent intent = new Intent(context, SiteLayoutPreActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_site_layout_pre;
    }
}
