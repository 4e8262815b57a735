/*
 * Logs a new user in, opens the Google Play pay screen and buys its first product. It then checks
 * that the server saved the order, that the VIP expiry stays empty and that the screen shows the
 * user as not VIP.
 */
package com.zendarel.migutv;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.*;

/** Buying VIP makes a server order, the billing stand-in answers unpaid, and the user stays not entitled. */
public class PurchaseJobTest extends JobTest {

    @Test
    public void vipPurchaseAnsweredUnpaidLeavesEntitlementOff() throws Exception {
        loginNewUser("j19@mail.example", "abc123");
        GooglePlayPayActivityV2 pay = Robolectric.buildActivity(GooglePlayPayActivityV2.class).setup().get();
        // The billing connection and the product list are both filled in the background, so the
        // test waits for both.
        until(() -> pay.mIsConnectGP && !pay.mDatas.isEmpty());
        assertEquals("migutv_us_monthly", pay.mDatas.get(0).gpGoodsId);

        pay.itemClick(pay.mDatas.get(0)); // what the product row's click listener calls
        // Done when exactly one order is stored, the progress dialog has closed and the billing
        // helper is idle; any one of these alone could hold before the purchase ends.
        until(() -> StubServer.stored("/save/pay/order").size() == 1 && !pay.dialog.isShowing() && !pay.mHelper.asyncInProgress);
        Map<String, String> order = StubServer.stored("/save/pay/order").get(0);
        assertEquals("j19@mail.example", order.get("email"));
        assertEquals("p1", order.get("productId"));
        assertTrue(StubServer.requests().toString().contains("/nbaAuthenAuth"));
        // An empty expiry string means the user holds no VIP.
        assertEquals("", MainApp.getMiguCVipExp());
        assertEquals(str(R.string.not_vip), pay.mTvExp.getText().toString());
    }
}
