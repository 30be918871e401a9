/*
 * Base for the app's Robolectric tests: before each test it launches whichever activity the
 * manifest marks MAIN/LAUNCHER, runs it through Robolectric's setup lifecycle, and keeps the game
 * WebView and the registered bridge. Its helpers read the page's last evaluated script, build the
 * script text callJs is expected to produce, and collect log messages by tag.
 */
package com.dratatia.beat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.dratatia.beat.bridge.AndroidToolJava;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the manifest's MAIN/LAUNCHER activity as the host does, and takes the bridge object
 * that it registered on its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {

    protected Intent launchIntent;
    protected BridgeActivity activity;
    protected WebView webView;
    protected AndroidToolJava bridge;

    @Before
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launchIntent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (BridgeActivity) Robolectric.buildActivity(launcher, launchIntent).setup().get();
        webView = activity.findViewById(R.id.wb_game_view);
        // Null if nothing was registered under that name.
        bridge = (AndroidToolJava) shadowOf(webView).getJavascriptInterface(BridgeActivity.JS_INTERFACE_NAME);
    }

    /** What the app last told the page through jsBridge.callJs. */
    protected String lastJs() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    protected static String callJs(String cmd) {
        // E.g. keUserPayFail gives javascript:jsBridge.callJs('{"cmd":"keUserPayFail"}').
        return "javascript:jsBridge.callJs('{\"cmd\":\"" + cmd + "\"}')";
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
