/*
 * Shows one of three fixed web pages in a WebView. The page is chosen by the integer "type" extra
 * that show() puts into the launching intent.
 */
package com.tz.tzresource.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity;

public class WebViewActivity extends BaseBackActivity
{
    @Bind(R.id.web_view)
    WebView webView;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initWidget()
    {
        super.initWidget();
        String url=null;
        // A missing extra defaults to 0, which selects the first page; types 0, 1 and 2 each map
        // to their own page.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                url="http://www.tender-portal.example:8080/protocal_bm.html";
                break;
            case 1:
                url="http://www.tender-portal.example:8080/protocal_cq.html";

                break;
            case 2:
                url="http://www.tender-portal.example:8080/protocal_mz.html";

                break;
        }
        // The page is loaded once, during widget setup.
        webView.loadUrl(url);
    }

    public static void show(Context context, int type)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
