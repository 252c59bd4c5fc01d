/*
 * Logs in, opens the service-fee list from the 办理 tab, taps pay on the first fee and then the
 * agreement link on the pay page, and checks the URL the WebView was last asked to load. Each
 * screen is built by next from the intent the screen before it started.
 */
package com.tz.tzresource.jobs;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.WebViewActivity;
import com.tz.tzresource.activity.bid.MyServiceChangePayActivity;
import com.tz.tzresource.activity.bid.MyServiceChargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An agreement link (here the service-fee pay page's) opens WebViewActivity on its agreement page. */
public class AgreementTest extends PublicInfoTestBase {

    @Test
    public void thePayPagesAgreementLoadsItsPage() {
        login("13800000001");
        MyServiceChargeActivity fees = open(MyServiceChargeActivity.class, R.id.nav_item_transact, R.id.tv_service_charge);
        RecyclerView list = fees.findViewById(R.id.recyclerView);
        // Waits for list state 0, the state the other tests wait for before reading rows, so that
        // the first row is bound from loaded data.
        waitFor("fees", () -> state(list) == 0);
        row(list, 0).findViewById(R.id.tv_pay).performClick();
        MyServiceChangePayActivity pay = next(fees, MyServiceChangePayActivity.class);
        pay.findViewById(R.id.tv_agreement).performClick();
        WebViewActivity agreement = next(pay, WebViewActivity.class);
        WebView web = agreement.findViewById(R.id.web_view);
        assertEquals("http://www.tender-portal.example:8080/protocal_mz.html", shadowOf(web).getLastLoadedUrl());
    }
}
