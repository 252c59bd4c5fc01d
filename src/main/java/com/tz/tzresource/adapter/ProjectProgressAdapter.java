/*
 * Shows project progress rows with the name, entry time and a breadcrumb step view. Every row
 * shares one step list supplied through setStepList, which refreshes the whole list. Each row's
 * highlighted step comes from its current_step string.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.hg.library.step.BreadcrumbView;
import com.hg.library.step.ProjectProgressInfoModel;
import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ProjectProgressListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

public class ProjectProgressAdapter extends BaseRecycleViewStatusAdapter<ProjectProgressListModel.DataBean> {

    /**
     * Shared by every row and null until setStepList is called.
     */
    ArrayList<ProjectProgressInfoModel> stepList;

    public void setStepList(ArrayList<ProjectProgressInfoModel> stepList) {
        this.stepList = stepList;
        notifyDataSetChanged();
    }

    public ProjectProgressAdapter(Context context) {
        super(context, R.layout.item_project_progress);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, ProjectProgressListModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getProj_name());
        helper.setText(R.id.tv_time, "项目入场：" + item.getCreate_time());
        BreadcrumbView bv = helper.getView(R.id.layout_step);
        bv.setLists(stepList);
        // Integer.valueOf parses current_step as a decimal, so "3" becomes step 3; non-numeric
        // text throws NumberFormatException.
        bv.setStep(Integer.valueOf(item.getCurrent_step()));
    }
}
