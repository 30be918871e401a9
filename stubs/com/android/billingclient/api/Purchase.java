/*
 * Purchase record with a random UUID token, unlike Google Play Billing's store-issued token.
 */
package com.android.billingclient.api;

import java.util.UUID;

/**
 * Stand-in for Google Play Billing's purchase record (see BillingClient).
 */
public class Purchase {

    private final String productId;
    private final String productType;
    private final String payload;
    private final String purchaseToken = UUID.randomUUID().toString();

    Purchase(String productId, String productType, String payload) {
        this.productId = productId;
        this.productType = productType;
        this.payload = payload;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return productId + " " + payload;
    }
}
