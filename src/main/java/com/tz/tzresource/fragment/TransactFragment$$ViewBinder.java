/*
 * Wires the view fields of a TransactFragment from a view source and routes clicks on seven of
 * them to its onClick. Each required lookup fails with a message naming the field, and the method
 * where one applies. The banner and the frame container are bound without a listener. unbind nulls
 * every field but leaves the click listeners on the views.
 */
package com.tz.tzresource.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hg.library.VerticalScrollLayout;
import com.kelin.banner.view.BannerView;
import com.tz.tzresource.R;

public class TransactFragment$$ViewBinder<T extends TransactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the lookup happens
    // once per id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'locationTv' and method 'onClick'");
    target.locationTv = finder.castView(view, R.id.tv_location, "field 'locationTv'");
    // The debouncing wrapper drops a click that follows another too closely, so a fast double tap
    // opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up and cast in one step because the banner has no click handler.
    target.bannerView = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'bannerView'"), R.id.banner, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.tv_dynamics, "field 'dynamicsTv' and method 'onClick'");
    target.dynamicsTv = finder.castView(view, R.id.tv_dynamics, "field 'dynamicsTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bid, "field 'bidTv' and method 'onClick'");
    target.bidTv = finder.castView(view, R.id.tv_bid, "field 'bidTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_guide, "field 'guideTv' and method 'onClick'");
    target.guideTv = finder.castView(view, R.id.tv_service_guide, "field 'guideTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tv_statute, "field 'statuteTv' and method 'onClick'");
    target.statuteTv = finder.castView(view, R.id.tv_tv_statute, "field 'statuteTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exposure, "field 'exposureTv' and method 'onClick'");
    target.exposureTv = finder.castView(view, R.id.tv_exposure, "field 'exposureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The marquee is bound as a VerticalScrollLayout but also clickable as a whole, routing to the
    // same onClick.
    view = finder.findRequiredView(source, R.id.marquee, "field 'scrollLayout' and method 'onClick'");
    target.scrollLayout = finder.castView(view, R.id.marquee, "field 'scrollLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The frame layout receives the role-specific child fragment, so it is bound without a
    // listener.
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'"), R.id.frame_layout, "field 'frameLayout'");
  }

  /**
   * Clears references only, in the same order as bind; views keep their listeners until they are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.locationTv = null;
    target.bannerView = null;
    target.dynamicsTv = null;
    target.bidTv = null;
    target.guideTv = null;
    target.statuteTv = null;
    target.exposureTv = null;
    target.scrollLayout = null;
    target.frameLayout = null;
  }
}
