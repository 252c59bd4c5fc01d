/*
 * Shows the app version on the about screen. Other screens open it through show, and initWidget
 * fills in the version line once the layout from getContentView is in place.
 */
package com.tz.tzresource.activity.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.util.AppUtil;

/**
 * @describe 关于我们
 */
public class AboutUsActivity extends BaseBackActivity {
    @Bind(R.id.tv_version)
    TextView versionTv;

    @Override
    protected void initWidget() {
        super.initWidget();

        // Prefixes the version with V, so a version of 1.2 is shown as V1.2.
        versionTv.setText("V" + AppUtil.getVersion(mContext));
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }
}
