/*
 * Connects PropertyDealDetailActivity's view fields to the views in its layout and sends taps on
 * ten of those views to the activity's onClick. bind first lets the parent binder fill the fields
 * the base class declares. It then looks up each id through the Finder, casts the view to the
 * field's type and stores it on the target. A view that is both a field and a click target is
 * looked up once and reused through one local. unbind reverses the work: the parent clears its
 * fields, then every field set here is set to null.
 */
package com.tz.tzresource.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

/**
 * The type parameter is bounded by the activity, so this binder can also serve a subclass of it.
 * The superclass binder covers the fields BaseBackActivity declares.
 */
public class PropertyDealDetailActivity$$ViewBinder<T extends PropertyDealDetailActivity> extends BaseBackActivity$$ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, and finder hides how the search is done.
   * Each field is assigned directly on target, so the activity's bound fields must not be private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first, so the base-class fields are in place before any of this class's own lookups can
    // fail.
    super.bind(finder, target, source);
    // findRequiredView throws if the id is absent from the layout, and its description string
    // names the field in that error. castView uses the same description if the view's type does
    // not match the field, for example a TextView id bound to a LinearLayout field.
    target.bannerView = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'bannerView'"), R.id.banner, "field 'bannerView'");
    target.indexLl = finder.castView(finder.findRequiredView(source, R.id.ll_index, "field 'indexLl'"), R.id.ll_index, "field 'indexLl'");
    target.indicatorView = finder.castView(finder.findRequiredView(source, R.id.biv_indicator, "field 'indicatorView'"), R.id.biv_indicator, "field 'indicatorView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.edtLl = finder.castView(finder.findRequiredView(source, R.id.ll_edt, "field 'edtLl'"), R.id.ll_edt, "field 'edtLl'");
    target.singleEdt = finder.castView(finder.findRequiredView(source, R.id.edt_single, "field 'singleEdt'"), R.id.edt_single, "field 'singleEdt'");
    // Holds the views that need both a field and a listener, and those bound only for clicks, so
    // each is looked up once.
    View view;
    view = finder.findRequiredView(source, R.id.tv_offer, "field 'offerTv' and method 'onClick'");
    target.offerTv = finder.castView(view, R.id.tv_offer, "field 'offerTv'");
    // ButterKnife's debouncing listener ignores a tap that follows too quickly after the last one,
    // so a double tap on the offer button sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener here forwards to the same onClick, which tells the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    // Plain fields like this one get a lookup and cast only, with no listener.
    target.offerLl = finder.castView(finder.findRequiredView(source, R.id.ll_offer, "field 'offerLl'"), R.id.ll_offer, "field 'offerLl'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = finder.castView(view, R.id.btn_apply, "field 'applyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.bidRecordLl = finder.castView(finder.findRequiredView(source, R.id.ll_bid_record, "field 'bidRecordLl'"), R.id.ll_bid_record, "field 'bidRecordLl'");
    target.offerNumbTv = finder.castView(finder.findRequiredView(source, R.id.tv_offer_numb, "field 'offerNumbTv'"), R.id.tv_offer_numb, "field 'offerNumbTv'");
    target.curPriceLl = finder.castView(finder.findRequiredView(source, R.id.ll_cur_price, "field 'curPriceLl'"), R.id.ll_cur_price, "field 'curPriceLl'");
    target.codeLl = finder.castView(finder.findRequiredView(source, R.id.ll_code, "field 'codeLl'"), R.id.ll_code, "field 'codeLl'");
    target.myOfferLl = finder.castView(finder.findRequiredView(source, R.id.ll_my_offer, "field 'myOfferLl'"), R.id.ll_my_offer, "field 'myOfferLl'");
    target.myOfferTv = finder.castView(finder.findRequiredView(source, R.id.tv_my_offer, "field 'myOfferTv'"), R.id.tv_my_offer, "field 'myOfferTv'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'myOfferLookTv' and method 'onClick'");
    target.myOfferLookTv = finder.castView(view, R.id.tv_look, "field 'myOfferLookTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.bidDelayTv = finder.castView(finder.findRequiredView(source, R.id.tv_bid_delay, "field 'bidDelayTv'"), R.id.tv_bid_delay, "field 'bidDelayTv'");
    target.priceTopTv = finder.castView(finder.findRequiredView(source, R.id.tv_price_top, "field 'priceTopTv'"), R.id.tv_price_top, "field 'priceTopTv'");
    // The whole record row is clickable. The same onClick branch also serves tv_look and
    // tv_look_prices.
    view = finder.findRequiredView(source, R.id.ll_offer_price_record, "field 'offerPriceRecordLl' and method 'onClick'");
    target.offerPriceRecordLl = finder.castView(view, R.id.ll_offer_price_record, "field 'offerPriceRecordLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.introduceBidLl = finder.castView(finder.findRequiredView(source, R.id.ll_bid_introduce, "field 'introduceBidLl'"), R.id.ll_bid_introduce, "field 'introduceBidLl'");
    target.bidOverLl = finder.castView(finder.findRequiredView(source, R.id.ll_bid_over, "field 'bidOverLl'"), R.id.ll_bid_over, "field 'bidOverLl'");
    target.countDownLl = finder.castView(finder.findRequiredView(source, R.id.ll_count_down, "field 'countDownLl'"), R.id.ll_count_down, "field 'countDownLl'");
    target.bidStatusTv = finder.castView(finder.findRequiredView(source, R.id.tv_bid_status, "field 'bidStatusTv'"), R.id.tv_bid_status, "field 'bidStatusTv'");
    target.timeTv = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'"), R.id.tv_time, "field 'timeTv'");
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'"), R.id.tv_name, "field 'nameTv'");
    target.curPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_cur_price, "field 'curPriceTv'"), R.id.tv_cur_price, "field 'curPriceTv'");
    target.codeTv = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'"), R.id.tv_code, "field 'codeTv'");
    target.bmNumbTv = finder.castView(finder.findRequiredView(source, R.id.tv_bmnum, "field 'bmNumbTv'"), R.id.tv_bmnum, "field 'bmNumbTv'");
    target.bmNumbRTv = finder.castView(finder.findRequiredView(source, R.id.tv_bmnum_r, "field 'bmNumbRTv'"), R.id.tv_bmnum_r, "field 'bmNumbRTv'");
    target.objectCodeTv = finder.castView(finder.findRequiredView(source, R.id.tv_object_code, "field 'objectCodeTv'"), R.id.tv_object_code, "field 'objectCodeTv'");
    target.priorityTv = finder.castView(finder.findRequiredView(source, R.id.tv_priority, "field 'priorityTv'"), R.id.tv_priority, "field 'priorityTv'");
    target.bidModelTv = finder.castView(finder.findRequiredView(source, R.id.tv_bid_model, "field 'bidModelTv'"), R.id.tv_bid_model, "field 'bidModelTv'");
    target.tradTv = finder.castView(finder.findRequiredView(source, R.id.tv_trad, "field 'tradTv'"), R.id.tv_trad, "field 'tradTv'");
    target.bidLenTv = finder.castView(finder.findRequiredView(source, R.id.tv_bid_len, "field 'bidLenTv'"), R.id.tv_bid_len, "field 'bidLenTv'");
    target.delayLenTv = finder.castView(finder.findRequiredView(source, R.id.tv_delay_len, "field 'delayLenTv'"), R.id.tv_delay_len, "field 'delayLenTv'");
    target.listPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_list_price, "field 'listPriceTv'"), R.id.tv_list_price, "field 'listPriceTv'");
    target.tradStrTv = finder.castView(finder.findRequiredView(source, R.id.tv_trad_str, "field 'tradStrTv'"), R.id.tv_trad_str, "field 'tradStrTv'");
    target.increaseTv = finder.castView(finder.findRequiredView(source, R.id.tv_increase, "field 'increaseTv'"), R.id.tv_increase, "field 'increaseTv'");
    target.reservePriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_reserve_price, "field 'reservePriceTv'"), R.id.tv_reserve_price, "field 'reservePriceTv'");
    target.bondTv = finder.castView(finder.findRequiredView(source, R.id.tv_bond, "field 'bondTv'"), R.id.tv_bond, "field 'bondTv'");
    target.priceEdt = finder.castView(finder.findRequiredView(source, R.id.edt_price, "field 'priceEdt'"), R.id.edt_price, "field 'priceEdt'");
    target.priorityBidLl = finder.castView(finder.findRequiredView(source, R.id.ll_bid_priority, "field 'priorityBidLl'"), R.id.ll_bid_priority, "field 'priorityBidLl'");
    // The priority-bid button is stored as a field so the activity can restyle it, and it also
    // sends clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_bid_priority, "field 'priorityBidTv' and method 'onClick'");
    target.priorityBidTv = finder.castView(view, R.id.tv_bid_priority, "field 'priorityBidTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.curPriceDelayLl = finder.castView(finder.findRequiredView(source, R.id.ll_cur_price_delay, "field 'curPriceDelayLl'"), R.id.ll_cur_price_delay, "field 'curPriceDelayLl'");
    target.curStrDelayTv = finder.castView(finder.findRequiredView(source, R.id.tv_cur_str_delay, "field 'curStrDelayTv'"), R.id.tv_cur_str_delay, "field 'curStrDelayTv'");
    // The id is spelled tv_cur_price_dealy and must match the layout exactly, or the required
    // lookup throws.
    target.curPriceDelayTv = finder.castView(finder.findRequiredView(source, R.id.tv_cur_price_dealy, "field 'curPriceDelayTv'"), R.id.tv_cur_price_dealy, "field 'curPriceDelayTv'");
    target.priceShowLl = finder.castView(finder.findRequiredView(source, R.id.ll_price_show, "field 'priceShowLl'"), R.id.ll_price_show, "field 'priceShowLl'");
    target.priceShowTv = finder.castView(finder.findRequiredView(source, R.id.tv_price_show, "field 'priceShowTv'"), R.id.tv_price_show, "field 'priceShowTv'");
    target.unitTv = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'unitTv'"), R.id.tv_unit, "field 'unitTv'");
    // The views from here on have no field. The description names only the method, and the view is
    // kept just long enough to attach the listener.
    view = finder.findRequiredView(source, R.id.img_plus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_reduce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_prices, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each reference set in bind, so the activity no longer points at its views once unbound.
   * The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // The parent clears the fields that the base class declares.
    super.unbind(target);
    // Fields are cleared in the same order they were bound. A field added to bind needs a matching
    // line here.
    target.bannerView = null;
    target.indexLl = null;
    target.indicatorView = null;
    target.recyclerView = null;
    target.edtLl = null;
    target.singleEdt = null;
    target.offerTv = null;
    target.offerLl = null;
    target.applyBtn = null;
    target.bidRecordLl = null;
    target.offerNumbTv = null;
    target.curPriceLl = null;
    target.codeLl = null;
    target.myOfferLl = null;
    target.myOfferTv = null;
    target.myOfferLookTv = null;
    target.bidDelayTv = null;
    target.priceTopTv = null;
    target.offerPriceRecordLl = null;
    target.introduceBidLl = null;
    target.bidOverLl = null;
    target.countDownLl = null;
    target.bidStatusTv = null;
    target.timeTv = null;
    target.nameTv = null;
    target.curPriceTv = null;
    target.codeTv = null;
    target.bmNumbTv = null;
    target.bmNumbRTv = null;
    target.objectCodeTv = null;
    target.priorityTv = null;
    target.bidModelTv = null;
    target.tradTv = null;
    target.bidLenTv = null;
    target.delayLenTv = null;
    target.listPriceTv = null;
    target.tradStrTv = null;
    target.increaseTv = null;
    target.reservePriceTv = null;
    target.bondTv = null;
    target.priceEdt = null;
    target.priorityBidLl = null;
    target.priorityBidTv = null;
    target.curPriceDelayLl = null;
    target.curStrDelayTv = null;
    target.curPriceDelayTv = null;
    target.priceShowLl = null;
    target.priceShowTv = null;
    target.unitTv = null;
  }
}
