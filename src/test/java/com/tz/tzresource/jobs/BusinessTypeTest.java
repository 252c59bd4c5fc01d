package com.tz.tzresource.jobs;

import android.app.Activity;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.MainActivity;
import com.tz.tzresource.activity.home.BondActivity;
import com.tz.tzresource.activity.home.MyProjectActivity;
import com.tz.tzresource.activity.home.SupplyNoticeActivity;
import com.tz.tzresource.activity.home.ToBeInvolvedActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Business types: the panel's tiles open the choice, getMyBusiType's mask shows its tiles, a tile opens the list. */
public class BusinessTypeTest extends BidderTestBase {

    @Test
    public void eachPanelTileOpensItsListForTheChosenType() {
        MainActivity main = panel(BIDDER);
        // panel tile, business-type tile, the type the list gets (the land tile gives 0, as the code has it)
        int[][] choices = {{R.id.tv_involved, R.id.img_engineer_build, 0}, {R.id.tv_bond, R.id.img_gmt_procurement, 1},
                {R.id.tv_supply_notice, R.id.img_property_deal, 2}, {R.id.tv_my_project, R.id.img_land_deal, 0}};
        Class<?>[] screens = {ToBeInvolvedActivity.class, BondActivity.class, SupplyNoticeActivity.class, MyProjectActivity.class};
        for (int i = 0; i < choices.length; i++) {
            tap(main, choices[i][0]);
            Activity types = open(main);
            // mask 7: engineering, procurement and property rights
            waitFor("the tiles", () -> types.findViewById(R.id.img_property_deal).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, types.findViewById(R.id.img_engineer_build).getVisibility());
            assertEquals(View.VISIBLE, types.findViewById(R.id.img_gmt_procurement).getVisibility());
            tap(types, choices[i][1]);
            assertStarted(screens[i], "type", choices[i][2], types);
        }
    }

    @Test
    public void tilesShowOnlyForTheTypesInTheMask() {
        Activity types = businessTypes(OTHER_BIDDER, R.id.tv_bond);
        // mask 3: engineering and procurement; the land tile shows always
        waitFor("the tiles", () -> types.findViewById(R.id.img_gmt_procurement).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, types.findViewById(R.id.img_engineer_build).getVisibility());
        assertEquals(View.VISIBLE, types.findViewById(R.id.img_land_deal).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.img_property_deal).getVisibility());
    }
}
