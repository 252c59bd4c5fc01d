/*
 * Search screen with a search field in the title bar and two flow layouts of tappable keyword
 * chips, one for history and one for hot terms, filled from fixed lists in initData. Tapping a
 * chip, pressing a keyboard action with text in the field, or tapping the title bar's right text
 * all end in searchOperation, which closes the keyboard and shows a toast with the term.
 */
package com.tz.tzresource.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.util.KeyBoardUtil;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.FlowLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseBackActivity implements TextView.OnEditorActionListener, View.OnClickListener
{
    @Bind(R.id.layout_history)
    FlowLayout     historyLayout;
    @Bind(R.id.layout_hot)
    FlowLayout     hotLayout;
    private LayoutInflater inflater;
    //搜索框
    private EditText       searchEdt;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget()
    {
        super.initWidget();
        inflater = LayoutInflater.from(this);
        initTitleBar();
    }

    @Override
    protected void initData()
    {
        super.initData();
        ArrayList<String> historyList = new ArrayList<>();
        historyList.add("公共资源交易");
        ArrayList<String> hotList = new ArrayList<>();
        hotList.add("公共资源交易");
        hotList.add("工程建设");
        hotList.add("产权交易");
        hotList.add("土地交易");
        hotList.add("政府采购");
        TextView tv = (TextView) inflater.inflate(R.layout.item_search_flow,
                historyLayout, false);
        tv.setText("公共资源交易");
        addTv(historyList, R.layout.item_search_flow, historyLayout);
        addTv(hotList, R.layout.item_search_flow, hotLayout);
    }

    /**
     * Clears the flow first, so calling this again replaces the chips instead of adding more. Each
     * chip is inflated with the flow as parent so it gets the right layout params, but it is
     * attached only by addView.
     */
    private void addTv(List<String> list, Integer layoutRes, FlowLayout flow)
    {
        flow.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final TextView tv = (TextView) inflater.inflate(layoutRes,
                    flow, false);
            tv.setClickable(true);
            tv.setText(list.get(i));
            // Each listener captures its own string, so every chip searches for its own text.
            setTvListener(tv, list.get(i));
            flow.addView(tv);
        }
    }

    private void setTvListener(TextView textView, final String str)
    {
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                searchOperation(str);
            }
        });
    }

    private void initTitleBar()
    {
        searchEdt = (EditText) titleBar.getCenterCustomView()
                .findViewById(R.id.edt_search);
        searchEdt.setOnEditorActionListener(this);
    }

    public static void show(Context context)
    {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onTitleBarClick(View v, int action, String msg)
    {
        super.onTitleBarClick(v, action, msg);
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON
                )
            finish();
        else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
            searchOperation(searchEdt.getText().toString());
        }
    }

    private void searchOperation(String msg)
    {
        KeyBoardUtil.closeKeybord(searchEdt, this);
        TToast.showShort(this, "搜索" + msg);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Any editor action with non-empty text triggers the search; with empty text it returns
        // false and leaves the event to default handling.
        if (!v.getText().toString()
                .isEmpty()) {
            searchOperation(searchEdt.getText().toString());
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_history)
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.tv_history:
                TToast.showShort(this, "删除搜索历史");
                break;
        }
    }
}
