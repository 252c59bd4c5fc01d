/*
 * Stand-in for the kelin banner library (not served here): a ViewPager over BannerEntry pages that
 * turns to the next page every 5 s while it is shown and keeps a PointIndicatorView on the page.
 */
package com.kelin.banner.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ViewPager {

    private static final long INTERVAL = 5000;

    private final List<BannerEntry> entries = new ArrayList<>();
    private PointIndicatorView indicatorView;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (entries.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % entries.size(), true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = entries.get(position).onCreateView(container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) indicatorView.setCurrentPage(position);
            }
        });
    }

    /** Shows the neighbouring pages in strips of the given width (dp) at the left and right. */
    public void setShowLeftAndRightPage(int dp) {
        int px = Math.round(dp * getResources().getDisplayMetrics().density);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
        setClipToPadding(false);
        setPageMargin(px / 4);
    }

    public void setIndicatorView(PointIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        indicatorView.setCurrentPage(getCurrentItem());
    }

    public void setEntries(List<? extends BannerEntry> list) {
        entries.clear();
        entries.addAll(list);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
        if (indicatorView != null) indicatorView.setCurrentPage(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(turn, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
