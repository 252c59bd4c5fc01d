/*
 * Binds the views of BidRecordDetailActivity for ButterKnife. After the parent binder runs, each
 * of ten views is looked up by id as required, cast and stored in the target. Among them are the
 * review list and two layouts with their code fields, which the activity shows according to its
 * type. unbind clears the same ten fields after the parent's unbind. No click handler is bound
 * here.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class BidRecordDetailActivity$$ViewBinder<T extends BidRecordDetailActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
    target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
    view = finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'");
    target.bidNameTv = finder.castView(view, R.id.tv_bid_name, "field 'bidNameTv'");
    view = finder.findRequiredView(source, R.id.tv_proj_addr, "field 'projAddrTv'");
    target.projAddrTv = finder.castView(view, R.id.tv_proj_addr, "field 'projAddrTv'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.tv_contacts, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'contactNumberTv'");
    target.contactNumberTv = finder.castView(view, R.id.tv_contact_number, "field 'contactNumberTv'");
    // castView casts to the field's type, XRecyclerView, so a different view class under this id
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.recyclerView_examine, "field 'examineList'");
    target.examineList = finder.castView(view, R.id.recyclerView_examine, "field 'examineList'");
    // ll_zc and ll_gj are both required even though the activity shows at most one of them, so the
    // layout must contain both blocks with their code fields.
    view = finder.findRequiredView(source, R.id.ll_zc, "field 'ZCLayout'");
    target.ZCLayout = finder.castView(view, R.id.ll_zc, "field 'ZCLayout'");
    view = finder.findRequiredView(source, R.id.tv_code_zc, "field 'zcCodeTv'");
    target.zcCodeTv = finder.castView(view, R.id.tv_code_zc, "field 'zcCodeTv'");
    view = finder.findRequiredView(source, R.id.ll_gj, "field 'GJLayout'");
    target.GJLayout = finder.castView(view, R.id.ll_gj, "field 'GJLayout'");
    view = finder.findRequiredView(source, R.id.tv_code_gj, "field 'gjCodeTv'");
    target.gjCodeTv = finder.castView(view, R.id.tv_code_gj, "field 'gjCodeTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The ten fields cleared here are exactly the ones bound above.
    target.projNameTv = null;
    target.bidNameTv = null;
    target.projAddrTv = null;
    target.contactsTv = null;
    target.contactNumberTv = null;
    target.examineList = null;
    target.ZCLayout = null;
    target.zcCodeTv = null;
    target.GJLayout = null;
    target.gjCodeTv = null;
  }
}
