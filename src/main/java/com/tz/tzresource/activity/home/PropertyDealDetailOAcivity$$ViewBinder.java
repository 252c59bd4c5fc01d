/*
 * Binds the deal-detail screen's views to the fields of the activity. Each field is looked up by
 * id, cast and stored after the parent binder has bound its own fields. Only the apply button gets
 * a click listener, and that listener forwards to the activity's onClick. unbind calls the parent
 * first and then nulls every field bound here, so a view added to bind also needs a matching line
 * in unbind.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class PropertyDealDetailOAcivity$$ViewBinder<T extends PropertyDealDetailOAcivity> extends BaseDownLoadActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each call fails with the quoted description if the id is missing from the layout, so
        // every one of these views must exist in the screen's layout.
        target.projNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'"), R.id.tv_proj_name, "field 'projNameTv'");
        target.codeTv = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'"), R.id.tv_code, "field 'codeTv'");
        target.dealTypeTv = finder.castView(finder.findRequiredView(source, R.id.tv_deal_type, "field 'dealTypeTv'"), R.id.tv_deal_type, "field 'dealTypeTv'");
        target.dealPTypeTv = finder.castView(finder.findRequiredView(source, R.id.tv_deal_p_type, "field 'dealPTypeTv'"), R.id.tv_deal_p_type, "field 'dealPTypeTv'");
        target.granterTv = finder.castView(finder.findRequiredView(source, R.id.tv_granter, "field 'granterTv'"), R.id.tv_granter, "field 'granterTv'");
        target.granterLinkTv = finder.castView(finder.findRequiredView(source, R.id.tv_granter_link, "field 'granterLinkTv'"), R.id.tv_granter_link, "field 'granterLinkTv'");
        target.granterNumbTv = finder.castView(finder.findRequiredView(source, R.id.tv_granter_numb, "field 'granterNumbTv'"), R.id.tv_granter_numb, "field 'granterNumbTv'");
        target.applySTimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_apply_s_time, "field 'applySTimeTv'"), R.id.tv_apply_s_time, "field 'applySTimeTv'");
        target.applyETimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_apply_e_time, "field 'applyETimeTv'"), R.id.tv_apply_e_time, "field 'applyETimeTv'");
        target.baoTimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_bao_time, "field 'baoTimeTv'"), R.id.tv_bao_time, "field 'baoTimeTv'");
        // The lookup result is kept in view so the same instance can be cast into applyBtn and
        // given the click listener.
        view = finder.findRequiredView(source, R.id.btn_apply, "field 'applyBtn' and method 'onClick'");
        target.applyBtn = finder.castView(view, R.id.btn_apply, "field 'applyBtn'");
        // The debounced listener forwards at most one click per dispatch cycle to onClick, which
        // then starts a permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only references are dropped here; the listener remains attached to the button view.
        target.projNameTv = null;
        target.codeTv = null;
        target.dealTypeTv = null;
        target.dealPTypeTv = null;
        target.granterTv = null;
        target.granterLinkTv = null;
        target.granterNumbTv = null;
        target.applySTimeTv = null;
        target.applyETimeTv = null;
        target.baoTimeTv = null;
        target.applyBtn = null;
    }
}
