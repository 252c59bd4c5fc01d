/*
 * Binds each price-list item to a row of item_data_list, filling the name, price with unit,
 * category, brand, spec and supplier views. The loading, empty and error views come from
 * BaseRecycleViewStatusAdapter.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.DataFragmentModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Product price rows. All fields are shown as returned, with no formatting.
 */
public class DataAdapter extends BaseRecycleViewStatusAdapter<DataFragmentModel.ListBean> {
    public DataAdapter(Context context) {
        super(context, R.layout.item_data_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, DataFragmentModel.ListBean item) {
        holder.setText(R.id.tv_name, item.getProductName());
        // Example: price 12.5 and unit "件" give "单价(含税)：12.5元/件".
        holder.setText(R.id.tv_price, "单价(含税)：" + item.getPrice() + "元/" + item.getProductUnit());
        // Values are joined by plain string concatenation, so a getter that returns null shows as
        // the text "null".
        holder.setText(R.id.tv_product_type, "类目：" + item.getCategoryName());
        holder.setText(R.id.tv_brand, "品牌：" + item.getProductBrand());
        holder.setText(R.id.tv_guige, "规格/型号：" + item.getProductSpec());
        holder.setText(R.id.tv_supplier, "供应商：" + item.getCompanyName());
    }
}
