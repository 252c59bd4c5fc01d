/*
 * Shows one content item fetched by id: a title, a publish line with time and view count, the HTML
 * body in a ProgressWebView, and the attachments in fileAdapter. show() puts the id and an
 * optional type, initBundle reads them, and initData requests the detail, then fills the
 * attachment list, the header and the web body in that order. Type 1 turns on JavaScript, zoom and
 * wide-viewport layout in the web view; any other type keeps its default settings.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseDownLoadActivity;
import com.tz.tzresource.model.CmsDetailModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.ProgressWebView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class DetailWebActivity extends BaseDownLoadActivity {
    @Bind(R.id.web_view)
    ProgressWebView webView;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tv_time)
    TextView timeTv;

    private int type = 0;
    private String id;

    @Override
    protected boolean initBundle(Bundle bundle) {
        // When the intent lacks the id this is null, and it is sent unchanged as the request
        // parameter.
        id = getIntent().getStringExtra("id");
        // The one-argument show() puts no type, so those launches read 0 here.
        type = getIntent().getIntExtra("type",0);
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dynamics_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        if(type == 1){
            //设置WebView属性，能够执行Javascript脚本
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);

            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
        }
    }

    @Override
    protected void initData() {
        EasyHttp.get(ApiConfig.GET_CMS_DETAIL)
                .params("id",id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure only a toast appears; the header, body and attachment list
                        // are left as they were.
                        TToast.showShort(DetailWebActivity.this,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed straight into CmsDetailModel, with no status check
                        // before its fields are used.
                        CmsDetailModel cmsDetailModel = JsonHelp.readFromJson(s, new TypeToken<CmsDetailModel>() {
                        }.getType());
                        fileAdapter.setListAll(cmsDetailModel.getAttach());
                        setTopData(cmsDetailModel);
                        setWebContent(cmsDetailModel.getContent());
                    }
                });
    }

    private void setTopData(CmsDetailModel cmsDetailModel) {
        String title = cmsDetailModel.getTitle();
        String time = cmsDetailModel.getRelease_date();
        String views = cmsDetailModel.getViews();
        // An empty title hides its view instead of showing blank text.
        if(TextUtils.isEmpty(title)){
            titleTv.setVisibility(View.GONE);
        }else{
            titleTv.setText(cmsDetailModel.getTitle());
        }
        // The publish line needs both the date and the view count; if either is empty, the whole
        // line is hidden.
        if(TextUtils.isEmpty(time)||TextUtils.isEmpty(views)){
            timeTv.setVisibility(View.GONE);
        }else {
            timeTv.setText("发布时间："+cmsDetailModel.getRelease_date()+"    阅读："+cmsDetailModel.getViews()+"次");
        }
    }

    private void setWebContent(String content) {
        // Empty content leaves the web view without loaded data.
        if(TextUtils.isEmpty(content)){
            return;
        }
        // Base URL and history URL are null; the wrapped body is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null,getHtmlData(content), "text/html", "utf-8", null);
    }

    //设置图片的大小
    private String getHtmlData(String bodyHTML) {
        // The style limits every img to the page width with auto height, so a picture wider than
        // the view is scaled down and keeps its aspect ratio.
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    public static void show(Context context,String id){
        Intent intent = new Intent(context,DetailWebActivity.class);
        intent.putExtra("id" , id);
        context.startActivity(intent);
    }
    /**
     * Pass type 1 to get the JavaScript and zoom settings applied in initWidget.
     */
    public static void show(Context context,String id,int type){
        Intent intent = new Intent(context,DetailWebActivity.class);
        intent.putExtra("id" , id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
