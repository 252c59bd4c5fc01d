/*
 * Shows two pages of MyProjectFragment in a view pager, with tab titles taken from mTitle. show
 * writes a "type" extra and initBundle copies it into type. initWidget passes that type, plus
 * index 0 or 1, to each fragment in its arguments. It then links the tab layout to the pager and
 * gives the tab strip an IndicatorDrawable background. The fragments get whatever value type holds
 * when initWidget runs.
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
import com.tz.tzresource.fragment.home.MyProjectFragment;
import com.tz.tzresource.view.IndicatorDrawable;

public class MyProjectActivity extends BaseBackActivity {

    /**
     * The order matches fragments: position 0 carries index 0 in its bundle and position 1 carries
     * index 1.
     */
    public static final String[] mTitle = new String[]{"已中标", "未中标"};

    private Fragment[] fragments;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Falls back to 0 when the intent has no "type" extra.
     */
    private int type;

    @Override
    protected void initWidget() {
        super.initWidget();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("index", 0);
        Fragment zs = MyProjectFragment.instantiate(this, MyProjectFragment.class.getName(), bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", type);
        bundle1.putInt("index", 1);
        Fragment wzs = MyProjectFragment.instantiate(this, MyProjectFragment.class.getName(), bundle1);
        fragments = new Fragment[]{zs,wzs};

        // getItem returns the same two instances for every call, and getCount is 2, which matches
        // the length of mTitle, so getPageTitle never goes out of range.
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

        tabLayout.setupWithViewPager(viewPager);
        // Child 0 of a TabLayout is the strip that holds the tabs, so the drawable spans the whole
        // strip.
        View child = tabLayout.getChildAt(0);
        child.setBackground(new IndicatorDrawable(child, this, 50));
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        type = getIntent().getIntExtra("type", 0);
        return super.initBundle(bundle);
    }

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, MyProjectActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_project;
    }

}
