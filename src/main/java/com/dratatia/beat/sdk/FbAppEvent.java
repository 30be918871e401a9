/*
 * Logs a purchase through a new AppEventsLogger per call; Currency.getInstance throws
 * IllegalArgumentException for a code that is not an ISO 4217 currency.
 */
package com.dratatia.beat.sdk;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Facebook purchase events.
 */
public class FbAppEvent {

    public static void logPurchase(Context context, double amount, String currency) {
        AppEventsLogger.newLogger(context).logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency));
    }
}
