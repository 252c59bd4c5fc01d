/*
 * Shows rooms numbered 1 to ROOM_COUNT in a vertical RecyclerView through SiteAdapter. initWidget
 * sets up the list, and initData, which BaseFragment runs right after it, fills the list.
 */
package com.tz.tzresource.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.tz.tzresource.R;
import com.tz.tzresource.adapter.SiteAdapter;
import com.tz.tzresource.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地预定: the rooms of one kind (bid-opening or evaluation), one SiteAdapter row per room.
 */
public class SiteLayoutPBidFragment extends BaseFragment {
    /**
     * Rooms are numbered 1 through this value, so 6 gives rooms 1 to 6.
     */
    private static final int ROOM_COUNT = 6;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private SiteAdapter adapter;

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        adapter = new SiteAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<Integer> rooms = new ArrayList<>();
        for (int i = 1; i <= ROOM_COUNT; i++) {
            rooms.add(i);
        }
        // The adapter receives only the room numbers and decides how each one is shown.
        adapter.setListAll(rooms);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_layout_p_bid;
    }
}
