/*
 * Binds the four business-type images of BusinessTypeActivity and routes a tap on any of them to
 * the activity's single onClick, after the parent binder has bound its own views. Each image gets
 * its own DebouncingOnClickListener, which in ButterKnife drops a click that arrives right after
 * another one. unbind nulls the four image fields once the parent has unbound.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class BusinessTypeActivity$$ViewBinder<T extends BusinessTypeActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description names both the field and the method, so a missing view reports what needed
    // it.
    view = finder.findRequiredView(source, R.id.img_engineer_build, "field 'engineerBuildImg' and method 'onClick'");
    target.engineerBuildImg = finder.castView(view, R.id.img_engineer_build, "field 'engineerBuildImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onClick tells the images apart by the id of the tapped view p0.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_gmt_procurement, "field 'gmtProcurementImg' and method 'onClick'");
    target.gmtProcurementImg = finder.castView(view, R.id.img_gmt_procurement, "field 'gmtProcurementImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_land_deal, "field 'landDealImg' and method 'onClick'");
    target.landDealImg = finder.castView(view, R.id.img_land_deal, "field 'landDealImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_property_deal, "field 'propertyDealImg' and method 'onClick'");
    target.propertyDealImg = finder.castView(view, R.id.img_property_deal, "field 'propertyDealImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.engineerBuildImg = null;
    target.gmtProcurementImg = null;
    target.landDealImg = null;
    target.propertyDealImg = null;
  }
}
