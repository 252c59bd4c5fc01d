/*
 * Checks the trading centre's record screen reached from user 13800000003's panel. Page 1 shows
 * one project whose detail has construction fields and two review opinions. On page 0, tab 1 shows
 * a procurement project whose detail has other fields and no opinions.
 */
package com.tz.tzresource.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.BidRecordActivity;
import com.tz.tzresource.activity.home.BidRecordDetailActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the trading centre's records (not recorded / recorded), each with its review opinions. */
public class RecordTest extends PanelJobTest {

    @Test
    public void showsARecordedProjectWithItsOpinions() {
        // openFromPanel returns the intent the tile started, and BidRecordActivity is built from
        // it.
        BidRecordActivity list = start(BidRecordActivity.class, openFromPanel("13800000003", R.id.tv_bid_record));
        View recorded = page(list, 1);
        List<String> rows = rows(recorded);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("临海市杜桥镇污水管网改造工程 提交时间："));

        clickRow(recorded, 0);
        // follow asserts the row started a BidRecordDetailActivity before building it.
        BidRecordDetailActivity detail = follow(list, BidRecordDetailActivity.class);
        List<String> shown = detail(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("台建备[2024]005号", "施工标段", "王明", "招标文件.pdf")));
        // ll_gj is shown and ll_zc hidden for this record; the procurement record below shows the
        // opposite.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_gj).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_zc).getVisibility());
        // Opinions are read by binding each row of recyclerView_examine, first review then second.
        // The second review carries the return reason.
        List<String> opinions = rows((RecyclerView) detail.findViewById(R.id.recyclerView_examine));
        assertEquals(2, opinions.size());
        assertTrue(opinions.get(0), opinions.get(0).startsWith("初审 张敏 "));
        assertTrue(opinions.get(1), opinions.get(1).startsWith("复审 刘洋 "));
        assertTrue(opinions.get(1), opinions.get(1).contains(" 退回理由：评标报告缺少专家签字页 刘洋 "));
    }

    @Test
    public void procurementRecordShowsItsOwnFieldsAndNoOpinions() {
        BidRecordActivity list = start(BidRecordActivity.class, openFromPanel("13800000003", R.id.tv_bid_record));
        View notRecorded = page(list, 0);
        assertTrue(rows(notRecorded).get(0).startsWith("路桥区人民医院门诊楼新建工程"));
        // Taps tab 1 of the page's own tab bar, switching the list to a single procurement
        // project.
        tab(notRecorded, 1);
        List<String> rows = rows(notRecorded);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).startsWith("台州市教育局办公设备采购项目"));

        clickRow(notRecorded, 0);
        BidRecordDetailActivity detail = follow(list, BidRecordDetailActivity.class);
        assertTrue(detail(detail).containsAll(List.of("台州市教育局办公设备采购项目", "TZCG-2024-011", "李华")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_zc).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_gj).getVisibility());
        // This record has no opinions, so the examine list binds no rows.
        assertTrue(rows((RecyclerView) detail.findViewById(R.id.recyclerView_examine)).isEmpty());
    }
}
