/*
 * Checks the bidder's 我的项目 screen by the rows on its two tabs, when it is reached from the panel
 * tile and when it is started directly with a type extra.
 */
package com.tz.tzresource.jobs;

import android.app.Activity;
import android.content.Intent;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.MyProjectActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** My projects: the sections won and not won. */
public class MyProjectTest extends BidderTestBase {

    @Test
    public void showsTheProjectsWonAndNotWon() {
        // fromPanel reaches the screen through the panel's tile. Each assertion expects one row
        // holding one text.
        Activity projects = fromPanel(BIDDER, R.id.tv_my_project, R.id.img_engineer_build);
        assertEquals(Arrays.asList(Arrays.asList("临海市杜桥镇污水管网改造工程")), shown(tab(projects, 0)));
        assertEquals(Arrays.asList(Arrays.asList("路桥区人民医院门诊楼新建工程")), shown(tab(projects, 1)));
    }

    @Test
    public void anotherTypeListsItsOwnAndATabWithoutAnyShowsEmpty() {
        login(BIDDER);
        // Started directly with type 2 instead of through the panel, after logging in the same
        // bidder.
        Activity projects = start(MyProjectActivity.class, new Intent().putExtra("type", 2));
        // This type has no project on tab 0, so its only row is the empty-state text.
        assertEquals(Arrays.asList(Arrays.asList("暂无数据")), shown(tab(projects, 0)));
        assertEquals(Arrays.asList(Arrays.asList("椒江区二手公务车辆一批")), shown(tab(projects, 1)));
    }
}
