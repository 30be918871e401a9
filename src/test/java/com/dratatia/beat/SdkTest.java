/*
 * Tests the bridge's sign-in, share and analytics paths against the SDK stubs, reading outcomes
 * from the page's last script and from the lines each stub logs under its own tag.
 */
package com.dratatia.beat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dratatia.beat.lerp.Tools;
import com.dratatia.beat.sdk.Fb;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Sign-in, share and the analytics events. */
public class SdkTest extends LaunchedGame {

    @After
    public void signOut() {
        AccessToken.setCurrentAccessToken(null);
        GoogleSignIn.setTestAccount(null);
    }

    @Test
    public void facebookLoginTellsThePageTheOutcome() {
        // With no current access token the login reports fail; once a token is set the same call
        // reports success.
        bridge.FBLogin_TUw6Y29tL("{}");
        assertEquals(callJs(BridgeActivity.keFbLoginFail), lastJs());
        AccessToken.setCurrentAccessToken(new AccessToken("fb-42"));
        bridge.FBLogin_TUw6Y29tL("{}");
        assertEquals(callJs(BridgeActivity.keFbLoginSuccess), lastJs());
    }

    @Test
    public void googleLoginTellsThePageTheOutcome() {
        bridge.GoogleLogin_TUw6Y29tL("{}");
        assertEquals(callJs(BridgeActivity.keGoogleLoginFail), lastJs());
        // Google sign-in succeeds once a test account is set.
        GoogleSignIn.setTestAccount("player@localhost");
        bridge.GoogleLogin_TUw6Y29tL("{}");
        assertEquals(callJs(BridgeActivity.keGoogleLoginSuccess), lastJs());
    }

    @Test
    public void facebookEventReachesAppEvents() {
        bridge.FBLogEvent_TUw6Y29tL("{\"Event\":\"level_up\"}");
        // JSON without "Event": the count of two, launch's open event plus level_up, shows it
        // logged nothing.
        bridge.FBLogEvent_TUw6Y29tL("{\"Values\":1}");
        List<String> events = logs("AppEventsLogger");
        assertTrue(events.get(events.size() - 1).endsWith("event level_up"));
        assertEquals(2, events.size());
    }

    @Test
    public void facebookPurchaseReachesAppEventsInUsd() {
        bridge.FBLogPurchase_TUw6Y29tL("{\"Event\":\"buy\",\"Values\":4.99}");
        List<String> events = logs("AppEventsLogger");
        // No currency is given in the JSON, yet the purchase is logged in USD.
        assertTrue(events.get(events.size() - 1).endsWith("purchase 4.99 USD"));
    }

    @Test
    public void facebookShareSharesTheLinkAndAnswersItsResultCode() {
        bridge.FBShare_TUw6Y29tL("{\"share\":\"https://localhost/game\"}");
        assertTrue(logs("ShareApi").get(0).startsWith("shared https://localhost/game"));

        final List<Integer> codes = new ArrayList<>();
        Fb.FeedShareCallBack callBack = new Fb.FeedShareCallBack() {
            @Override
            public void onFeedResult(int errorCode) {
                codes.add(errorCode);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("Url", "https://localhost/game");
        // Codes arrive in call order right after the calls; the intent: link fails where the https
        // one succeeds.
        Fb.getInstance().feed(params, callBack);
        params.put("Url", "intent://game");
        Fb.getInstance().feed(params, callBack);
        assertEquals(List.of(Fb.FEED_OK, Fb.FEED_ERROR), codes);
    }

    @Test
    public void appsFlyerEventsCarryRevenueOnlyForPurchases() {
        // Values is itself a JSON string, hence the double escaping.
        bridge.AppsFlyerLibEvent_TUw6Y29tL("{\"Event\":\"af_purchase\",\"Values\":\"{\\\"af_revenue\\\":1.99,\\\"af_currency\\\":\\\"USD\\\"}\"}");
        bridge.AppsFlyerLibEvent_TUw6Y29tL("{\"Event\":\"tutorial\"}");
        bridge.AppsFlyerLibEvent_TUw6Y29tL("{\"Event\":\"af_purchase\"}");
        List<String> events = logs("AppsFlyer");
        // The last two lines are purchase then tutorial, so the third call, an af_purchase with no
        // Values, logged nothing.
        String purchase = events.get(events.size() - 2);
        assertTrue(purchase, purchase.startsWith("event af_purchase") && purchase.contains("af_revenue=1.99") && purchase.contains("af_currency=USD"));
        // An event without Values still logs, with an empty map.
        assertEquals("event tutorial {}", events.get(events.size() - 1));
    }

    @Test
    public void launchEventsAtStartAndOnceTheGamePageLoaded() {
        // At launch AppsFlyer logs start and then the open event, while Facebook logs only its
        // open event.
        assertEquals(List.of("start " + Tools.AF_DEV_KEY(), "event " + Tools.AF_OpenApp() + " {}"), logs("AppsFlyer"));
        assertEquals(1, logs("AppEventsLogger").size());
        assertTrue(logs("AppEventsLogger").get(0).endsWith("event " + Tools.OpenApp()));

        // Robolectric loads no page, so the finished callback is fired by hand; it adds a second
        // Facebook event and a third AppsFlyer line.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertTrue(logs("AppEventsLogger").get(1).endsWith("event " + Tools.KeLoading()));
        assertEquals("event " + Tools.AF_KeLoading() + " {}", logs("AppsFlyer").get(2));
    }
}
