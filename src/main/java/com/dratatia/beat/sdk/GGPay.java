/*
 * Runs Google Play purchases for the game page. beginPay and repairGpOrder both go through client,
 * which stores the calling activity and creates one shared BillingClient with this object as
 * listener; results arrive in onPurchasesUpdated, and finish consumes each purchase, telling the
 * page keUserPaySuccess only when the consume succeeds.
 */
package com.dratatia.beat.sdk;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dratatia.beat.BridgeActivity;
import com.dratatia.beat.constant.PayJsKeys;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Google Play 支付: a paid purchase is finished (consumed) and the page told; one that could not
 * be finished stays paid and is finished by repairGpOrder.
 */
public class GGPay implements BillingClient.PurchasesUpdatedListener {

    private static GGPay instance;

    private BridgeActivity activity;

    private BillingClient billingClient;

    public static GGPay getInstance() {
        if (instance == null) {
            instance = new GGPay();
        }
        return instance;
    }

    private BillingClient client(BridgeActivity activity) {
        // Updated on every call, so callbacks answer the activity that started the latest flow.
        this.activity = activity;
        if (billingClient == null) {
            billingClient = new BillingClient(this);
        }
        return billingClient;
    }

    public void beginPay(BridgeActivity activity, String productId, String type, String orderId, HashMap<String, String> params) {
        // The page's params become the payload with order_id put last; e.g. {uid: u1} and o-17
        // give {"uid":"u1","order_id":"o-17"}.
        JSONObject payload = new JSONObject(params);
        try {
            payload.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client(activity).launchBillingFlow(activity, productId, type, payload.toString());
    }

    public void repairGpOrder(BridgeActivity activity, HashMap<String, String> params) {
        // params are only logged; every owned in-app purchase is consumed whatever they hold.
        Log.i("tag**", "repairGpOrder----" + params);
        for (Purchase purchase : client(activity).queryPurchases(BillingClient.INAPP)) {
            finish(purchase);
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // One fail key covers both an error code and a missing list, and no purchase is finished
        // then.
        if (responseCode != BillingClient.OK || purchases == null) {
            activity.callJs(PayJsKeys.keUserPayFail);
            return;
        }
        for (Purchase purchase : purchases) {
            finish(purchase);
        }
    }

    private void finish(Purchase purchase) {
        Log.i("tag**", "finish----" + purchase);
        // Relies on the field that client sets, which beginPay and repairGpOrder call first.
        billingClient.consumeAsync(purchase.getPurchaseToken(), new BillingClient.ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                if (responseCode == BillingClient.OK) {
                    activity.callJs(PayJsKeys.keUserPaySuccess);
                }
            }
        });
    }
}
