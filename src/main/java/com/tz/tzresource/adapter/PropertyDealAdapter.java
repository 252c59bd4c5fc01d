/*
 * Renders property-deal list rows in one of three styles chosen by the adapter-wide type and opens
 * a detail screen on tap. HelperBindData gives every row a white rounded card, then hands off to
 * one initView method per type. Types 0 and 1 pass on to a setShape method that colours a status
 * label from the item's bid status. Type 0 also runs setTimeShape, which swaps the bottom time bar
 * for an ended box. checkLayout and the click listener read the same type field, so one call to
 * setType switches binding, layout choice and click target together.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailOAcivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CqListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class PropertyDealAdapter extends BaseRecycleViewStatusAdapter<CqListModel.DataBean> {

    /**
     * Shared by binding, checkLayout and the click handler. It defaults to 0, and any value other
     * than 0, 1 or 2 binds only the card background and makes taps do nothing.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    /**
     * The new value is used when rows are next bound and on the next tap. Nothing here refreshes
     * rows that are already on screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    public PropertyDealAdapter(Context context) {
        // The base adapter gets three row layouts together with checkLayout, which returns the
        // type for each row.
        super(context, R.layout.item_property_deal_list, R.layout.item_property_deal_o_list, R.layout.item_property_deal_p_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CqListModel.DataBean item) {
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        // Every row gets a white card with corner radius 4 before the type-specific binding.
        // initViewOne and initViewTwo apply the same background again.
        XSelector.shapeSelector().defaultBgColor("#ffffff").radius(4).into(rlContent);
        // The branch depends only on the adapter-wide type and not on the item, so all rows in the
        // list share one style.
        switch (getType()) {
            case 0:
                initViewOne(holder, position, item);
                break;
            case 1:
                initViewTwo(holder, position, item);
                break;
            case 2:
                initViewThree(holder, position, item);
                break;
            default:
                break;
        }
    }

    private void initViewThree(HelperRecyclerViewHolder holder, int position, CqListModel.DataBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_time, "成交时间：" + item.getPublishdate());
        // TextUtils.isEmpty treats null and "" alike, so a missing status hides the outlined
        // remark instead of showing an empty box.
        if (TextUtils.isEmpty(item.getStatus())) {
            holder.setVisible(R.id.tv_remark, false);
        } else {
            holder.setVisible(R.id.tv_remark, true);
            XSelector.shapeSelector().defaultStrokeColor("#4DA6FF")
                    .strokeWidth(1).radius(8).into(holder.getView(R.id.tv_remark));
            XSelector.shapeSelector().defaultStrokeColor("#4DA6FF")
                    .strokeWidth(1).radius(8).into(holder.getView(R.id.tv_remark));
            holder.setText(R.id.tv_remark, item.getStatus());
        }
    }

    private void initViewTwo(HelperRecyclerViewHolder holder, int position, CqListModel.DataBean item) {
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        XSelector.shapeSelector().defaultBgColor("#ffffff").radius(4).into(rlContent);
        // The object name, filing code and three dates are each shown after a fixed label. The
        // status pill and the remark are set in setShapeTwo.
        holder.setText(R.id.tv_name, item.getObject_name());
        holder.setText(R.id.tv_code, "备案号：" + item.getObject_code());
        holder.setText(R.id.tv_start_time, "发布时间：" + item.getRelease_date());
        holder.setText(R.id.tv_apply_s_time, "报名开始日期：" + item.getApply_start_time());
        holder.setText(R.id.tv_apply_e_time, "报名截止日期：" + item.getApply_end_time());
        setShapeTwo(holder, position, item);
    }

    private void setShapeTwo(HelperRecyclerViewHolder holder, int position, CqListModel.DataBean item) {
        TextView tvStatus = holder.getView(R.id.tv_status);
        tvStatus.setText(item.getBid_status_name());
        // Statuses "0", "1" and "2" each set a text colour and a rounded fill. Any other value
        // keeps whatever colour and background the reused view already had. A null bid status
        // throws NullPointerException from this string switch.
        switch (item.getBid_status()) {
            case "0":
                tvStatus.setTextColor(Color.parseColor("#36B383"));
                XSelector.shapeSelector().defaultBgColor("#EBFFF5").radius(40).into(tvStatus);
                break;
            case "1":
                tvStatus.setTextColor(Color.parseColor("#E65C5C"));
                XSelector.shapeSelector().defaultBgColor("#FFF3F3").radius(40).into(tvStatus);
                break;
            case "2":
                tvStatus.setTextColor(Color.parseColor("#4DA6FF"));
                // Eight hex digits are read in Android's #AARRGGBB form. Alpha 0x19 (25 of 255,
                // about 10%) is laid over the same blue used for the text.
                XSelector.shapeSelector().defaultBgColor("#194DA6FF").radius(40).into(tvStatus);
                break;
            default:
                break;
        }
        // In this style the remark shows the trade method, using the same hide-when-empty rule as
        // initViewThree.
        if (TextUtils.isEmpty(item.getTrad_way())) {
            holder.setVisible(R.id.tv_remark, false);
        } else {
            holder.setVisible(R.id.tv_remark, true);
            XSelector.shapeSelector().defaultStrokeColor("#4DA6FF")
                    .strokeWidth(1).radius(8).into(holder.getView(R.id.tv_remark));
            XSelector.shapeSelector().defaultStrokeColor("#4DA6FF")
                    .strokeWidth(1).radius(8).into(holder.getView(R.id.tv_remark));
            holder.setText(R.id.tv_remark, item.getTrad_way());
        }
    }

    private void initViewOne(HelperRecyclerViewHolder holder, final int position, CqListModel.DataBean item) {
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        XSelector.shapeSelector().defaultBgColor("#ffffff").radius(4).into(rlContent);
        holder.setText(R.id.tv_name, item.getObject_name());
        // The start price string is shown exactly as received, with no formatting.
        holder.setText(R.id.tv_money, item.getStart_price());
        setShapeOne(holder, position, item);
    }

    private void setShapeOne(HelperRecyclerViewHolder holder, int position, CqListModel.DataBean item) {
        TextView tvStatus = holder.getView(R.id.tv_status);
        tvStatus.setText(item.getBid_status_name());
        // Each status sets the price colour, the explain line and the time text. Example: "0"
        // replaces the server's status name with the fixed text 报名中, colours the price red and
        // shows remain_time. "1" keeps the name, colours the price green and shows bid_start_time
        // followed by 开始.
        switch (item.getBid_status()) {
            case "-1":
                holder.setTextColor(R.id.tv_money, Color.parseColor("#3D9976"));
                holder.setVisible(R.id.tv_explain, false);
                XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                        .defaultBgColor("#3D9976").tlRadius(20).blRadius(20)
                        .into(tvStatus);
                holder.setText(R.id.tv_time, item.getApply_start_time() + "开始");
                break;
            case "0":
                tvStatus.setText("报名中");
                holder.setTextColor(R.id.tv_money, Color.parseColor("#E64545"));
                holder.setVisible(R.id.tv_explain, true);
                holder.setText(R.id.tv_explain, item.getStatistic());
                XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                        .defaultBgColor("#E64545").tlRadius(20).blRadius(20)
                        .into(tvStatus);
                holder.setText(R.id.tv_time, item.getRemain_time());
                break;
            case "1":
                holder.setTextColor(R.id.tv_money, Color.parseColor("#3D9976"));
                holder.setVisible(R.id.tv_explain, true);
                holder.setText(R.id.tv_explain, item.getStatistic());
                XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                        .defaultBgColor("#3D9976").tlRadius(20).blRadius(20)
                        .into(tvStatus);
                holder.setText(R.id.tv_time, item.getBid_start_time() + "开始");
                break;
            case "2":
            case "3":
                holder.setTextColor(R.id.tv_money, Color.parseColor("#E64545"));
                holder.setVisible(R.id.tv_explain, true);
                holder.setText(R.id.tv_explain, item.getStatistic());
                XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                        .defaultBgColor("#E64545").tlRadius(20).blRadius(20)
                        .into(tvStatus);
                holder.setText(R.id.tv_time, item.getRemain_time());
                break;
            // Statuses 4 and 5 set no status shape and no time text, because setTimeShape then
            // hides ll_btm and shows tv_over for exactly these two values.
            case "4":
            case "5":
                holder.setTextColor(R.id.tv_money, Color.parseColor("#E64545"));
                holder.setVisible(R.id.tv_explain, true);
                holder.setText(R.id.tv_explain, item.getStatistic());
                break;
            default:
                break;
        }
        // Runs for every status, including unlisted ones, which take its else branch.
        setTimeShape(holder, item);

    }

    private void setTimeShape(HelperRecyclerViewHolder holder, CqListModel.DataBean item) {
        // equals is called on the bid status itself, so the status must be non-null here, as in
        // the switch.
        if (item.getBid_status().equals("4") || item.getBid_status().equals("5")) {
            holder.setVisible(R.id.tv_over, true);
            holder.setVisible(R.id.ll_btm, false);
            XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                    .defaultBgColor("#D5D8DA").radius(8)
                    .into(holder.getView(R.id.tv_over));
        } else {
            holder.setVisible(R.id.tv_over, false);
            holder.setVisible(R.id.ll_btm, true);
            // The time pill is rounded on its right corners, while the status labels set above are
            // rounded on their left corners.
            XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE)
                    .defaultBgColor("#F0F2F5").trRadius(20).brRadius(20)
                    .into(holder.getView(R.id.tv_time));
        }
    }

    @Override
    public int checkLayout(CqListModel.DataBean item, int position) {
        // Returns the same value for every item and position.
        return getType();
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, final int position, final CqListModel.DataBean item) {
        super.setListener(holder, position, item);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at tap time, not at bind time. Type 0 passes the whole item,
                // type 1 its id and type 2 its lid, and any other type ignores the tap.
                if (getType() == 0) {
                    PropertyDealDetailActivity.show(mContext, item);
                } else if (getType() == 1) {
                    PropertyDealDetailOAcivity.show(mContext, item.getId());

                } else if (getType() == 2) {
                    DetailWebActivity.show(mContext, item.getLid());

                }
            }
        });

    }
}
