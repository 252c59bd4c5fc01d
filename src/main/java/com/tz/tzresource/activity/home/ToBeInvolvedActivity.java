/*
 * Shows two tabbed ToBeInvolvedFragment pages titled from mTitle. Both pages get the same "type"
 * read from the launching intent, together with their own "index" of 0 or 1. initBundle stores the
 * type and initWidget copies it into each fragment's arguments, so type must be read before
 * initWidget runs. The pager's adapter serves the fragment array by position, the tabs are linked
 * to the pager, and the first tab-strip child gets an IndicatorDrawable.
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
import com.tz.tzresource.fragment.home.ToBeInvolvedFragment;
import com.tz.tzresource.view.IndicatorDrawable;

public class ToBeInvolvedActivity extends BaseBackActivity {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private Fragment[] fragments;
    public static final String[] mTitle = new String[]{"待参与", "已参与"};
    /**
     * Copied unchanged into both fragments' arguments; defaults to 0 when the extra is missing.
     */
    private int type;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Each page gets its own Bundle so the two can carry different index values while sharing
        // the type.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("index", 0);
        Fragment fragment = ToBeInvolvedFragment.instantiate(this, ToBeInvolvedFragment.class.getName(), bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", type);
        bundle1.putInt("index", 1);
        fragments = new Fragment[]{
                fragment,
                ToBeInvolvedFragment.instantiate(this, ToBeInvolvedFragment.class.getName(), bundle1),
        };
        // getPageTitle relies on mTitle having an entry for each fragment position.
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
        // The tabs are built from the adapter's titles, so this follows setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        View view = tabLayout.getChildAt(0);
        // The size argument is 50 here, compared with 70 in SiteLayoutPreActivity.
        view.setBackground(new IndicatorDrawable(view, this, 50));
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        type = getIntent().getIntExtra("type", 0);
        return super.initBundle(bundle);
    }

    /**
     * The type given here reaches both pages through initBundle and the fragment arguments.
     */
    public static void show(final Context context, int type) {
        Intent intent = new Intent(context, ToBeInvolvedActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_to_be_involved;
    }
}
