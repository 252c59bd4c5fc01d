/*
 * Binds AboutUsActivity.versionTv to the tv_version view after the base back-screen binder has
 * handled its own fields, and clears that reference again on unbind.
 */
package com.tz.tzresource.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // If the layout has no tv_version, the lookup fails with the quoted field description.
        view = finder.findRequiredView(source, R.id.tv_version, "field 'versionTv'");
        target.versionTv = finder.castView(view, R.id.tv_version, "field 'versionTv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.versionTv = null;
    }
}
