/*
 * Robolectric tests of the launched game screen: the launcher's window and WebView setup, the
 * bridge's answers to JSON commands from the page, the reload link after a load error, the video
 * overlay and the device info JSON. Each test starts from the activity, WebView and bridge that
 * LaunchedGame's launch prepared.
 */
package com.dratatia.beat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.VideoView;

import com.dratatia.beat.constant.ClickableSpanMovement;
import com.dratatia.beat.constant.WebViewReloadSpan;
import com.dratatia.beat.mix.DeviceInfo;
import com.dratatia.beat.mix.DeviceInfoCollector;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** The game screen and the bridge's own answers. */
public class GameScreenTest extends LaunchedGame {

    @Test
    public void launcherShowsTheGameFullscreenWithTheBridgeAndTheGameUrl() {
        // Pins the manifest's launcher to BridgeActivity.
        assertEquals(BridgeActivity.class.getName(), launchIntent.getComponent().getClassName());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The hidden system bars are checked only after the main looper has run a second's worth
        // of posted tasks, unlike the fullscreen flag above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(hidden, webView.getSystemUiVisibility() & hidden);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getUseWideViewPort());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());
        assertNotNull(bridge);
        assertEquals(activity.getString(R.string.game_url), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void phoneModelIsModelAndRelease() {
        // Model and release joined by a comma, e.g. a model X on release 11 gives "X,11".
        assertEquals(Build.MODEL + "," + Build.VERSION.RELEASE, bridge.GetPhonemodel_TUw6Y29tL());
    }

    @Test
    public void openWindowStartsAViewIntentForAWebLink() {
        // The bridge takes a JSON string with a "url" key, as page scripts pass it.
        bridge.OpenWindow_TUw6Y29tL("{\"url\":\"https://localhost/news\"}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://localhost/news", started.getDataString());
    }

    @Test
    public void openWindowIgnoresOtherSchemesAndBadJson() {
        // Three ignored cases: a file: URL, JSON without "url", and text that is not JSON; none
        // may start an activity.
        bridge.OpenWindow_TUw6Y29tL("{\"url\":\"file:///sdcard/x.html\"}");
        bridge.OpenWindow_TUw6Y29tL("{\"link\":\"https://localhost/\"}");
        bridge.OpenWindow_TUw6Y29tL("not json");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forbidScreenshotsSetsFlagSecureOnlyForZero() {
        // forbid 1 must leave FLAG_SECURE clear, and forbid 0 must set it.
        bridge.ForbidScreenshots_TUw6Y29tL("{\"forbid\":1}");
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        bridge.ForbidScreenshots_TUw6Y29tL("{\"forbid\":0}");
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void getShenheAnswersTheShippedFlag() {
        // Read from the same resource, so the test holds whichever value ships; a JSON without
        // "cmd" answers the empty string.
        String shipped = activity.getResources().getBoolean(R.bool.shenhe) ? "1" : "0";
        assertEquals(shipped, bridge.execFunc_TUw6Y29tL("{\"cmd\":\"getShenhe\"}"));
        assertEquals("", bridge.execFunc_TUw6Y29tL("{\"url\":\"x\"}"));
    }

    @Test
    public void playVideoPlaysTheUrlOverTheGameUntilItEnds() {
        // execFunc routes the playVideo command and its url to BridgeActivity.PlayVideo.
        bridge.execFunc_TUw6Y29tL("{\"cmd\":\"playVideo\",\"url\":\"http://localhost/intro.mp4\"}");
        VideoView video = activity.findViewById(R.id.vv_game_video);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("http://localhost/intro.mp4", shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        // Fires the completion listener by hand; PlayVideo's listener never reads the player, so
        // null is enough.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(View.GONE, video.getVisibility());
    }

    @Test
    public void aLoadErrorShowsALinkThatReloads() {
        TextView reload = activity.findViewById(R.id.tv_reload);
        assertEquals(View.GONE, reload.getVisibility());
        // Calls the WebView client's error callback directly, as Robolectric loads no page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net error", "http://localhost:8080/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertSame(ClickableSpanMovement.getInstance(), reload.getMovementMethod());
        assertEquals(1, ((Spanned) reload.getText()).getSpans(0, reload.length(), WebViewReloadSpan.class).length);

        long now = SystemClock.uptimeMillis();
        // Two pixels inside the padding, so the touch lands on the first characters, which the
        // span covers.
        float x = reload.getTotalPaddingLeft() + 2;
        float y = reload.getTotalPaddingTop() + 2;
        reload.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make one click, so exactly one reload is
        // expected.
        reload.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // A new page start must hide the link again.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://localhost:8080/", null);
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void deviceInfoHasTheDeviceFieldsAndTheManifestVersionCode() throws Exception {
        JSONObject msg = new JSONObject(DeviceInfoCollector.getInstance().getDeviceMsg(activity));
        // Each key must be present; only osver's value is compared, against Build.VERSION.RELEASE.
        for (String key : new String[] {"scaleddensity", "boot", "cpu_count", "cpu_freq", "cpu_model", "mem", "osver", "is_wifi", "language"}) {
            assertTrue(key, msg.has(key));
        }
        assertEquals(Build.VERSION.RELEASE, msg.getString("osver"));
        // 2 is the versionCode the manifest declares.
        assertEquals(2, DeviceInfo.GetVersionCode(activity));
    }
}
