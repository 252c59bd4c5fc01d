/*
 * Shows a full-width dimmed popup that lays out the names from a list of NameCodeModel as tags in
 * a FlowLayout. The tag at curIndex is drawn blue and every other tag grey. Tapping a tag stores
 * its position, rebuilds the tags, passes that model to the listener if one is set, and closes the
 * popup. setList and setCurIndex both rebuild at once, so flowLayout must already be bound and,
 * for setCurIndex, a list already set.
 */
package com.tz.tzresource.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.library.pop.BasePopup;
import com.tz.tzresource.R;
import com.tz.tzresource.model.NameCodeModel;
import com.tz.tzresource.view.FlowLayout;

import java.util.ArrayList;

public class TopClassPop extends BasePopup<TopClassPop>{

    public  interface OnSelectorListener{
        void callBack(NameCodeModel model);
    }

    private Context context;
    /**
     * Starts at 0, so the first tag is highlighted until a tap or setCurIndex changes it; an index
     * outside the list highlights no tag.
     */
    private int curIndex =0;
    private ArrayList<NameCodeModel> list;
    private FlowLayout flowLayout;
    private LayoutInflater inflater;
    private OnSelectorListener listener;
    public void setListener(OnSelectorListener listener){
        this.listener=listener;
    }

    public void setCurIndex(int mIndex) {
        curIndex = mIndex;
        refreshView();
    }

    public TopClassPop(Context context) {
        this.context=context;
        setContext(context);
        inflater=LayoutInflater.from(context);
    }

    public static TopClassPop create(Context context) {
        return new TopClassPop(context);
    }

    public void setList(ArrayList<NameCodeModel> list) {
        this.list = list;
        refreshView();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_view_engineer_build, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f);
    }

    @Override
    protected void initViews(View view, TopClassPop topClassPop) {
        flowLayout = view.findViewById(R.id.layout_flow);
    }

    /**
     * The position is captured per tag, and the model is looked up from whichever list is current
     * when the tap happens.
     */
    private void setTvListener(TextView tv, final int position){
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curIndex != position){
                    curIndex = position;
                }
                // Rebuilds every tag so the colours follow the new curIndex, even when the same
                // tag is tapped again.
                refreshView();
                if(null != listener){
                    listener.callBack(list.get(position));
                }
                dismiss();
            }
        });
    }

    private void refreshView(){
        // Clearing first keeps each rebuild from adding a second set of tags.
        flowLayout.removeAllViews();
        for(int i=0;i<list.size();++i){
            NameCodeModel model = list.get(i);
            // Inflating with attachToRoot false applies the FlowLayout's layout params, and the
            // tag is then added explicitly below.
            TextView tagTv = (TextView) inflater.inflate(R.layout.item_search_flow, flowLayout, false);
            tagTv.setClickable(true);
            tagTv.setText(model.getName());
            setTvBg(tagTv, i);
            setTvListener(tagTv, i);
            flowLayout.addView(tagTv);
        }
    }

    private void setTvBg(TextView tv, int position){
        if(curIndex == position){
            tv.setTextColor(Color.parseColor("#4DA6FF"));
        }else{
            tv.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void show(View view, int offset) {
        // The caller's offset is passed as the last argument of the anchored show.
        showAtAnchorView(view, 2, 0, 0, offset);
    }

}
