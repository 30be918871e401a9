package com.android.billingclient.api;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Google Play Billing, which can't run here: the store's purchases are kept in this
 * process. A purchase is unpaid unless a test's own call, setNextPurchasePaid or
 * addPaidUnfinishedPurchase, makes it paid. Only the members that the app calls, and those two.
 */
public class BillingClient {

    public static final String INAPP = "inapp";

    public static final int OK = 0;
    public static final int ERROR = 6;
    public static final int ITEM_NOT_OWNED = 8;

    private static final String TAG = "BillingClient";

    private static boolean nextPurchasePaid;

    /** Paid and not yet consumed. */
    private static final List<Purchase> owned = new ArrayList<>();

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(int responseCode, String purchaseToken);
    }

    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A test's own call: the next purchase is paid. */
    public static void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    /** A test's own call: a purchase paid and left unfinished, as after a crash. */
    public static Purchase addPaidUnfinishedPurchase(String productId, String productType, String payload) {
        Purchase purchase = new Purchase(productId, productType, payload);
        owned.add(purchase);
        return purchase;
    }

    /**
     * The listener is called before returning and no store screen is shown, unlike Play Billing.
     * Unpaid gives ERROR and null.
     */
    public void launchBillingFlow(Activity activity, String productId, String productType, String payload) {
        Purchase purchase = null;
        if (nextPurchasePaid) {
            nextPurchasePaid = false;
            purchase = addPaidUnfinishedPurchase(productId, productType, payload);
        }
        Log.i(TAG, "purchase " + productId + " " + payload + (purchase == null ? " unpaid" : " paid"));
        if (purchase == null) {
            listener.onPurchasesUpdated(ERROR, null);
        } else {
            listener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
        }
    }

    public List<Purchase> queryPurchases(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.getProductType().equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    /**
     * This answers before returning, unlike Play Billing, which answers later.
     */
    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int responseCode = ITEM_NOT_OWNED;
        for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(purchaseToken)) {
                it.remove();
                responseCode = OK;
            }
        }
        consumeListener.onConsumeResponse(responseCode, purchaseToken);
    }
}
