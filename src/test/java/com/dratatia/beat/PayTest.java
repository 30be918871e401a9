/*
 * Tests GGPay through the bridge's pay and repair commands against the in-process BillingClient
 * stub, checking which pay key reaches the page and what the stub logged.
 */
package com.dratatia.beat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import com.android.billingclient.api.BillingClient;
import com.dratatia.beat.constant.PayJsKeys;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Paying through GGPay and repairing unfinished orders. */
public class PayTest extends LaunchedGame {

    /**
     * Product gem_60 for order o-17, in the shape the page sends.
     */
    private static final String PAY = "{\"product_id\":\"gem_60\",\"order_id\":\"o-17\",\"uid\":\"u1\",\"cp_uid\":\"\",\"app_id\":\"a9\"}";

    private static final String REPAIR = "{\"app_id\":\"a9\",\"uid\":\"u1\",\"cp_uid\":\"c1\",\"player_role_id\":\"r1\","
            + "\"player_role_name\":\"hero\",\"player_role_level\":\"7\",\"server_id\":\"s1\"}";

    @Test
    public void anUnpaidPurchaseTellsThePagePayFail() {
        bridge.GooglePay_TUw6Y29tL(PAY);
        assertEquals(callJs(PayJsKeys.keUserPayFail), lastJs());
    }

    @Test
    public void belowApi19ThePageIsToldThroughLoadUrl() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT 18 is below evaluateJavascript's API 19, so the page is told through loadUrl;
        // finally restores the level even if the call throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.JELLY_BEAN_MR2);
        try {
            bridge.GooglePay_TUw6Y29tL(PAY);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNull(lastJs());
        assertEquals(callJs(PayJsKeys.keUserPayFail), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPaidPurchaseIsFinishedAndTellsThePagePaySuccess() {
        BillingClient.setNextPurchasePaid(true);
        bridge.GooglePay_TUw6Y29tL(PAY);
        assertEquals(callJs(PayJsKeys.keUserPaySuccess), lastJs());
        String purchase = logs("BillingClient").get(0);
        // The stub logs the product id and the payload JSON, which carries the order id.
        assertTrue(purchase, purchase.contains("gem_60") && purchase.contains("o-17") && purchase.contains("11111"));

        // A marker script: lastJs changes only if repair tells the page something, and it stays
        // because the purchase was already consumed.
        webView.evaluateJavascript("marker", null);
        bridge.RepairGpOrder_TUw6Y29tL(REPAIR);
        assertEquals("marker", lastJs());
    }

    @Test
    public void repairFinishesAPaidUnfinishedPurchase() {
        BillingClient.addPaidUnfinishedPurchase("gem_60", BillingClient.INAPP, "{}");
        bridge.RepairGpOrder_TUw6Y29tL(REPAIR);
        assertEquals(callJs(PayJsKeys.keUserPaySuccess), lastJs());
        // A new client sees the same static store, now empty after the consume.
        assertTrue(new BillingClient(null).queryPurchases(BillingClient.INAPP).isEmpty());
    }

    @Test
    public void payWithoutProductIdDoesNothing() {
        BillingClient.setNextPurchasePaid(true);
        bridge.GooglePay_TUw6Y29tL("{\"order_id\":\"o-17\",\"uid\":\"u1\",\"app_id\":\"a9\"}");
        // The paid flag is static and cleared only by a launched flow, so it is reset here to keep
        // it out of later tests.
        BillingClient.setNextPurchasePaid(false);
        assertNull(lastJs());
        assertTrue(logs("BillingClient").isEmpty());
    }
}
